/*
 * Renders one quiz as an outlined, clickable card whose fill and border come from the quiz's color
 * string, in either a stacked grid layout or a side-by-side list layout chosen by
 * QuizArrangementStyle. Both layouts show the subject, an optional description and an optional
 * image loaded through Coil, followed by a shared divider and a last-update footer. Tap and long
 * press go straight to the caller's lambdas, and the composable keeps no state of its own, so it
 * redraws only from the QuizModel it is given.
 */
package com.renvenia.ekagratagkquiz.main.presentation.composables

import android.content.Context
import android.graphics.Color.parseColor
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.renvenia.ekagratagkquiz.main.domain.models.QuizModel
import com.renvenia.ekagratagkquiz.main.util.QuizArrangementStyle
import java.time.format.DateTimeFormatter

/**
 * Context and isDarkTheme default to the current composition's values, but callers can pass them
 * explicitly to change image loading and card tint without touching theme state.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun QuizCard(
    quiz: QuizModel,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    modifier: Modifier = Modifier,
    arrangement: QuizArrangementStyle = QuizArrangementStyle.GridStyle,
    context: Context = LocalContext.current,
    isDarkTheme: Boolean = isSystemInDarkTheme()
) {
    // quiz.color goes through android.graphics.Color.parseColor, which throws
    // IllegalArgumentException for strings it cannot read, so the value must be in a form it
    // accepts, such as #RRGGBB. The same color draws the 2dp border at full strength and fills the
    // card; in dark theme the fill keeps only 10% alpha, so a saturated color shows as a faint
    // tint, while light theme uses it opaque.
    OutlinedCard(
        modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .combinedClickable(
                onLongClick = onLongClick,
                onClick = onClick),
        colors = CardDefaults.cardColors(
            containerColor = Color(parseColor(quiz.color))
                .copy(alpha = (if (isDarkTheme) 0.1f else 1.0f))
        ),
        border = BorderStroke(
            2.dp,
            color = Color(parseColor(quiz.color))
        )
    ) {
        Column(
            modifier = Modifier.padding(8.dp)
        ) {
            when (arrangement) {
                QuizArrangementStyle.GridStyle -> {
                    // A missing image skips the AsyncImage entirely, but the 8dp spacer below
                    // still runs, so the subject always has an 8dp gap above it.
                    quiz.image?.let {
                        // 16 / 9f forces a 16:9 box whatever the source size, and Crop fills that
                        // box by trimming overflow, so a square image loses its top and bottom.
                        AsyncImage(
                            model = ImageRequest.Builder(context)
                                .data(it)
                                .build(),
                            contentDescription = "Quiz image url :$it",
                            modifier = Modifier
                                .fillMaxWidth()
                                .aspectRatio(16 / 9f)
                                .clip(MaterialTheme.shapes.medium),
                            alignment = Alignment.Center,
                            contentScale = ContentScale.Crop,
                        )
                    }

                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = quiz.subject,
                        style = MaterialTheme.typography.titleMedium
                    )
                    // The description gets its 4dp gap only when it is present, and it is cut to
                    // three lines with an ellipsis.
                    quiz.desc?.let {
                        Spacer(modifier = Modifier.height(4.dp))
                        Text(
                            modifier = Modifier.padding(vertical = 2.dp),
                            text = it,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 3,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                }

                QuizArrangementStyle.ListStyle -> {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Row weights split the width left after unweighted children. With an
                        // image, the text gets 0.75 / (0.75 + 0.25), three quarters, and the image
                        // one quarter. With no image, this column is the only weighted child and
                        // takes the full width.
                        Column(Modifier.weight(0.75f)) {
                            Text(
                                text = quiz.subject,
                                style = MaterialTheme.typography.titleMedium
                            )
                            quiz.desc?.let {
                                Spacer(modifier = Modifier.height(4.dp))
                                Text(
                                    modifier = Modifier.padding(vertical = 2.dp),
                                    text = it,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 3,
                                    style = MaterialTheme.typography.bodySmall
                                )
                            }
                        }
                        // Unlike the grid image, Fit scales the whole picture inside its 16:9 box
                        // without cropping, so an image of another shape leaves empty margins.
                        quiz.image?.let {
                            AsyncImage(
                                model = ImageRequest.Builder(context)
                                    .data(it)
                                    .build(),
                                contentDescription = "Quiz image url :$it",
                                modifier = Modifier
                                    .clip(RoundedCornerShape(8.dp))
                                    .weight(0.25f)
                                    .aspectRatio(16 / 9f),
                                contentScale = ContentScale.Fit,
                            )
                        }
                    }

                }
            }


            HorizontalDivider(
                modifier = Modifier.padding(vertical = 4.dp),
                thickness = 1.dp,
                color = MaterialTheme.colorScheme.secondary
            )
            // A null lastUpdate prints an empty string rather than dropping this Text, so the
            // footer keeps its place under the divider. Otherwise the date is formatted with the
            // ISO date pattern and aligned to the end edge.
            Text(
                text = quiz.lastUpdate?.format(DateTimeFormatter.ISO_DATE) ?: "",
                modifier = Modifier.align(Alignment.End),
                color = MaterialTheme.colorScheme.secondary,
                style = MaterialTheme.typography.labelSmall
            )
        }
    }
}

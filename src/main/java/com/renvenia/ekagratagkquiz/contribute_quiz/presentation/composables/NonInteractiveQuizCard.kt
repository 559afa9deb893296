/*
 * Draws a read-only card for one QuestionModel: a header with the question, an optional
 * description and a delete button, then NonInteractiveCompactScoreRow, a divider and a numbered
 * list of options. Question and option strings carry markers. Any string containing "IMAGE:" is
 * treated as an image source, taken from after the last marker and loaded through Coil. Any other
 * string is shown as text, with everything up to the last "TEXT:" stripped. The card keeps no
 * state of its own: data comes in through questionModel, and deletion is only reported back
 * through onDelete.
 */
package com.renvenia.ekagratagkquiz.contribute_quiz.presentation.composables

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Delete
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.renvenia.ekagratagkquiz.R
import com.renvenia.ekagratagkquiz.main.domain.models.QuestionModel

/**
 * The context defaults to LocalContext.current and is used only to build the Coil ImageRequests
 * for the question image and the option images.
 */
@Composable
fun NonInteractiveQuizCard(
    questionModel: QuestionModel,
    onDelete: () -> Unit,
    modifier: Modifier = Modifier,
    context: Context = LocalContext.current
) {

    OutlinedCard(
        modifier = modifier
            .fillMaxWidth()
    ) {

        // Inner padding of 8.dp keeps the header, score row, divider and options off the card's
        // outline.
        Column(
            modifier = Modifier
                .padding(8.dp)
        ) {
            // Question
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // A weight of 0.8f lets the question column take the space left after the fixed
                // 10.dp spacer and the delete button.
                Column(
                    modifier = Modifier.weight(0.8f)
                ) {


                    // The check uses contains, so the marker counts anywhere in the string, not
                    // only as a prefix.
                    if (questionModel.question.contains("IMAGE:")) {
                        // split always returns at least one element, so query is the text after
                        // the last marker, for example "IMAGE:abc" gives "abc".
                        val query = questionModel.question.split("IMAGE:").lastOrNull()

                        // In image mode the heading is the fixed word "Question", because the
                        // question itself is the image shown below it.
                        Text(
                            text = buildAnnotatedString {
                                // Required questions get a prefix asterisk in Black weight, so the
                                // heading reads "*Question" here or "*Who?" in text mode.
                                if (questionModel.isRequired) {
                                    withStyle(style = SpanStyle(fontWeight = FontWeight.Black)) {
                                        append("*")
                                    }
                                }
                                append("Question")
                            },
                            color = MaterialTheme.colorScheme.primary,
                            style = MaterialTheme.typography.bodyLarge.copy(
                                fontWeight = FontWeight.SemiBold
                            )
                        )

                        // This image has no placeholder or error painter, unlike the option
                        // images, so nothing is drawn while it loads or if it fails.
                        AsyncImage(
                            model = ImageRequest.Builder(context).data(query).build(),
                            contentDescription = "Question image url :$query",
                            modifier = Modifier
                                .fillMaxWidth()
                                .aspectRatio(16f / 9f)
                                .clip(MaterialTheme.shapes.medium),
                            alignment = Alignment.Center,
                            contentScale = ContentScale.Crop
                        )
                    } else {
                        // A string without "TEXT:" comes back whole from split, so untagged
                        // questions show unchanged, while "TEXT:Who?" shows "Who?".
                        val text = questionModel.question.split("TEXT:").lastOrNull()

                        Text(
                            text = buildAnnotatedString {
                                if (questionModel.isRequired) {
                                    withStyle(style = SpanStyle(fontWeight = FontWeight.Black)) {
                                        append("*")
                                    }
                                }
                                // toString turns the nullable split result into the String that
                                // append expects.
                                append(text.toString())
                            },
                            color = MaterialTheme.colorScheme.primary,
                            style = MaterialTheme.typography.bodyLarge.copy(
                                fontWeight = FontWeight.SemiBold
                            )
                        )
                    }



                    // The description is drawn only when it is non-null; an empty string still
                    // adds an empty Text.
                    questionModel.description?.let {
                        Text(
                            text = it,
                            color = MaterialTheme.colorScheme.secondary,
                            style = MaterialTheme.typography.titleSmall.copy(
                                fontWeight = FontWeight.Thin,
                            )
                        )
                    }
                }

                Spacer(modifier = Modifier.width(10.dp))

                // The button only forwards the tap to onDelete, and removing the question is left
                // to the caller.
                IconButton(
                    onClick = {
                        onDelete()
                    },
                    modifier = Modifier
                        .clip(RoundedCornerShape(10.dp))
                        .background(MaterialTheme.colorScheme.inverseOnSurface),
                    content = {
                        Icon(
                            imageVector = Icons.Rounded.Delete,
                            contentDescription = "delete",
                            tint = MaterialTheme.colorScheme.primary,
                        )
                    }
                )
            }

            // The score row sits between the header and the divider and receives the whole model.
            NonInteractiveCompactScoreRow(questionModel)

            HorizontalDivider(
                modifier = Modifier.padding(vertical = 2.dp, horizontal = 0.dp),
                color = MaterialTheme.colorScheme.secondary
            )

            // Options
            Column(
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(4.dp)
            ) {
                // Options are numbered from 1 by using index + 1, and an empty options list leaves
                // this column empty.
                questionModel.options.forEachIndexed { index, option ->
                    Row(
                        modifier = Modifier.padding(vertical = 2.dp, horizontal = 0.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // option number
                        Text(
                            text = "${index + 1}.",
                            modifier = Modifier.weight(0.1f),
                            style = MaterialTheme.typography.titleMedium
                        )

                        // option text or image
                        if (option.option.contains("IMAGE:")) {
                            // The option image uses the same last-marker extraction as the
                            // question image.
                            val query = option.option.split("IMAGE:").lastOrNull()

                            // This request adds crossfade and swaps in the placeholder drawable
                            // while loading and placeholder_error on failure.
                            AsyncImage(
                                model = ImageRequest.Builder(context)
                                    .data(query)
                                    .crossfade(true)
                                    .build(),
                                contentDescription = "Option image url :$query",
                                modifier = Modifier
                                    .weight(0.9f)
                                    .aspectRatio(16f / 9f)
                                    .clip(MaterialTheme.shapes.medium),
                                placeholder = painterResource(id = R.drawable.placeholder),
                                error = painterResource(id = R.drawable.placeholder_error),
                                alignment = Alignment.Center,
                                contentScale = ContentScale.Crop
                            )
                        } else {
                            // As with the question, only the part after the last "TEXT:" is shown,
                            // and untagged options come out unchanged.
                            val text = option.option.split("TEXT:").lastOrNull() ?: option.option

                            Text(
                                text = text,
                                modifier = Modifier.weight(0.9f),
                                letterSpacing = 0.75.sp,
                                style = MaterialTheme.typography.bodyMedium,
                            )
                        }
                    }
                }
            }

        }
    }
}

/**
 * Each sample QuestionModel comes from NonInteractiveQuizCardParams and is passed in with a no-op
 * delete callback.
 */
@Composable
private fun NonInteractiveQuizCardPreview(
    @PreviewParameter(NonInteractiveQuizCardParams::class) model: QuestionModel
) {
    NonInteractiveQuizCard(questionModel = model, onDelete = {})
}

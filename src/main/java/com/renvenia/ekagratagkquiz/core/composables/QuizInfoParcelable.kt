/*
 * Renders a quiz summary as a full-width card with an optional two-tone id line, the subject as a
 * headline, and a description that appears only when non-null and is clipped to four lines. A
 * preview shows the card for a quiz built from one string.
 */
package com.renvenia.ekagratagkquiz.core.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.renvenia.ekagratagkquiz.main.data.parcelable.QuizParcelable

@Preview
@Composable
private fun QuizInfoParcelablePreview() {
    // The preview keeps the defaults, so the id line is shown.
    QuizInfoParcelable(QuizParcelable("unknown"))
}
@Composable
fun QuizInfoParcelable(quiz: QuizParcelable, modifier: Modifier = Modifier, showId: Boolean = true) {
    // The caller's modifier comes first, and the full width and 2dp bottom gap are chained after
    // it.
    Card(modifier = modifier.fillMaxWidth().padding(PaddingValues(bottom = 2.dp))) {
        Column(modifier = Modifier.padding(8.dp)) {
            // With showId false, the id line is skipped, but the 4dp spacer below still appears.
            if (showId)
                Text(buildAnnotatedString {
                    withStyle(SpanStyle(color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.SemiBold)) {
                        append("Question Id: ")
                    }
                    withStyle(SpanStyle(color = MaterialTheme.colorScheme.secondary, fontStyle = FontStyle.Italic)) {
                        append(quiz.uid)
                    }
                })
            Spacer(modifier = Modifier.height(4.dp))
            Text(quiz.subject, style = MaterialTheme.typography.headlineSmall)
            // A null description drops both the text and its 2dp spacer.
            quiz.desc?.also {
                Spacer(modifier = Modifier.height(2.dp))
                Text(it, color = MaterialTheme.colorScheme.secondary, overflow = TextOverflow.Ellipsis, maxLines = 4, style = MaterialTheme.typography.bodyMedium)
            }
            Spacer(modifier = Modifier.height(4.dp))
        }
    }
}

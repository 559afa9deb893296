/*
 * Shows a question's positive, neutral and negative scores in a row, either as read-only labelled
 * chips or as tappable boxes that open an edit dialog. In the editable row, a tap records the
 * tapped score's current value and opens ScoreEditDialog. The number parsed from the dialog is
 * written into whichever local score still equals that recorded value, and then all three scores
 * go to the callback. Scores live in remembered local state seeded from the incoming question at
 * first composition, so the row shows its own edits instead of rereading the question. ScoreText
 * and ScoreBox draw single values, and ScoreEditDialog holds the text being typed.
 */
package com.renvenia.ekagratagkquiz.contribute_quiz.presentation.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.renvenia.ekagratagkquiz.contribute_quiz.util.CreateQuestionState
import com.renvenia.ekagratagkquiz.main.domain.models.QuestionModel

@Composable
fun NonInteractiveCompactScoreRow(question: QuestionModel) {

    // Scores are copied once into local state
    val positiveScore = remember { mutableDoubleStateOf(question.positiveScore) }
    val neutralScore = remember { mutableDoubleStateOf(question.neutralScore) }
    val negativeScore = remember { mutableDoubleStateOf(question.negativeScore) }

    // spacedBy keeps fixed 8dp gaps and packs the chips toward the start instead of spreading them
    // across the full width.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ScoreText("Positive", positiveScore.doubleValue, Color.Green)
        ScoreText("Neutral", neutralScore.doubleValue, Color.Gray)
        ScoreText("Negative", negativeScore.doubleValue, Color.Red)
    }
}


@Composable
fun CompactScoreRow(
    question: CreateQuestionState,
    onQuestionScoreChanged: (Double, Double, Double) -> Unit,
) {
    // Seeded once, like the read-only row, and from then on changed only through the dialog's save
    // path below.
    val positiveScore = remember { mutableDoubleStateOf(question.positiveScore) }
    val neutralScore = remember { mutableDoubleStateOf(question.neutralScore) }
    val negativeScore = remember { mutableDoubleStateOf(question.negativeScore) }
    var showDialog by remember { mutableStateOf(false) }
    // Holds the tapped score's value rather than which box was tapped. The initial 0.0 is replaced
    // by every click before the dialog can open.
    val selectedScore = remember { mutableDoubleStateOf(0.0) }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        ScoreBox(positiveScore.doubleValue, Color(0xFF4CAF50), onClick = {
            showDialog = true
            selectedScore.doubleValue = positiveScore.doubleValue
        })
        ScoreBox(neutralScore.doubleValue, Color.Gray, onClick = {
            showDialog = true
            selectedScore.doubleValue = neutralScore.doubleValue
        })
        ScoreBox(negativeScore.doubleValue, Color.Red, onClick = {
            showDialog = true
            selectedScore.doubleValue = negativeScore.doubleValue
        })
    }

    if (showDialog) {
        // The stored value is compared with each score in order, and the first match wins. For
        // example, with positive 2.0, neutral 0.0 and negative -1.0, tapping the neutral box
        // stores 0.0, which fails the first branch and matches the second, giving "Neutral Score".
        // "Edit Score" covers a value that matches none of them.
        val title = when (selectedScore.doubleValue) {
            positiveScore.doubleValue -> "Positive Score"
            neutralScore.doubleValue -> "Neutral Score"
            negativeScore.doubleValue -> "Negative Score"
            else -> "Edit Score"
        }

        // Cancel, an outside dismiss and a successful save all clear showDialog, which removes the
        // dialog from composition.
        ScoreEditDialog(
            title = title,
            value = selectedScore.doubleValue,
            onDismiss = { showDialog = false },
            onSave = {
                when(selectedScore.doubleValue){
                    // Uses the same first-match order as the title. For example, editing -1.0 to
                    // -2.0 with the scores above updates only negativeScore. The callback then
                    // receives the values in the order positive, negative, neutral.
                    positiveScore.doubleValue -> positiveScore.doubleValue = it
                    neutralScore.doubleValue -> neutralScore.doubleValue = it
                    negativeScore.doubleValue -> negativeScore.doubleValue = it
                }
                onQuestionScoreChanged(
                    positiveScore.doubleValue,
                    negativeScore.doubleValue,
                    neutralScore.doubleValue
                )
                showDialog = false
            }
        )
    }
}

@Composable
fun ScoreText(label: String, value: Double, color: Color) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "$label: ",
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )
        Spacer(Modifier.width(4.dp))
        // The chip background uses the score colour at 20% alpha, while the number keeps the full
        // colour.
        Box(
            modifier = Modifier
                .background(color.copy(alpha = 0.2f), MaterialTheme.shapes.small)
                .padding(horizontal = 8.dp, vertical = 4.dp)
        ) {
            Text(
                text = value.toString(),
                color = color,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}

@Composable
fun ScoreBox(
    value: Double,
    color: Color,
    onClick: () -> Unit,
) {

    // A minimum of 60 by 45 dp gives short values such as "0.0" a tap target of consistent size,
    // and the tint here is 10% alpha.
    Box(
        modifier = Modifier
            .defaultMinSize(minWidth = 60.dp, minHeight = 45.dp)
            .background(
                color = color.copy(alpha = 0.1f),
                shape = RoundedCornerShape(8.dp)
            )
            .clickable { onClick() },
        contentAlignment = Alignment.Center
    ) {
        // Double.toString keeps the decimal part, so 1 shows as "1.0".
        Text(
            text = value.toString(),
            color = color,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

@Composable
fun ScoreEditDialog(
    title: String = "Score",
    value: Double,
    onDismiss: () -> Unit,
    onSave: (Double) -> Unit
) {
    // Seeded once from value. Because CompactScoreRow composes the dialog only while it is open,
    // each opening starts again from the tapped score.
    var editedScore by remember { mutableStateOf(value.toString()) }

    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = {
                val newScore = editedScore.toDoubleOrNull()
                if (newScore != null) onSave(newScore)
            }) { Text("Save") }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text("Cancel") }
        },
        title = { Text(title) },
        text = {
            OutlinedTextField(
                value = editedScore,
                onValueChange = { editedScore = it },
                label = { Text("Score") },
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = KeyboardType.Number
                )
            )
        }
    )
}

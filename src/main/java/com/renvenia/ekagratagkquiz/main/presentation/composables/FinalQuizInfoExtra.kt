/*
 * Renders the quiz status card with a countdown timer and a progress slider, plus a submit
 * confirmation dialog. The caller supplies the attempted count and the question list, which drive
 * the progress display. The remaining time comes from the view model's currentTime flow. The
 * dialog appears while the model's route state has showDialog set, and its buttons report the
 * user's choice back through onDialogEvent.
 */
package com.renvenia.ekagratagkquiz.main.presentation.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.renvenia.ekagratagkquiz.core.util.formatTime
import com.renvenia.ekagratagkquiz.main.domain.models.QuestionModel
import com.renvenia.ekagratagkquiz.main.presentation.FullQuizViewModel
import com.renvenia.ekagratagkquiz.main.util.FinalQuizDialogEvents

/**
 * The model defaults to the Hilt-provided FullQuizViewModel, so the dialog flag and timer come
 * from that shared instance.
 */
@Composable
fun FinalQuizInfoExtra(
    attempted: Int,
    content: List<QuestionModel>,
    modifier: Modifier = Modifier,
    model: FullQuizViewModel = hiltViewModel(),
) {
    // The empty dismiss handler means tapping outside the dialog or pressing back does nothing.
    // The dialog goes away only once handling of a SubmitQuiz or ContinueQuiz event clears
    // showDialog.
    if (model.routeState.value.showDialog) AlertDialog(
        onDismissRequest = {  },
        confirmButton = {
            Button(onClick = { model.onDialogEvent(FinalQuizDialogEvents.SubmitQuiz) }) {
               Text(text = "Submit")
            }
        },
        dismissButton = {
           TextButton(onClick = { model.onDialogEvent(FinalQuizDialogEvents.ContinueQuiz) }) {
               Text(text = "Continue")
           }
        },
        title = {
            Text(
                text = "Submit Quiz",
                fontWeight = FontWeight.Medium
            )
        },
        text = {
            Text(
                text = "Are you sure you want to submit the quiz?",
                style = MaterialTheme.typography.bodySmall
            )
        }
    )

    OutlinedCard(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 2.dp),
        shape = MaterialTheme.shapes.medium,
        border = BorderStroke(1.5.dp, color = MaterialTheme.colorScheme.primary)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Before the flow emits, currentTime is null; the timer text below then falls back to
            // "00:00".
            val currentTime by model.currentTime.collectAsState(initial = null)
            val quizFinished by model.isFinished().collectAsState(initial = false)
            val quizRunning by model.isRunning().collectAsState(initial = false)

            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(
                    text = "Quiz will end in : ",
                    color = MaterialTheme.colorScheme.secondary,
                    style = MaterialTheme.typography.titleMedium
                )
                Text(
                    text = currentTime?.formatTime() ?: "00:00",
                    fontSize = 20.sp,
                    fontWeight = FontWeight.ExtraBold,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            // Gives the fraction of questions attempted, for example 3 attempted of 10 gives 0.3,
            // which fits the slider's default 0 to 1 range.
            val sliderValue = attempted.toFloat() / content.size

            // The empty onValueChange ignores drags, so the slider only shows progress. With steps
            // set to size minus one, 10 questions give 9 steps, which is 11 stops at 0.0, 0.1, and
            // so on up to 1.0, one stop per attempted count. coerceAtLeast keeps the step count at
            // zero or above when the list is empty.
            Slider(
                value = sliderValue,
                onValueChange = { },
                steps = (content.size - 1).coerceAtLeast(0),
                colors = SliderDefaults.colors(
                    activeTrackColor = MaterialTheme.colorScheme.primary,
                    activeTickColor = MaterialTheme.colorScheme.primary,
                    inactiveTrackColor = MaterialTheme.colorScheme.primaryContainer,
                    inactiveTickColor = MaterialTheme.colorScheme.surfaceTint
                )
            )

            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(
                    text = "Your Progress",
                    color = MaterialTheme.colorScheme.secondary,
                    style = MaterialTheme.typography.titleMedium
                )
                // Shows the same ratio as the slider in raw numbers, for example "3/10".
                Text(
                    text = "${attempted}/${content.size}",
                    fontSize = 20.sp,
                    style = MaterialTheme.typography.bodyMedium
                )
            }

        }
    }
}

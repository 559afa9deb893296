/*
 * Footer row of a question card; it holds no state and shows whatever the passed
 * CreateQuestionState says.
 */
package com.renvenia.ekagratagkquiz.contribute_quiz.presentation.composables

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.renvenia.ekagratagkquiz.contribute_quiz.util.CreateQuestionState
import com.renvenia.ekagratagkquiz.contribute_quiz.util.QuestionsViewMode

/**
 * Required switch and the button that moves the card between editing and read-only.
 */
@Composable
fun QuestionCardFooter(
    question: CreateQuestionState,
    onRequiredChanged: (Boolean) -> Unit,
    onSetToEditingMode: () -> Unit,
    onSetToNonEditableMode: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text("Required")
        // The switch flips only when the caller stores the new value and recomposes with it.
        Switch(checked = question.isRequired, onCheckedChange = onRequiredChanged)
        // Takes the leftover width, pushing the mode button to the row's end.
        Spacer(Modifier.weight(1f))
        // Editable shows Done, which asks for read-only mode; NonEditable shows Edit, which asks
        // for editing.
        if (question.state == QuestionsViewMode.Editable)
            TextButton(onClick = onSetToNonEditableMode) { Text("Done") }
        else
            TextButton(onClick = onSetToEditingMode) { Text("Edit") }
    }
}

/*
 * Title row of a question card; each button only calls its callback, and the card's mode decides
 * which buttons respond.
 */
package com.renvenia.ekagratagkquiz.contribute_quiz.presentation.composables

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.renvenia.ekagratagkquiz.contribute_quiz.util.CreateQuestionState
import com.renvenia.ekagratagkquiz.contribute_quiz.util.QuestionsViewMode

/**
 * The card's title row: question number, type switch, description and explanation switches, delete.
 */
@Composable
fun QuestionCardHeader(
    index: Int,
    question: CreateQuestionState,
    onDeleteQuestion: () -> Unit,
    onToggleQuestionType: () -> Unit,
    onToggleQuestionExplanation: () -> Unit,
    onToggleQuestionDesc: () -> Unit,
    modifier: Modifier = Modifier
) {
    // In NonEditable mode the type, description and explanation buttons are disabled; delete stays
    // enabled in both modes.
    val editable = question.state == QuestionsViewMode.Editable
    Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // index is zero-based, so 0 shows "Question 1"; weight(1f) gives the title the width the
        // buttons leave, keeping them at the end.
        Text(
            text = "Question ${index + 1}",
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.titleMedium
        )
        // The image icon stands for the type switch; its content is the shared composable lambda,
        // passed without wrapping.
        IconButton(onClick = onToggleQuestionType, enabled = editable, content = QuestionsCardHeaderIcons.imageIcon)
        TextButton(onClick = onToggleQuestionDesc, enabled = editable) { Text("Desc") }
        TextButton(onClick = onToggleQuestionExplanation, enabled = editable) { Text("Explain") }
        IconButton(onClick = onDeleteQuestion) {
            Icon(Icons.Rounded.Delete, contentDescription = "Remove question")
        }
    }
}

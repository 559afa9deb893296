/*
 * Builders for the contributed-questions screen; each returns a composable lambda for a dialog
 * slot or a list row, with the view model captured. A question row's delete sends OpenDeleteDialog
 * with that question. The dialog's buttons then send DeleteConfirmed or CloseDeleteDialog, which
 * carry no question; only the opening event names one.
 */
package com.renvenia.ekagratagkquiz.contribute_quiz.presentation.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.renvenia.ekagratagkquiz.R
import com.renvenia.ekagratagkquiz.contribute_quiz.presentation.QuestionsViewModel
import com.renvenia.ekagratagkquiz.contribute_quiz.presentation.composables.NonInteractiveQuizCard
import com.renvenia.ekagratagkquiz.contribute_quiz.util.DeleteWholeQuizState
import com.renvenia.ekagratagkquiz.contribute_quiz.util.QuestionDeleteEvent
import com.renvenia.ekagratagkquiz.main.domain.models.QuestionModel

/**
 * Text slot for the whole-quiz delete dialog, showing a fixed string resource.
 */
internal fun deleteQuizText(state: DeleteWholeQuizState): @Composable () -> Unit = {
    Text(stringResource(R.string.delete_full_quiz_desc))
}

/**
 * Returned as a lambda so it fits a dialog's confirmButton slot; stringResource runs when the slot
 * is drawn, not when this is called.
 */
internal fun deleteQuestionConfirmButton(viewModel: QuestionsViewModel): @Composable () -> Unit = {
    Button(onClick = { viewModel.onQuestionDelete(QuestionDeleteEvent.DeleteConfirmed) }) {
        Text(stringResource(R.string.common_name_accept))
    }
}

internal fun deleteQuestionDismissButton(viewModel: QuestionsViewModel): @Composable () -> Unit = {
    TextButton(onClick = { viewModel.onQuestionDelete(QuestionDeleteEvent.CloseDeleteDialog) }) {
        Text(stringResource(R.string.common_name_cancel))
    }
}

/**
 * One question of the list; its delete button opens the confirmation dialog for it.
 */
internal fun questionItem(
    list: List<QuestionModel>,
    model: QuestionsViewModel
): @Composable LazyItemScope.(Int, QuestionModel) -> Unit = { _, question ->
    NonInteractiveQuizCard(
        questionModel = question,
        onDelete = { model.onQuestionDelete(QuestionDeleteEvent.OpenDeleteDialog(question)) },
        modifier = Modifier.padding(vertical = 4.dp)
    )
}

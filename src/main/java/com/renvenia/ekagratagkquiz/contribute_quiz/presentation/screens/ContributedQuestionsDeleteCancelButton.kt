/*
 * Supplies the cancel action for the delete-quiz confirmation as a composable lambda, for a caller
 * to place in a button slot. Pressing it sends DeleteQuizEvents.OnDeleteCanceled to the view
 * model, which decides what cancelling does.
 */
package com.renvenia.ekagratagkquiz.contribute_quiz.presentation.screens

import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.renvenia.ekagratagkquiz.R
import com.renvenia.ekagratagkquiz.contribute_quiz.presentation.QuestionsViewModel
import com.renvenia.ekagratagkquiz.contribute_quiz.util.DeleteQuizEvents

/**
 * Returns the button as a lambda rather than drawing it, so nothing appears until the caller
 * invokes it.
 */
@Composable
internal fun ContributedQuestionsDeleteCancelButton(
  viewModel: QuestionsViewModel
): @Composable () -> Unit = {
  TextButton(
    onClick = { viewModel.onDeleteQuizEvent(DeleteQuizEvents.OnDeleteCanceled) },
    colors = ButtonDefaults.textButtonColors(
      contentColor = MaterialTheme.colorScheme.onErrorContainer
    ),
    content = {
      Text(
        stringResource(id = R.string.common_name_cancel),
      )
    },
  )
}

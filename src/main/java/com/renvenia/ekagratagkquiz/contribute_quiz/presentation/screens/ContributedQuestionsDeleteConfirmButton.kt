/*
 * Supplies the accept action for deleting a quiz as a composable lambda, for a caller to place in
 * a button slot. Pressing it sends DeleteQuizEvents.OnDeleteConfirmed with the quiz's path to the
 * view model, which carries out the deletion.
 */
package com.renvenia.ekagratagkquiz.contribute_quiz.presentation.screens

import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.renvenia.ekagratagkquiz.R
import com.renvenia.ekagratagkquiz.contribute_quiz.presentation.QuestionsViewModel
import com.renvenia.ekagratagkquiz.contribute_quiz.util.DeleteQuizEvents
import com.renvenia.ekagratagkquiz.main.data.parcelable.QuizParcelable

/**
 * The path is read when the button is clicked, not when the lambda is built. If parcelable is
 * null, the event still fires but carries a null path, and the view model must handle that.
 */
@Composable
internal fun ContributedQuestionsDeleteConfirmButton(
  viewModel: QuestionsViewModel,
  parcelable: QuizParcelable?
): @Composable () -> Unit = {
  Button(
    onClick = {
      viewModel.onDeleteQuizEvent(DeleteQuizEvents.OnDeleteConfirmed(parcelable?.path))
    },
    colors = ButtonDefaults.buttonColors(
      containerColor = MaterialTheme.colorScheme.errorContainer,
      contentColor = MaterialTheme.colorScheme.onErrorContainer
    ),
    content = {
      Text(
        stringResource(id = R.string.common_name_accept),
      )
    },
  )
}

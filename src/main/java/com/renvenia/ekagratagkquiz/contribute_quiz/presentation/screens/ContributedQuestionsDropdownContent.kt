/*
 * Builds the contents of the top-bar overflow menu, which holds a single delete-quiz item.
 * Clicking the item closes the menu through the shared isDropDownOpen state, then tells the view
 * model which quiz to delete by sending PickQuiz with its id.
 */
package com.renvenia.ekagratagkquiz.contribute_quiz.presentation.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.renvenia.ekagratagkquiz.R
import com.renvenia.ekagratagkquiz.contribute_quiz.presentation.QuestionsViewModel
import com.renvenia.ekagratagkquiz.contribute_quiz.util.DeleteQuizEvents

/**
 * The lambda has a ColumnScope receiver so it can be passed straight as DropdownMenu content. The
 * toggle in onClick works as a close because the item can only be clicked while the menu is open:
 * true becomes false. The toggle runs before the event is sent.
 */
@Composable
internal fun ContributedQuestionsDropdownContent(
  viewModel: QuestionsViewModel,
  quizId: String,
  isDropDownOpen: MutableState<Boolean>
): @Composable ColumnScope.() -> Unit = {
  DropdownMenuItem(
    text = {
      Text(
        stringResource(id = R.string.common_name_delete_quiz),
      )
    },
    onClick = {
      isDropDownOpen.value = !isDropDownOpen.value
      viewModel.onDeleteQuizEvent(DeleteQuizEvents.PickQuiz(quizId))
    },
    leadingIcon = {
      Icon(
        painterResource(id = R.drawable.save_icon),
        stringResource(id = R.string.common_name_delete_quiz_icon_cd),
      )
    },
  )
}

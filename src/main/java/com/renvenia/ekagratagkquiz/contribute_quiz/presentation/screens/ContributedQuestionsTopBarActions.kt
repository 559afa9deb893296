/*
 * Builds the top-bar action area: an overflow icon and the dropdown menu it opens. All three
 * places share one isDropDownOpen state: the icon flips it, the menu reads it as expanded, and
 * dismissing the menu flips it back. The menu contents come from
 * ContributedQuestionsDropdownContent, which receives the same state.
 */
package com.renvenia.ekagratagkquiz.contribute_quiz.presentation.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.renvenia.ekagratagkquiz.R
import com.renvenia.ekagratagkquiz.contribute_quiz.presentation.QuestionsViewModel

internal fun ContributedQuestionsTopBarActions(
  isDropDownOpen: MutableState<Boolean>,
  viewModel: QuestionsViewModel,
  quizId: String
): @Composable RowScope.() -> Unit = {
  IconButton(
    onClick = {
      isDropDownOpen.value = !isDropDownOpen.value
    },
    content = {
      Icon(
        painter = painterResource(id = R.drawable.more_vertical_dotted_colorful),
        contentDescription = stringResource(id = R.string.more_dots_content_description)
      )
    },
  )
  DropdownMenu(
    expanded = isDropDownOpen.value,
    onDismissRequest = { isDropDownOpen.value = !isDropDownOpen.value },
    content = ContributedQuestionsDropdownContent(viewModel, quizId, isDropDownOpen)
  )
}

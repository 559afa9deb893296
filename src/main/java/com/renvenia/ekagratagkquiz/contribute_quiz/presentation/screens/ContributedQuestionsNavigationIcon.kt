/*
 * Draws a back/up button in the top bar that pops this screen through the NavController.
 */
package com.renvenia.ekagratagkquiz.contribute_quiz.presentation.screens

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController

import com.renvenia.ekagratagkquiz.R

@Composable
internal fun ContributedQuestionsNavigationIcon(navController: NavController) {
  // The button is hidden when this screen is at the root of the back stack, so navigateUp is only
  // offered when there is a destination to return to.
  if (navController.previousBackStackEntry != null) {
    IconButton(
      onClick = { navController.navigateUp() },
      content = {
        Icon(
          painterResource(id = R.drawable.menu_colorful),
          contentDescription = stringResource(id = R.string.menu_content_description)
        )
      },
    )
  }
}

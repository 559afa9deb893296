/*
 * Turns one-off UiEvents from the view model into screen effects: showing a snackbar or navigating
 * back.
 */
package com.renvenia.ekagratagkquiz.contribute_quiz.presentation.screens

import androidx.compose.material3.SnackbarHostState
import androidx.navigation.NavController

import com.renvenia.ekagratagkquiz.core.util.UiEvent

internal suspend fun handleUiEvent(
  event: UiEvent,
  snackBarState: SnackbarHostState,
  navController: NavController
) {
  when (event) {
    is UiEvent.ShowSnackBar -> {
      // showSnackbar suspends until the snackbar is dismissed, so the caller's coroutine is held
      // until then.
      snackBarState.showSnackbar(
        message = event.message
      )
    }

    // Other UiEvent kinds are ignored here.
    UiEvent.NavigateBack -> navController.navigateUp()

    else -> Unit
  }
}

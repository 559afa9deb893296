/*
 * One-off messages from a view model to its screen: a snackbar text or a back navigation.
 */
package com.renvenia.ekagratagkquiz.core.util

sealed class UiEvent {
    data class ShowSnackBar(val message: String) : UiEvent()
    data object NavigateBack : UiEvent()
}

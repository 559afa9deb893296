package com.renvenia.ekagratagkquiz.profile.presentation

/**
 * The actions of the name dialog, handled by UserProfileViewModel.onChangeNameEvent.
 */
sealed class ChangeNameEvent {
    data object ToggleDialog : ChangeNameEvent()
    data object SubmitRequest : ChangeNameEvent()
    data class NameChanged(val name: String) : ChangeNameEvent()
}

/**
 * The name dialog: whether it is open and the name typed so far.
 */
data class ChangeNameState(val showDialog: Boolean = false, val name: String = "")

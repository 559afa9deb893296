/*
 * Holds the profile screen's user and the change-name dialog state, and turns each ChangeNameEvent
 * into state changes and snackbar messages. Toggle and typing events update userNameState at once.
 * A submit runs in viewModelScope and saves through UserProfileRepository; only after that does it
 * replace user and close the dialog. Messages go out on the messages SharedFlow.
 */
package com.renvenia.ekagratagkquiz.profile.presentation

import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvenia.ekagratagkquiz.contribute_quiz.domain.model.FirebaseUser
import com.renvenia.ekagratagkquiz.core.util.UiEvent
import com.renvenia.ekagratagkquiz.profile.domain.repository.UserProfileRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class UserProfileViewModel @Inject constructor(
    private val profileRepo: UserProfileRepository,
    user: FirebaseUser
) : ViewModel() {

    /**
     * Compose state with a private setter: only a successful submit replaces it, and composables
     * that read it recompose when it does.
     */
    var user by mutableStateOf(user)
        private set

    private val _userNameState = mutableStateOf(ChangeNameState())
    val userNameState: State<ChangeNameState> = _userNameState

    /**
     * With no replay and no buffer, an emit made while nothing collects is dropped, so a message
     * sent then is lost.
     */
    private val _messages = MutableSharedFlow<UiEvent>()
    val messages = _messages.asSharedFlow()

    fun onChangeNameEvent(event: ChangeNameEvent) {
        val state = _userNameState.value
        when (event) {
            // Builds a fresh state that keeps only the flipped flag, so the typed name is cleared
            // both when the dialog opens and when it closes.
            ChangeNameEvent.ToggleDialog -> _userNameState.value = ChangeNameState(showDialog = !state.showDialog)
            is ChangeNameEvent.NameChanged -> _userNameState.value = state.copy(name = event.name)
            // Works on the state captured when the event arrived, before the coroutine starts; for
            // example, a typed "  Ann " trims to "Ann".
            ChangeNameEvent.SubmitRequest -> viewModelScope.launch {
                val name = state.name.trim()
                // A blank name only shows a snackbar; the dialog stays open with its text.
                if (name.isEmpty()) {
                    _messages.emit(UiEvent.ShowSnackBar("Name can't be empty"))
                    return@launch
                }
                val changed = user.copy(displayName = name)
                // Saved before user and the dialog change, so if changeName throws, neither is
                // updated and no success message goes out.
                profileRepo.changeName(changed)
                user = changed
                // Resetting to the defaults closes the dialog and empties the field.
                _userNameState.value = ChangeNameState()
                _messages.emit(UiEvent.ShowSnackBar("Name changed to $name"))
            }
        }
    }
}

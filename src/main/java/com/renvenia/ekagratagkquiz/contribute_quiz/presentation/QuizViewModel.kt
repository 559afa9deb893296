/*
 * Holds the form for a new quiz and checks the subject on submit. It then builds a QuizDto, which
 * the repository writes along with the picked image and PDF. quizDialogState is true while the
 * write runs. The outcome is reported through uiEvents, with a navigation back on success.
 */
package com.renvenia.ekagratagkquiz.contribute_quiz.presentation

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvenia.ekagratagkquiz.contribute_quiz.domain.model.FirebaseUser
import com.renvenia.ekagratagkquiz.contribute_quiz.domain.repository.CreateQuizRepository
import com.renvenia.ekagratagkquiz.contribute_quiz.util.CreateQuizEvents
import com.renvenia.ekagratagkquiz.contribute_quiz.util.CreateQuizState
import com.renvenia.ekagratagkquiz.core.util.UiEvent
import com.renvenia.ekagratagkquiz.main.data.firebase_dto.QuizDto
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class QuizViewModel @Inject constructor(
    private val repository: CreateQuizRepository,
    private val user: FirebaseUser
) : ViewModel() {

    private val _createQuiz = mutableStateOf(CreateQuizState())
    val createQuiz: State<CreateQuizState> = _createQuiz

    /** True while the quiz and its files are being sent. */
    private val _quizDialogState = mutableStateOf(false)
    val quizDialogState: State<Boolean> = _quizDialogState

    private val _uiEvents = MutableSharedFlow<UiEvent>()
    val uiEvents = _uiEvents.asSharedFlow()

    fun onEvent(event: CreateQuizEvents) {
        // Submit works from this snapshot, so edits made while the upload runs are not sent.
        val state = _createQuiz.value
        when (event) {
            is CreateQuizEvents.SubjectChanged -> _createQuiz.value = state.copy(subject = event.subject, subjectError = null)
            is CreateQuizEvents.DescChanged -> _createQuiz.value = state.copy(desc = event.desc)
            is CreateQuizEvents.ImagePicked -> _createQuiz.value = state.copy(image = event.image)
            is CreateQuizEvents.PdfPicked -> _createQuiz.value = state.copy(pdf = event.pdf)
            CreateQuizEvents.ToggleSection -> _createQuiz.value = state.copy(isSection = !state.isSection)
            is CreateQuizEvents.Submit -> {
                // A blank subject stops the submit and shows an error, which the next
                // SubjectChanged clears.
                if (state.subject.isBlank()) {
                    _createQuiz.value = state.copy(subjectError = "Subject can't be empty")
                    return
                }
                viewModelScope.launch {
                    _quizDialogState.value = true
                    // Subject and description are trimmed, and a blank description is stored as
                    // null. The color comes from the submit event, not from the form.
                    val quiz = QuizDto(
                        subject = state.subject.trim(),
                        desc = state.desc.trim().ifEmpty { null },
                        color = event.color,
                        isSection = state.isSection
                    )
                    // A null section writes the quiz at the top level, otherwise under the
                    // section's path. Any upload or write error is caught here.
                    val created = runCatching { repository.createQuiz(quiz, state.image, state.pdf, event.section?.path) }
                    // The dialog closes before the result is announced, on success and on failure
                    // alike.
                    _quizDialogState.value = false
                    if (created.isSuccess) {
                        _uiEvents.emit(UiEvent.ShowSnackBar("Quiz created"))
                        _uiEvents.emit(UiEvent.NavigateBack)
                    } else _uiEvents.emit(UiEvent.ShowSnackBar("Could not create the quiz: ${created.exceptionOrNull()?.message}"))
                }
            }
        }
    }
}

/*
 * Loads the questions of one quiz into Compose state and handles two confirm-then-delete flows,
 * one for a single question and one for the whole quiz. In each flow, the pick event first records
 * the chosen item in its state object to open a dialog. The confirm event then reads that state,
 * closes the dialog and calls the repository. Results are reported through uiEvents, and a deleted
 * question triggers a reload.
 */
package com.renvenia.ekagratagkquiz.contribute_quiz.presentation

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvenia.ekagratagkquiz.contribute_quiz.domain.repository.QuestionsRepository
import com.renvenia.ekagratagkquiz.contribute_quiz.util.DeleteQuestionsState
import com.renvenia.ekagratagkquiz.contribute_quiz.util.DeleteQuizEvents
import com.renvenia.ekagratagkquiz.contribute_quiz.util.DeleteWholeQuizState
import com.renvenia.ekagratagkquiz.contribute_quiz.util.QuestionDeleteEvent
import com.renvenia.ekagratagkquiz.core.util.ShowContent
import com.renvenia.ekagratagkquiz.core.util.UiEvent
import com.renvenia.ekagratagkquiz.main.data.repository.QUIZZES
import com.renvenia.ekagratagkquiz.main.domain.models.QuestionModel
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The questions of the quiz named by the route's "quizId", and the deletion of a question or of
 * the whole quiz.
 */
@HiltViewModel
class QuestionsViewModel @Inject constructor(
    private val repo: QuestionsRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Read once from the route. A missing argument becomes "".
     */
    private val quizId: String = savedStateHandle.get<String>("quizId") ?: ""

    /**
     * Starts as loading and stays so until the screen calls getQuestions, since nothing loads the
     * list on creation.
     */
    private val _questions = mutableStateOf(ShowContent<List<QuestionModel>>(loading = true))
    val questions: State<ShowContent<List<QuestionModel>>> = _questions

    private val _deleteQuizState = mutableStateOf(DeleteWholeQuizState())
    val deleteQuizState: State<DeleteWholeQuizState> = _deleteQuizState

    private val _deleteQuestionState = mutableStateOf(DeleteQuestionsState())
    val deleteQuestionState: State<DeleteQuestionsState> = _deleteQuestionState

    private val _uiEvents = MutableSharedFlow<UiEvent>()
    val uiEvents = _uiEvents.asSharedFlow()

    fun getQuestions() {
        viewModelScope.launch {
            // The previous list stays visible while loading.
            _questions.value = _questions.value.copy(loading = true)
            val questions = runCatching { repo.getQuestions(quizId) }
                .onFailure { _uiEvents.emit(UiEvent.ShowSnackBar(it.message ?: "Could not load the questions")) }
            // On failure the list is shown empty, after the message.
            _questions.value = ShowContent(content = questions.getOrDefault(listOf()))
        }
    }

    fun onDeleteQuizEvent(event: DeleteQuizEvents) {
        when (event) {
            is DeleteQuizEvents.PickQuiz ->
                _deleteQuizState.value = DeleteWholeQuizState(showDialog = true, uid = event.uid, path = event.path)

            DeleteQuizEvents.OnDeleteCanceled -> _deleteQuizState.value = DeleteWholeQuizState()

            is DeleteQuizEvents.OnDeleteConfirmed -> viewModelScope.launch {
                // The dialog is closed first, so no dialog is shown while the delete runs.
                _deleteQuizState.value = DeleteWholeQuizState()
                // When the event has no path, the quiz is taken to sit at the top level, at
                // "$QUIZZES/$quizId".
                val deleted = runCatching { repo.deleteQuiz(event.path ?: "$QUIZZES/$quizId") }
                if (deleted.isSuccess) {
                    _uiEvents.emit(UiEvent.ShowSnackBar("Quiz deleted"))
                    // The screen goes back after a successful delete, since the quiz no longer
                    // exists.
                    _uiEvents.emit(UiEvent.NavigateBack)
                } else _uiEvents.emit(UiEvent.ShowSnackBar("Could not delete the quiz"))
            }
        }
    }

    fun onQuestionDelete(event: QuestionDeleteEvent) {
        when (event) {
            is QuestionDeleteEvent.OpenDeleteDialog ->
                _deleteQuestionState.value = DeleteQuestionsState(isDialogOpen = true, question = event.question)

            QuestionDeleteEvent.CloseDeleteDialog -> _deleteQuestionState.value = DeleteQuestionsState()

            QuestionDeleteEvent.DeleteConfirmed -> viewModelScope.launch {
                // The question comes from the dialog state, so a confirm with no opened dialog
                // does nothing.
                val question = _deleteQuestionState.value.question ?: return@launch
                _deleteQuestionState.value = DeleteQuestionsState()
                val deleted = runCatching { repo.deleteQuestion(quizId, question.id) }
                _uiEvents.emit(UiEvent.ShowSnackBar(if (deleted.isSuccess) "Question deleted" else "Could not delete the question"))
                // The list is reloaded whether or not the delete succeeded.
                getQuestions()
            }
        }
    }
}

/*
 * Holds the home screen's quiz list for the top level or one section, along with the selected
 * quiz, the grid or list style and the delete-confirmation flow. getQuizzes remembers the section
 * it loaded, so a confirmed delete reloads that same list.
 */
package com.renvenia.ekagratagkquiz.main.presentation

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvenia.ekagratagkquiz.contribute_quiz.util.DeleteQuizEvents
import com.renvenia.ekagratagkquiz.contribute_quiz.util.DeleteWholeQuizState
import com.renvenia.ekagratagkquiz.core.util.ShowContent
import com.renvenia.ekagratagkquiz.main.data.repository.QUIZZES
import com.renvenia.ekagratagkquiz.main.domain.models.QuizModel
import com.renvenia.ekagratagkquiz.main.domain.repository.HomeRepository
import com.renvenia.ekagratagkquiz.main.util.QuizArrangementStyle
import com.renvenia.ekagratagkquiz.main.util.QuizInteractionEvents
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class HomeViewModel @Inject constructor(
    private val repository: HomeRepository
) : ViewModel() {

    /**
     * Starts with loading true, so the first frame shows progress before getQuizzes has run.
     */
    private val _quizzes = mutableStateOf(ShowContent<List<QuizModel>>(loading = true))
    val quizzes: State<ShowContent<List<QuizModel>>> = _quizzes

    private val _selectedQuiz = mutableStateOf<QuizModel?>(null)
    val selectedQuiz: State<QuizModel?> = _selectedQuiz

    private val _style = mutableStateOf<QuizArrangementStyle>(QuizArrangementStyle.GridStyle)
    val style: State<QuizArrangementStyle> = _style

    private val _deleteQuizState = mutableStateOf(DeleteWholeQuizState())
    val deleteQuizState: State<DeleteWholeQuizState> = _deleteQuizState

    /**
     * The last section loaded; null means the top-level "quizes" collection.
     */
    private var sectionPath: String? = null

    /**
     * Loads the top level quizzes, or those of the section at sectionPath.
     */
    fun getQuizzes(sectionPath: String? = null) {
        this.sectionPath = sectionPath
        viewModelScope.launch {
            // Only the loading flag changes here, so the previous content stays in place while the
            // new list loads.
            _quizzes.value = _quizzes.value.copy(loading = true)
            val quizzes = runCatching {
                // A section at "quizes/abc" loads "quizes/abc/quizes", and no section loads
                // "quizes". A failed read shows an empty list.
                repository.getQuizzes(sectionPath?.let { "$it/$QUIZZES" } ?: QUIZZES)
            }.getOrDefault(listOf())
            // A new ShowContent has loading false by default, ending the loading state.
            _quizzes.value = ShowContent(content = quizzes)
        }
    }

    fun setStyle(style: QuizArrangementStyle) {
        _style.value = style
    }

    fun onEvent(event: QuizInteractionEvents) {
        _selectedQuiz.value = when (event) {
            is QuizInteractionEvents.QuizSelected -> event.quiz
            QuizInteractionEvents.QuizUnselect -> null
        }
    }

    fun onDeleteQuizEvent(event: DeleteQuizEvents) {
        // Picking a quiz only opens the dialog with its uid and path; nothing is deleted until
        // OnDeleteConfirmed.
        when (event) {
            is DeleteQuizEvents.PickQuiz ->
                _deleteQuizState.value = DeleteWholeQuizState(showDialog = true, uid = event.uid, path = event.path)

            DeleteQuizEvents.OnDeleteCanceled -> _deleteQuizState.value = DeleteWholeQuizState()

            is DeleteQuizEvents.OnDeleteConfirmed -> viewModelScope.launch {
                // The dialog state is cleared before the delete runs, so the dialog closes at
                // once. The path used comes from the event, not from the picked state.
                _deleteQuizState.value = DeleteWholeQuizState()
                // Delete errors are swallowed and the list reloads either way; a null path deletes
                // nothing but still triggers the reload.
                event.path?.let { runCatching { repository.deleteQuiz(it) } }
                // The reload starts only after the delete returns, and it uses the section
                // remembered by the last getQuizzes call.
                getQuizzes(sectionPath)
            }
        }
    }
}

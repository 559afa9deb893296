package com.renvenia.ekagratagkquiz.main.presentation

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvenia.ekagratagkquiz.contribute_quiz.util.DeleteWholeQuizState
import com.renvenia.ekagratagkquiz.core.util.ShowContent
import com.renvenia.ekagratagkquiz.core.util.UiEvent
import com.renvenia.ekagratagkquiz.main.domain.models.QuizResultModel
import com.renvenia.ekagratagkquiz.main.domain.repository.QuizResultsRepository
import com.renvenia.ekagratagkquiz.main.util.DeleteQuizResultsEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class ResultsScreenViewModel @Inject constructor(
    private val repository: QuizResultsRepository
) : ViewModel() {

    private val _content = mutableStateOf(ShowContent<List<QuizResultModel>>(loading = true))
    val content: State<ShowContent<List<QuizResultModel>>> = _content

    private val _deleteQuizState = mutableStateOf(DeleteWholeQuizState())
    val deleteQuizState: State<DeleteWholeQuizState> = _deleteQuizState

    private val _uiEvent = MutableSharedFlow<UiEvent>()
    val uiEvent = _uiEvent.asSharedFlow()

    private var quizId: String? = null

    /**
     * Loads every saved result, or only those of quizId.
     */
    fun getResults(quizId: String? = null) {
        this.quizId = quizId
        viewModelScope.launch {
            _content.value = _content.value.copy(loading = true)
            val results = runCatching { repository.getResults(quizId) }
                .onFailure { _uiEvent.emit(UiEvent.ShowSnackBar(it.message ?: "Could not load the results")) }
            _content.value = ShowContent(content = results.getOrDefault(listOf()))
        }
    }

    fun onDeleteResult(event: DeleteQuizResultsEvent) {
        when (event) {
            is DeleteQuizResultsEvent.PickResult ->
                _deleteQuizState.value = DeleteWholeQuizState(showDialog = true, uid = event.resultId)

            DeleteQuizResultsEvent.DeleteCanceled -> _deleteQuizState.value = DeleteWholeQuizState()

            DeleteQuizResultsEvent.DeleteConfirmed -> viewModelScope.launch {
                val resultId = _deleteQuizState.value.uid ?: return@launch
                _deleteQuizState.value = DeleteWholeQuizState()
                val deleted = runCatching { repository.deleteResult(resultId) }
                _uiEvent.emit(UiEvent.ShowSnackBar(if (deleted.isSuccess) "Result deleted" else "Could not delete the result"))
                getResults(quizId)
            }
        }
    }
}

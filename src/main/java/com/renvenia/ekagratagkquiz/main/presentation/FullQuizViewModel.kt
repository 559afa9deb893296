/*
 * Runs one attempt at a quiz. It loads the questions once, keeps one answer slot per question,
 * counts down a time limit, and on submission or timeout scores the answers, shows the result and
 * saves it. setQuiz must come first: it fills quizState, fullQuizState and routeState together, so
 * answer indexes line up with question indexes. onOptionEvent replaces one slot by index,
 * onDialogEvent drives the confirm dialog, and submit takes effect once because it clears
 * isRunning before the save starts.
 */
package com.renvenia.ekagratagkquiz.main.presentation

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvenia.ekagratagkquiz.contribute_quiz.domain.model.QuestionOption
import com.renvenia.ekagratagkquiz.main.data.parcelable.QuizParcelable
import com.renvenia.ekagratagkquiz.main.domain.models.QuestionModel
import com.renvenia.ekagratagkquiz.main.domain.models.QuizResultModel
import com.renvenia.ekagratagkquiz.main.domain.models.isAnsweredCorrectly
import com.renvenia.ekagratagkquiz.main.domain.models.marksFor
import com.renvenia.ekagratagkquiz.main.domain.repository.FullQuizRepository
import com.renvenia.ekagratagkquiz.main.util.FinalQuizDialogEvents
import com.renvenia.ekagratagkquiz.main.util.FinalQuizEvent
import com.renvenia.ekagratagkquiz.main.util.FinalQuizOptionState
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Back is blocked exactly while the quiz is running; the default value means not running and no
 * dialog.
 */
data class QuizRouteState(val isRunning: Boolean = false, val showDialog: Boolean = false) {
    fun isBackNotAllowed() = isRunning
}

/**
 * loading starts true, so the screen shows a spinner until setQuiz's load finishes; result stays
 * null until submit.
 */
data class FullQuizState(
    val loading: Boolean = true,
    val content: List<QuestionModel> = listOf(),
    val result: QuizResultModel? = null
) {
    fun isQuizResultView() = result != null
}

/**
 * One FinalQuizOptionState per question, in question order.
 */
data class QuizState(val optionsState: List<FinalQuizOptionState> = listOf())

@HiltViewModel
class FullQuizViewModel @Inject constructor(
    private val repo: FullQuizRepository,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val _routeState = mutableStateOf(QuizRouteState())
    val routeState: State<QuizRouteState> = _routeState

    private val _fullQuizState = mutableStateOf(FullQuizState())
    val fullQuizState: State<FullQuizState> = _fullQuizState

    private val _quizState = mutableStateOf(QuizState())
    val quizState: State<QuizState> = _quizState

    /**
     * Remaining milliseconds: null before the countdown starts and 0 once time is up.
     */
    private val _currentTime = MutableStateFlow<Long?>(null)
    val currentTime: StateFlow<Long?> = _currentTime

    /**
     * Set by the first non-null setQuiz call and never cleared. This makes later setQuiz calls
     * return early and gives submit its id and title.
     */
    private var quiz: QuizParcelable? = null
    private var timer: Job? = null

    /**
     * snapshotFlow turns the Compose state into a Flow that emits when isRunning changes, for
     * collectors outside composition.
     */
    fun isRunning(): Flow<Boolean> = snapshotFlow { routeState.value.isRunning }

    fun isFinished(): Flow<Boolean> = snapshotFlow { fullQuizState.value.isQuizResultView() }

    /**
     * Loads the questions of the quiz once and starts the countdown; later calls do nothing.
     */
    fun setQuiz(quiz: QuizParcelable?) {
        // A null quiz or an already set one returns early, so repeated calls neither reload
        // questions nor start a second timer.
        if (quiz == null || this.quiz != null) return
        this.quiz = quiz
        viewModelScope.launch {
            val questions = runCatching {
                // A quizId in the saved state takes priority over the parcelable's uid. A failed
                // read leaves the quiz with no questions instead of throwing.
                repo.getQuestions(savedStateHandle.get<String>("quizId") ?: quiz.uid)
            }.getOrDefault(listOf())
            // Answer slots are created before content is published, so every question index
            // already has a slot when the list shows.
            _quizState.value = QuizState(List(questions.size) { FinalQuizOptionState() })
            _fullQuizState.value = FullQuizState(loading = false, content = questions)
            _routeState.value = QuizRouteState(isRunning = true)
            // The timer is a child of the load coroutine. For 5 questions it starts at 300000 ms
            // and drops 1000 per second, then submits with whatever answers are set. With no
            // questions the loop is skipped and submit runs at once with zero totals.
            timer = launch {
                var left = questions.size * TIME_PER_QUESTION
                while (left > 0) {
                    _currentTime.value = left
                    delay(1000)
                    left -= 1000
                }
                _currentTime.value = 0
                submit()
            }
        }
    }

    fun onOptionEvent(event: FinalQuizEvent) {
        val options = _quizState.value.optionsState.toMutableList()
        // The change is made on a copy and assigned as a new QuizState, so Compose sees it. An
        // index outside the slots throws IndexOutOfBoundsException. An empty typed answer stores a
        // null option rather than an empty one, so it is not counted as attempted.
        when (event) {
            is FinalQuizEvent.OptionPicked -> options[event.index] = FinalQuizOptionState(listOf(event.option))
            is FinalQuizEvent.OptionUnpicked -> options[event.index] = FinalQuizOptionState()
            is FinalQuizEvent.OptionInputAnswer -> options[event.index] =
                FinalQuizOptionState(listOf(QuestionOption(event.answer)).takeIf { event.answer.isNotEmpty() })
        }
        _quizState.value = QuizState(options)
    }

    fun onDialogEvent(event: FinalQuizDialogEvents) {
        when (event) {
            FinalQuizDialogEvents.ShowDialog -> _routeState.value = _routeState.value.copy(showDialog = true)
            FinalQuizDialogEvents.ContinueQuiz -> _routeState.value = _routeState.value.copy(showDialog = false)
            // SubmitQuiz does not touch showDialog here; submit resets routeState to its defaults,
            // which also clears the dialog, but only while the quiz is running.
            FinalQuizDialogEvents.SubmitQuiz -> submit()
        }
    }

    private fun submit() {
        // Does nothing before setQuiz or after the first submit, so the timer and the dialog
        // cannot both record a result.
        val quiz = quiz ?: return
        if (!_routeState.value.isRunning) return
        val questions = _fullQuizState.value.content
        val answers = _quizState.value.optionsState.map { it.option }
        // Example with default scores of 1, -1 and 0: the first of three questions right, the
        // second wrong and the third blank give correct 1, attempt 2 and finalResult 0.0. answers
        // is indexed by question index, relying on the equal sizes set in setQuiz.
        val result = QuizResultModel(
            quizId = quiz.uid,
            quizTitle = quiz.subject,
            totalQuestions = questions.size,
            correct = questions.indices.count { questions[it].isAnsweredCorrectly(answers[it]) },
            attempt = answers.count { !it.isNullOrEmpty() },
            finalResult = questions.indices.sumOf { questions[it].marksFor(answers[it]) }
        )
        // Stopping the run first blocks any second submit and lifts the back block before the
        // result appears.
        _routeState.value = QuizRouteState()
        _fullQuizState.value = _fullQuizState.value.copy(result = result)
        // When the timer itself calls submit, this cancels a coroutine that is already at its end.
        timer?.cancel()
        // Saving runs in the background and failures are swallowed, so the shown result does not
        // wait on or depend on the network.
        viewModelScope.launch { runCatching { repo.saveResult(result) } }
    }

    companion object {
        /**
         * One minute per question, in milliseconds.
         */
        const val TIME_PER_QUESTION = 60_000L
    }
}

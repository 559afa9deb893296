/*
 * Keeps an editable list of question cards in Compose state and changes one card per event, found
 * by its key. It can also append cards parsed from an Excel sheet. On submit it marks blank
 * questions and options. Only if none remain does it convert each card to a QuestionsDto,
 * uploading image questions and options first, and send them all in one repository call. Progress
 * and results reach the screen through showDialog and the uiEvents flow.
 */
package com.renvenia.ekagratagkquiz.contribute_quiz.presentation

import android.net.Uri
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvenia.ekagratagkquiz.contribute_quiz.domain.model.FirebaseUser
import com.renvenia.ekagratagkquiz.contribute_quiz.domain.model.QuestionOption
import com.renvenia.ekagratagkquiz.contribute_quiz.domain.repository.CreateQuestionsRepo
import com.renvenia.ekagratagkquiz.contribute_quiz.util.CreateQuestionState
import com.renvenia.ekagratagkquiz.contribute_quiz.util.ExcelQuestionEvents
import com.renvenia.ekagratagkquiz.contribute_quiz.util.ExcelQuestionsState
import com.renvenia.ekagratagkquiz.contribute_quiz.util.OptionsEvent
import com.renvenia.ekagratagkquiz.contribute_quiz.util.QuestionOptionsState
import com.renvenia.ekagratagkquiz.contribute_quiz.util.QuestionsViewMode
import com.renvenia.ekagratagkquiz.core.util.CreateQuestionEvent
import com.renvenia.ekagratagkquiz.core.util.UiEvent
import com.renvenia.ekagratagkquiz.main.data.firebase_dto.QuestionsDto
import com.renvenia.ekagratagkquiz.main.domain.models.OptionType
import com.renvenia.ekagratagkquiz.main.domain.models.QuestionType
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The question cards being written for a quiz, checked and sent to the repository on submit.
 */
@HiltViewModel
open class CreateQuestionViewModel @Inject constructor(
    private val repo: CreateQuestionsRepo,
    private val user: FirebaseUser
) : ViewModel() {

    /**
     * Starts with one blank card. Events find their card by key, because each change replaces the
     * card with a copy.
     */
    val questions = mutableStateListOf(CreateQuestionState())

    private val _showDialog = mutableStateOf(false)
    val showDialog: State<Boolean> = _showDialog

    private val _excelQuestionsState = mutableStateOf(ExcelQuestionsState())
    val excelQuestionsState: State<ExcelQuestionsState> = _excelQuestionsState

    /**
     * There is no replay, so an event emitted while nothing collects is not delivered.
     */
    private val _uiEvents = MutableSharedFlow<UiEvent>()
    val uiEvents = _uiEvents.asSharedFlow()

    /**
     * Matching by key finds the current copy of the card. If the card was removed in the meantime,
     * the event is ignored.
     */
    private fun update(question: CreateQuestionState, change: (CreateQuestionState) -> CreateQuestionState) {
        val index = questions.indexOfFirst { it.key == question.key }
        if (index >= 0) questions[index] = change(questions[index])
    }

    fun onQuestionEvent(event: CreateQuestionEvent) {
        // SetCorrectOption leaves exactly one option correct, or none when the index is outside
        // the list. OptionRemove drops the first option equal to the given one. OptionValueChanged
        // also clears that option's error.
        when (event) {
            CreateQuestionEvent.QuestionAdded -> questions.add(CreateQuestionState())
            is CreateQuestionEvent.QuestionRemoved -> questions.removeAll { it.key == event.question.key }
            is CreateQuestionEvent.ToggleQuestionType -> update(event.question) {
                // The content is cleared on a type switch because text and an image uri are not
                // interchangeable.
                it.copy(
                    questionType = if (it.questionType == QuestionType.TEXT) QuestionType.IMAGE else QuestionType.TEXT,
                    question = ""
                )
            }
            is CreateQuestionEvent.ToggleQuestionDesc -> update(event.question) {
                // null hides the field and "" shows it empty, so switching it off discards any
                // text typed.
                it.copy(desc = if (it.desc == null) "" else null)
            }
            is CreateQuestionEvent.ToggleQuestionExplanation -> update(event.question) {
                it.copy(questionExplanation = if (it.questionExplanation == null) "" else null)
            }
            is CreateQuestionEvent.ToggleRequiredField -> update(event.question) { it.copy(isRequired = !it.isRequired) }
            is CreateQuestionEvent.SetEditableMode -> update(event.question) { it.copy(state = QuestionsViewMode.Editable) }
            is CreateQuestionEvent.SetNotEditableMode -> update(event.question) { it.copy(state = QuestionsViewMode.NonEditable) }
            is CreateQuestionEvent.SetQuestionScore -> update(event.question) {
                it.copy(positiveScore = event.positive, negativeScore = event.negative, neutralScore = event.neutral)
            }
            is CreateQuestionEvent.QuestionQuestionAdded -> update(event.question) { it.copy(question = event.text, questionError = null) }
            is CreateQuestionEvent.DescriptionAdded -> update(event.question) { it.copy(desc = event.desc) }
            is CreateQuestionEvent.ExplanationAdded -> update(event.question) { it.copy(questionExplanation = event.explanation) }
            is CreateQuestionEvent.SetCorrectOption -> update(event.question) { question ->
                question.copy(options = question.options.mapIndexed { index, option -> option.copy(isCorrect = index == event.index) })
            }
            is CreateQuestionEvent.OnOptionEvent -> update(event.question) { question ->
                question.copy(options = when (val optionEvent = event.event) {
                    is OptionsEvent.OptionAdded -> question.options + QuestionOptionsState(optionType = optionEvent.type)
                    is OptionsEvent.OptionRemove -> question.options - optionEvent.option
                    is OptionsEvent.OptionValueChanged -> question.options.mapIndexed { index, option ->
                        if (index == optionEvent.index) option.copy(option = optionEvent.value, optionError = null) else option
                    }
                })
            }
            is CreateQuestionEvent.SubmitQuestions -> submit(event.quizId)
        }
    }

    fun onExcelQuestionEvents(event: ExcelQuestionEvents) {
        when (event) {
            // A fresh state replaces the old one, so only the permission request flag is set.
            ExcelQuestionEvents.OnRequestPermission -> _excelQuestionsState.value = ExcelQuestionsState(isRequestPermission = true)
            is ExcelQuestionEvents.readFile -> {
                _excelQuestionsState.value = ExcelQuestionsState()
                // The state is reset first, so a null uri just ends the request without reading
                // anything.
                val uri = event.uri ?: return
                viewModelScope.launch {
                    // Parsed cards are appended after the existing ones. Rows without question
                    // text are skipped, and a read failure shows its message.
                    runCatching { repo.readExcel(uri) }
                        .onSuccess { rows -> questions.addAll(rows.mapNotNull { excelRowToQuestion(it) }) }
                        .onFailure { _uiEvents.emit(UiEvent.ShowSnackBar("Could not read the file: ${it.message}")) }
                }
            }
        }
    }

    /**
     * Checks every card; only when none has an empty question or option are the questions sent.
     */
    private fun submit(quizId: String) {
        // Every card is checked again, which also clears errors that are now fixed. A card with no
        // options passes, since it has no option that could be blank.
        val checked = questions.map { question ->
            question.copy(
                questionError = if (question.question.isBlank()) "Question can't be empty" else null,
                options = question.options.map {
                    it.copy(optionError = if (it.option.isBlank()) "Option can't be empty" else null)
                }
            )
        }
        // Replacing the list's contents lets the screen show the new error messages.
        questions.clear()
        questions.addAll(checked)
        // An empty list also counts as a failure, so nothing is sent when there are zero
        // questions.
        if (checked.isEmpty() || checked.any { q -> q.questionError != null || q.options.any { it.optionError != null } }) {
            viewModelScope.launch { _uiEvents.emit(UiEvent.ShowSnackBar("Fill in every question and option")) }
            return
        }
        viewModelScope.launch {
            _showDialog.value = true
            // toDto runs inside runCatching, so a failed image upload is reported the same way as
            // a failed write. All images are uploaded before addQuestions is called.
            val sent = runCatching { repo.addQuestions(quizId, checked.map { it.toDto(quizId) }) }
            _showDialog.value = false
            if (sent.isSuccess) {
                _uiEvents.emit(UiEvent.ShowSnackBar("Questions added"))
                _uiEvents.emit(UiEvent.NavigateBack)
            } else _uiEvents.emit(UiEvent.ShowSnackBar("Could not add the questions: ${sent.exceptionOrNull()?.message}"))
        }
    }

    /**
     * The stored question and each option are the type's prefix followed by the text, or for an
     * image by the download url of the uploaded file. INPUT options are always marked correct.
     */
    private suspend fun CreateQuestionState.toDto(quizId: String) = QuestionsDto(
        question = questionType.prefix + uploaded(quizId, question, questionType == QuestionType.IMAGE),
        description = desc,
        explanation = questionExplanation,
        isRequired = isRequired,
        options = options.map {
            QuestionOption(
                option = it.optionType.prefix + uploaded(quizId, it.option, it.optionType == OptionType.IMAGE),
                isCorrect = it.isCorrect || it.optionType == OptionType.INPUT
            )
        },
        positiveScore = positiveScore,
        neutralScore = neutralScore,
        negativeScore = negativeScore
    )

    /**
     * For image cards the value holds the picked file's uri as a string.
     */
    private suspend fun uploaded(quizId: String, value: String, isImage: Boolean) =
        if (isImage) repo.uploadImage(quizId, Uri.parse(value)) else value

    /**
     * An Excel row: question, up to four options, then the number (1-4) of the correct option.
     */
    private fun excelRowToQuestion(row: List<String>): CreateQuestionState? {
        // Example: ["Capital of France?", "Rome", "Paris", "", "Berlin", "2"] gives the options
        // Rome, Paris and Berlin, with Paris correct. This works because the correct number names
        // a column, not a position in the filtered list.
        val question = row.firstOrNull()?.takeIf { it.isNotBlank() } ?: return null
        // Parsing through Double accepts "2" and "2.0" alike. A missing or non-numeric cell leaves
        // every option incorrect.
        val correct = row.getOrNull(5)?.toDoubleOrNull()?.toInt()
        val options = (1..4).mapNotNull { column ->
            row.getOrNull(column)?.takeIf { it.isNotBlank() }
                ?.let { QuestionOptionsState(option = it, isCorrect = column == correct) }
        }
        return CreateQuestionState(question = question, options = options)
    }
}

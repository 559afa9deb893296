package com.renvenia.ekagratagkquiz.main.util

import com.renvenia.ekagratagkquiz.contribute_quiz.domain.model.QuestionOption
import com.renvenia.ekagratagkquiz.main.domain.models.QuestionModel
import com.renvenia.ekagratagkquiz.main.domain.models.QuizModel

sealed class QuizArrangementStyle {
    data object GridStyle : QuizArrangementStyle()
    data object ListStyle : QuizArrangementStyle()
}

sealed class QuizInteractionEvents {
    data class QuizSelected(val quiz: QuizModel) : QuizInteractionEvents()
    data object QuizUnselect : QuizInteractionEvents()
}

sealed class FinalQuizEvent {
    data class OptionPicked(val index: Int, val option: QuestionOption, val question: QuestionModel) : FinalQuizEvent()
    data class OptionUnpicked(val index: Int) : FinalQuizEvent()
    data class OptionInputAnswer(val index: Int, val answer: String) : FinalQuizEvent()
}

sealed class FinalQuizDialogEvents {
    data object ShowDialog : FinalQuizDialogEvents()
    data object SubmitQuiz : FinalQuizDialogEvents()
    data object ContinueQuiz : FinalQuizDialogEvents()
}

/**
 * The answer given to one question: the picked option, or the typed text as the only entry.
 */
data class FinalQuizOptionState(val option: List<QuestionOption>? = null)

sealed class DeleteQuizResultsEvent {
    data class PickResult(val resultId: String) : DeleteQuizResultsEvent()
    data object DeleteConfirmed : DeleteQuizResultsEvent()
    data object DeleteCanceled : DeleteQuizResultsEvent()
}

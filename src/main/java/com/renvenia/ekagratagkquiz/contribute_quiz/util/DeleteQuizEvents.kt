/*
 * Events and dialog state for deleting a whole quiz and for deleting one question.
 */
package com.renvenia.ekagratagkquiz.contribute_quiz.util

import com.renvenia.ekagratagkquiz.main.domain.models.QuestionModel

sealed class DeleteQuizEvents {
    data class PickQuiz(val uid: String, val path: String? = null) : DeleteQuizEvents()
    /**
     * Carries only the path, not the uid that PickQuiz carries.
     */
    data class OnDeleteConfirmed(val path: String?) : DeleteQuizEvents()
    data object OnDeleteCanceled : DeleteQuizEvents()
}

/**
 * The picked quiz (or result) waiting for the user's confirmation.
 */
data class DeleteWholeQuizState(
    val showDialog: Boolean = false,
    val uid: String? = null,
    val path: String? = null
)

sealed class QuestionDeleteEvent {
    /**
     * Only opening names a question; close and confirm carry nothing, matching the single question
     * slot in DeleteQuestionsState.
     */
    data class OpenDeleteDialog(val question: QuestionModel) : QuestionDeleteEvent()
    data object CloseDeleteDialog : QuestionDeleteEvent()
    data object DeleteConfirmed : QuestionDeleteEvent()
}

data class DeleteQuestionsState(
    val isDialogOpen: Boolean = false,
    val question: QuestionModel? = null
)

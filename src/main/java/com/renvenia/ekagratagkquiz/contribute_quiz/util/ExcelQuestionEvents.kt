package com.renvenia.ekagratagkquiz.contribute_quiz.util

import android.net.Uri

/**
 * Asking for permission is its own event, separate from reading the file.
 */
sealed class ExcelQuestionEvents {
    data object OnRequestPermission : ExcelQuestionEvents()
    /** A null uri means the picker was closed without a file. */
    data class readFile(val quizId: String, val uri: Uri?) : ExcelQuestionEvents()
}

data class ExcelQuestionsState(val isRequestPermission: Boolean = false)

/*
 * A quiz result in brief: the quiz, its title, question total and correct count.
 */
package com.renvenia.ekagratagkquiz.main.domain.models

data class CreateQuizResultModel(
    val quizId: String = "",
    val quizTitle: String? = null,
    val totalQuestions: Int = 0,
    val correct: Int = 0
)

package com.renvenia.ekagratagkquiz.main.domain.models

/**
 * A finished attempt: correct and attempted answers and the marks they give.
 */
data class QuizResultModel(
    val id: String = "",
    val quizId: String = "",
    val quizTitle: String? = null,
    val userName: String? = null,
    val totalQuestions: Int = 0,
    val correct: Int = 0,
    val attempt: Int = 0,
    val finalResult: Double = 0.0
)

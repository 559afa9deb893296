package com.renvenia.ekagratagkquiz.contribute_quiz.domain.model

/**
 * One option of a question; option holds its kind as a prefix ("TEXT:", "IMAGE:", "INPUT:").
 */
data class QuestionOption(
    val option: String = "",
    val isCorrect: Boolean = false
)

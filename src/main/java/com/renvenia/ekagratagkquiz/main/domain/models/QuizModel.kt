package com.renvenia.ekagratagkquiz.main.domain.models

import java.time.LocalDate

/**
 * A quiz, or a section that holds quizzes; path is its Firestore document path.
 */
data class QuizModel(
    val uid: String = "",
    val subject: String = "",
    val desc: String? = null,
    val image: String? = null,
    val color: String = "#FFB74D",
    val pdf: String? = null,
    val path: String? = null,
    val quizSize: Long = 0L,
    val section: Boolean = false,
    val lastUpdate: LocalDate? = null
) {
    /**
     * True for a section, whose quizzes sit in "<path>/quizes".
     */
    fun isSection() = section
}

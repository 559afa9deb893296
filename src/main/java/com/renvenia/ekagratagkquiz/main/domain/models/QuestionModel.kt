package com.renvenia.ekagratagkquiz.main.domain.models

import com.renvenia.ekagratagkquiz.contribute_quiz.domain.model.QuestionOption

/**
 * shuffledOptions is shuffled once, when the instance is built, so the order shown stays fixed for
 * it.
 */
data class QuestionModel(
    val id: String = "",
    val question: String = "",
    val description: String? = null,
    val explanation: String? = null,
    val isRequired: Boolean = false,
    val options: List<QuestionOption> = listOf(),
    val positiveScore: Double = 1.0,
    val neutralScore: Double = 0.0,
    val negativeScore: Double = -1.0,
    val shuffledOptions: List<QuestionOption> = options.shuffled()
)

/**
 * A picked option is right when it is marked correct; a typed answer when it matches the text of
 * the question's "INPUT:" option, ignoring case and surrounding blanks.
 */
fun QuestionModel.isAnsweredCorrectly(answer: List<QuestionOption>?): Boolean {
    /**
     * Only the first given option counts. A null or empty answer is wrong.
     */
    val given = answer?.firstOrNull() ?: return false
    /**
     * When an "INPUT:" option exists, the typed text decides and isCorrect is not read.
     */
    val input = options.firstOrNull { it.option.contains("INPUT:") }
        ?: return given.isCorrect
    /**
     * The text after the last "INPUT:" is the answer: "INPUT: Delhi " accepts " delhi".
     */
    return given.option.trim().equals(input.option.split("INPUT:").last().trim(), ignoreCase = true)
}

/**
 * Marks for an answer: neutralScore when left blank, else positiveScore or negativeScore.
 */
fun QuestionModel.marksFor(answer: List<QuestionOption>?): Double = when {
    // Blank is checked first, so a blank answer never gets negativeScore.
    answer.isNullOrEmpty() -> neutralScore
    isAnsweredCorrectly(answer) -> positiveScore
    else -> negativeScore
}

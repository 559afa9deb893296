/*
 * One answer option being written, with its type and correctness; isSelected returns isCorrect
 * unchanged.
 */
package com.renvenia.ekagratagkquiz.contribute_quiz.util

import com.renvenia.ekagratagkquiz.main.domain.models.OptionType

data class QuestionOptionsState(
    val option: String = "",
    val optionType: OptionType = OptionType.TEXT,
    val isCorrect: Boolean = false,
    val optionError: String? = null
) {
    fun isSelected() = isCorrect
}

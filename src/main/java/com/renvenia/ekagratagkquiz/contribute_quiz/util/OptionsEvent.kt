/*
 * Edits to a question's options: value changes name the option by list index, and removal names it
 * by the option itself.
 */
package com.renvenia.ekagratagkquiz.contribute_quiz.util

import com.renvenia.ekagratagkquiz.main.domain.models.OptionType

sealed class OptionsEvent {
    data class OptionAdded(val type: OptionType) : OptionsEvent()
    data class OptionRemove(val option: QuestionOptionsState) : OptionsEvent()
    data class OptionValueChanged(val value: String, val index: Int) : OptionsEvent()
}

/*
 * Wraps each answer action on a quiz question as a callable object bound to one question index.
 * Each call becomes a FinalQuizEvent sent to FullQuizViewModel.
 */
package com.renvenia.ekagratagkquiz.main.presentation

import com.renvenia.ekagratagkquiz.contribute_quiz.domain.model.QuestionOption
import com.renvenia.ekagratagkquiz.main.domain.models.QuestionModel
import com.renvenia.ekagratagkquiz.main.util.FinalQuizEvent

/**
 * Sends the option picked on the question at index to the view model.
 */
class CompactOptionPicked(
    private val viewModel: FullQuizViewModel,
    private val index: Int,
    private val question: QuestionModel
) : (QuestionOption) -> Unit {
    override fun invoke(option: QuestionOption) =
        viewModel.onOptionEvent(FinalQuizEvent.OptionPicked(index, option, question))
}

/**
 * Clears the answer slot of the question at index.
 */
class CompactOptionUnpicked(
    private val viewModel: FullQuizViewModel,
    private val index: Int
) : () -> Unit {
    override fun invoke() = viewModel.onOptionEvent(FinalQuizEvent.OptionUnpicked(index))
}

/**
 * Sends typed text for the question at index; the view model treats an empty string as no answer.
 */
class CompactOptionInputAnswer(
    private val viewModel: FullQuizViewModel,
    private val index: Int
) : (String) -> Unit {
    override fun invoke(answer: String) =
        viewModel.onOptionEvent(FinalQuizEvent.OptionInputAnswer(index, answer))
}

/*
 * Describes the actions of a question-writing form as a sealed set of events, so a handler can
 * match them exhaustively with when. Every event except QuestionAdded and SubmitQuestions names
 * the CreateQuestionState it acts on. Text events carry the new string, OnOptionEvent wraps an
 * OptionsEvent for that question's options, and SubmitQuestions carries only the quiz id.
 */
package com.renvenia.ekagratagkquiz.core.util

import com.renvenia.ekagratagkquiz.contribute_quiz.util.CreateQuestionState
import com.renvenia.ekagratagkquiz.contribute_quiz.util.OptionsEvent
import com.renvenia.ekagratagkquiz.contribute_quiz.util.QuestionOptionsState

sealed class CreateQuestionEvent {
    data object QuestionAdded : CreateQuestionEvent()
    data class QuestionRemoved(val question: CreateQuestionState) : CreateQuestionEvent()
    data class ToggleQuestionType(val question: CreateQuestionState) : CreateQuestionEvent()
    data class ToggleQuestionExplanation(val question: CreateQuestionState) : CreateQuestionEvent()
    data class ToggleQuestionDesc(val question: CreateQuestionState) : CreateQuestionEvent()
    data class ToggleRequiredField(val question: CreateQuestionState) : CreateQuestionEvent()
    data class SetEditableMode(val question: CreateQuestionState) : CreateQuestionEvent()
    data class SetNotEditableMode(val question: CreateQuestionState) : CreateQuestionEvent()
    /**
     * Carries the positive, negative and neutral marks of one question together in a single event.
     */
    data class SetQuestionScore(
        val positive: Double,
        val negative: Double,
        val neutral: Double,
        val question: CreateQuestionState
    ) : CreateQuestionEvent()
    data class QuestionQuestionAdded(val text: String, val question: CreateQuestionState) : CreateQuestionEvent()
    data class DescriptionAdded(val desc: String, val question: CreateQuestionState) : CreateQuestionEvent()
    data class ExplanationAdded(val explanation: String, val question: CreateQuestionState) : CreateQuestionEvent()
    data class OnOptionEvent(val event: OptionsEvent, val question: CreateQuestionState) : CreateQuestionEvent()
    /**
     * Carries the option's position in the question's options alongside the option itself.
     */
    data class SetCorrectOption(
        val option: QuestionOptionsState,
        val question: CreateQuestionState,
        val index: Int
    ) : CreateQuestionEvent()
    /**
     * Unlike the other events, this one names no question, only the quiz the questions belong to.
     */
    data class SubmitQuestions(val quizId: String) : CreateQuestionEvent()
}

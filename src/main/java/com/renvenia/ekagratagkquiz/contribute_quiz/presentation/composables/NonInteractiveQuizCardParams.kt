package com.renvenia.ekagratagkquiz.contribute_quiz.presentation.composables

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.renvenia.ekagratagkquiz.contribute_quiz.domain.model.QuestionOption
import com.renvenia.ekagratagkquiz.main.domain.models.QuestionModel

/**
 * Sample questions for the card's preview: a text question and a required one with a typed answer.
 */
class NonInteractiveQuizCardParams : PreviewParameterProvider<QuestionModel> {
    /**
     * The texts carry a type prefix such as TEXT: or INPUT:. The required sample has a single
     * correct INPUT option that holds the typed answer.
     */
    override val values = sequenceOf(
        QuestionModel(
            question = "TEXT:Which planet is the largest?",
            description = "Our solar system",
            options = listOf(QuestionOption("TEXT:Jupiter", true), QuestionOption("TEXT:Mars"))
        ),
        QuestionModel(
            question = "TEXT:Capital of France?",
            isRequired = true,
            options = listOf(QuestionOption("INPUT:Paris", true))
        )
    )
}

package com.renvenia.ekagratagkquiz.contribute_quiz.util

import com.renvenia.ekagratagkquiz.main.domain.models.QuestionType
import java.util.UUID

/**
 * One question card being written; key tells cards with the same content apart.
 */
data class CreateQuestionState(
    val key: String = UUID.randomUUID().toString(),
    val question: String = "",
    val questionType: QuestionType = QuestionType.TEXT,
    val desc: String? = null,
    val questionExplanation: String? = null,
    val isRequired: Boolean = false,
    val options: List<QuestionOptionsState> = listOf(),
    val positiveScore: Double = 1.0,
    val neutralScore: Double = 0.0,
    val negativeScore: Double = -1.0,
    val state: QuestionsViewMode = QuestionsViewMode.Editable,
    val questionError: String? = null
)

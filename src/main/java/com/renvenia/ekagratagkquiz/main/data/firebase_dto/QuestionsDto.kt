/*
 * Converts a Firestore question document into the domain QuestionModel through toModel, copying
 * every field unchanged.
 */
package com.renvenia.ekagratagkquiz.main.data.firebase_dto

import com.renvenia.ekagratagkquiz.contribute_quiz.domain.model.QuestionOption
import com.renvenia.ekagratagkquiz.main.domain.models.QuestionModel
import com.google.firebase.firestore.DocumentId
import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.firebase.firestore.PropertyName

/**
 * isRequired is stored as "required". A document missing scores scores +1, 0 and -1, and the
 * all-default constructor lets Firestore build the object.
 */
@IgnoreExtraProperties
data class QuestionsDto(
    @DocumentId
    val id: String = "",
    val question: String = "",
    val description: String? = null,
    val explanation: String? = null,
    @field:PropertyName("required")
    val isRequired: Boolean = false,
    val options: List<QuestionOption> = listOf(),
    val positiveScore: Double = 1.0,
    val neutralScore: Double = 0.0,
    val negativeScore: Double = -1.0
){
    fun toModel() = QuestionModel(
        id = id,
        question = question,
        description = description,
        explanation = explanation,
        isRequired = isRequired,
        options = options,
        positiveScore = positiveScore,
        neutralScore = neutralScore,
        negativeScore = negativeScore
    )
}

/*
 * Carries one user's quiz result to and from Firestore, with getters renamed to the stored field
 * names. updateMap builds a map of only the four score counts, keyed by those same stored names.
 */
package com.renvenia.ekagratagkquiz.main.data.firebase_dto

import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.PropertyName

data class CreateQuizResultsDto(
    @get:PropertyName("quizId")
    val quizId: DocumentReference? = null,
    @get:PropertyName("quizTitle")
    val quizTitle: String? = null,
    @get:PropertyName("userId")
    val userId: String? = null,
    @get:PropertyName("userName")
    val userName: String? = null,
    @get:PropertyName("totalQuestion")
    val totalQuestions: Int = 0,
    @get:PropertyName("correctAns")
    val correctAnswer: Int = 0,
    @get:PropertyName("totalMarks")
    val totalMarks: Double = 0.0,
    @get:PropertyName("attemptedAns")
    val attemptedAnswer: Int = 0
) {
    fun updateMap(): MutableMap<String, Any> {
        return hashMapOf(
            "totalQuestion" to totalQuestions,
            "attemptedAns" to attemptedAnswer,
            "totalMarks" to totalMarks,
            "correctAns" to correctAnswer
        )
    }
}

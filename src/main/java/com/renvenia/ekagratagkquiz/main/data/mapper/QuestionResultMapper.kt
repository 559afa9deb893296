/*
 * Converts quiz result domain models into the Firestore DTO saved for an attempt, and adds the
 * signed-in user's uid and display name. Both mappers turn the quiz id into a document reference
 * under the QUIZZES collection. They differ only in which score fields they fill.
 */
package com.renvenia.ekagratagkquiz.main.data.mapper

import com.renvenia.ekagratagkquiz.contribute_quiz.domain.model.FirebaseUser
import com.renvenia.ekagratagkquiz.main.data.firebase_dto.CreateQuizResultsDto
import com.renvenia.ekagratagkquiz.main.data.repository.QUIZZES
import com.renvenia.ekagratagkquiz.main.domain.models.CreateQuizResultModel
import com.renvenia.ekagratagkquiz.main.domain.models.QuizResultModel
import com.google.firebase.firestore.FirebaseFirestore

/**
 * The quiz is stored as a Firestore document reference in the quizzes collection (QUIZZES) rather
 * than as an id string.
 */
fun CreateQuizResultModel.toDto(fireStore: FirebaseFirestore, user: FirebaseUser): CreateQuizResultsDto {
    // totalMarks and attemptedAnswer are not passed here, so the DTO's default values for them are
    // used.
    return CreateQuizResultsDto(
        quizTitle = this.quizTitle,
        totalQuestions = this.totalQuestions,
        correctAnswer = this.correct,
        quizId = fireStore.document("$QUIZZES/${this.quizId}"),
        userId = user.uid,
        userName = user.displayName
    )
}

/**
 * Unlike the CreateQuizResultModel mapper, this one also sets totalMarks from finalResult and
 * attemptedAnswer from attempt.
 */
fun QuizResultModel.toDto(fireStore: FirebaseFirestore, user: FirebaseUser): CreateQuizResultsDto {
    return CreateQuizResultsDto(
        totalQuestions = this.totalQuestions,
        correctAnswer = this.correct,
        totalMarks = this.finalResult,
        attemptedAnswer = this.attempt,
        quizId = fireStore.document("$QUIZZES/${this.quizId}"),
        userId = user.uid,
        userName = user.displayName,
        quizTitle = this.quizTitle
    )
}

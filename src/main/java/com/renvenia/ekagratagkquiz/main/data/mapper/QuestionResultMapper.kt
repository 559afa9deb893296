package com.renvenia.ekagratagkquiz.main.data.mapper

import com.renvenia.ekagratagkquiz.contribute_quiz.domain.model.FirebaseUser
import com.renvenia.ekagratagkquiz.main.data.firebase_dto.CreateQuizResultsDto
import com.renvenia.ekagratagkquiz.main.domain.models.CreateQuizResultModel
import com.renvenia.ekagratagkquiz.main.domain.models.QuizResultModel
import com.google.firebase.firestore.FirebaseFirestore

/**
 * The quiz is stored as a Firestore document reference under the "quizes" collection rather than
 * as an id string; the collection name must match where quizzes are actually kept.
 */
fun CreateQuizResultModel.toDto(fireStore: FirebaseFirestore, user: FirebaseUser): CreateQuizResultsDto {
    return CreateQuizResultsDto(
        quizTitle = this.quizTitle,
        totalQuestions = this@toDto.totalQuestions,
        correctAnswer = this.correct,
        quizId = fireStore.document("quizes/${this.quizId}"),
        userId = user.uid,
        userName = user.displayName
    )
}

/**
 * Unlike the CreateQuizResultModel mapping, this also carries finalResult and attempt, so a saved
 * result records which attempt produced it.
 */
fun QuizResultModel.toDto(fireStore: FirebaseFirestore, user: FirebaseUser): CreateQuizResultsDto {
    return CreateQuizResultsDto(
        totalQuestions = this@toDto.totalQuestions,
        correctAnswer = this.correct,
        totalMarks = this@toDto.finalResult,
        attemptedAnswer = this.attempt,
        quizId = fireStore.document("quizes/${this.quizId}"),
        userId = user.uid,
        userName = user.displayName,
        quizTitle = this.quizTitle
    )
}

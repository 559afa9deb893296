/*
 * Reads stored quiz results from Firestore, either all of them or one quiz's, maps them into
 * QuizResultModel, and deletes single results by document id.
 */
package com.renvenia.ekagratagkquiz.main.data.repository

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.renvenia.ekagratagkquiz.contribute_quiz.domain.model.FirebaseUser
import com.renvenia.ekagratagkquiz.core.data.UserStore
import com.renvenia.ekagratagkquiz.main.data.firebase_dto.CreateQuizResultsDto
import com.renvenia.ekagratagkquiz.main.domain.models.QuizResultModel
import com.renvenia.ekagratagkquiz.main.domain.repository.QuizResultsRepository
import kotlinx.coroutines.tasks.await
import javax.inject.Inject

class QuizResultRepoImpl @Inject constructor(
    private val fireStore: FirebaseFirestore,
    private val user: FirebaseUser,
    private val store: UserStore
) : QuizResultsRepository {

    override suspend fun getResults(quizId: String?): List<QuizResultModel> {
        val results: Query = fireStore.collection(RESULTS)
        // quizId is stored as a document reference, so the filter compares it against a reference
        // to "quizes/<id>", not a plain string. With no quizId, the whole collection is read.
        val query = quizId?.let { results.whereEqualTo("quizId", fireStore.document("$QUIZZES/$it")) } ?: results
        return query.get().await().documents.mapNotNull { snapshot ->
            snapshot.toObject(CreateQuizResultsDto::class.java)?.let {
                // Fields are renamed on the way: correctAnswer becomes correct, attemptedAnswer
                // becomes attempt and totalMarks becomes finalResult. A missing quiz reference
                // gives an empty quizId.
                QuizResultModel(
                    id = snapshot.id,
                    quizId = it.quizId?.id ?: "",
                    quizTitle = it.quizTitle,
                    userName = it.userName,
                    totalQuestions = it.totalQuestions,
                    correct = it.correctAnswer,
                    attempt = it.attemptedAnswer,
                    finalResult = it.totalMarks
                )
            }
        }.sortedByDescending { it.finalResult }
    }

    override suspend fun deleteResult(resultId: String) {
        // Deleting a result id that no longer exists completes without error in Firestore.
        fireStore.collection(RESULTS).document(resultId).delete().await()
    }
}

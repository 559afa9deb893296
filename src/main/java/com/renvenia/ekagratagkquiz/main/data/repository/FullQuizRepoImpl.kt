/*
 * Reads a quiz's questions from Firestore and stores a finished attempt as a new result document.
 */
package com.renvenia.ekagratagkquiz.main.data.repository

import com.google.firebase.firestore.FirebaseFirestore
import com.renvenia.ekagratagkquiz.core.data.UserStore
import com.renvenia.ekagratagkquiz.main.data.firebase_dto.QuestionsDto
import com.renvenia.ekagratagkquiz.main.data.mapper.toDto
import com.renvenia.ekagratagkquiz.main.domain.models.QuestionModel
import com.renvenia.ekagratagkquiz.main.domain.models.QuizResultModel
import com.renvenia.ekagratagkquiz.main.domain.repository.FullQuizRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.tasks.await
import javax.inject.Inject

class FullQuizRepoImpl @Inject constructor(
    private val fireStore: FirebaseFirestore,
    private val store: UserStore
) : FullQuizRepository {

    /**
     * Questions come from questionsPath(quizId), the collection under the top-level quiz document,
     * and each DTO is mapped to QuestionModel; an empty collection gives an empty list.
     */
    override suspend fun getQuestions(quizId: String): List<QuestionModel> =
        fireStore.collection(questionsPath(quizId)).get().await()
            .toObjects(QuestionsDto::class.java).map { it.toModel() }

    override suspend fun saveResult(result: QuizResultModel) {
        // first() takes the current user detail from the store's flow and stops collecting, so the
        // result is tagged with the user known at save time.
        val user = store.getUserDetail.first()
        // add lets Firestore generate the result document's id.
        fireStore.collection(RESULTS).add(result.toDto(fireStore, user)).await()
    }
}

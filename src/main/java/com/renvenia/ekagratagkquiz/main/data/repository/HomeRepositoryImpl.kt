/*
 * Lists the quiz documents of one Firestore collection and deletes a quiz through the shared
 * deleteQuiz extension.
 */
package com.renvenia.ekagratagkquiz.main.data.repository

import com.google.firebase.firestore.FirebaseFirestore
import com.renvenia.ekagratagkquiz.main.data.firebase_dto.QuizDto
import com.renvenia.ekagratagkquiz.main.domain.models.QuizModel
import com.renvenia.ekagratagkquiz.main.domain.repository.HomeRepository
import kotlinx.coroutines.tasks.await
import javax.inject.Inject

class HomeRepositoryImpl @Inject constructor(
    private val fireStore: FirebaseFirestore
) : HomeRepository {

    override suspend fun getQuizzes(collectionPath: String): List<QuizModel> =
        fireStore.collection(collectionPath).get().await().documents.mapNotNull {
            // Documents that toObject cannot map are dropped. Each model keeps its full document
            // path, so sections and deletes can address it later.
            it.toObject(QuizDto::class.java)?.toModel(it.reference.path)
        }

    override suspend fun deleteQuiz(path: String) = fireStore.deleteQuiz(path)
}

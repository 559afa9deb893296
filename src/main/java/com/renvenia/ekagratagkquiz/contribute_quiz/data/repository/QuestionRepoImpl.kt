/*
 * Reads and deletes a quiz's questions in Firestore, turning the stored documents into
 * QuestionModel. Deleting a whole quiz is handed to the shared deleteQuiz extension.
 */
package com.renvenia.ekagratagkquiz.contribute_quiz.data.repository

import com.google.firebase.firestore.FirebaseFirestore
import com.renvenia.ekagratagkquiz.contribute_quiz.domain.repository.QuestionsRepository
import com.renvenia.ekagratagkquiz.main.data.firebase_dto.QuestionsDto
import com.renvenia.ekagratagkquiz.main.data.repository.deleteQuiz
import com.renvenia.ekagratagkquiz.main.data.repository.questionsPath
import com.renvenia.ekagratagkquiz.main.domain.models.QuestionModel
import kotlinx.coroutines.tasks.await
import javax.inject.Inject

class QuestionRepoImpl @Inject constructor(
    private val fireStore: FirebaseFirestore
) : QuestionsRepository {

    /**
     * Each document is mapped to QuestionsDto and then to the domain model. An empty collection
     * gives an empty list.
     */
    override suspend fun getQuestions(quizId: String): List<QuestionModel> =
        fireStore.collection(questionsPath(quizId)).get().await()
            .toObjects(QuestionsDto::class.java).map { it.toModel() }

    override suspend fun deleteQuestion(quizId: String, questionId: String) {
        // questionId is used as the document id inside the quiz's questions collection.
        fireStore.collection(questionsPath(quizId)).document(questionId).delete().await()
    }

    override suspend fun deleteQuiz(path: String) = fireStore.deleteQuiz(path)
}

package com.renvenia.ekagratagkquiz.main.data.repository

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import kotlinx.coroutines.tasks.await

/**
 * Names of the collections in Firestore. Stored paths and references depend on them.
 */
const val QUIZZES = "quizes"
const val RESULTS = "results"
const val PREPARATION = "preparation"

/**
 * A quiz's questions sit under "quizes/<uid>", wherever the quiz document itself is.
 */
fun questionsPath(quizId: String) = "$QUIZZES/$quizId/questions"

/**
 * Deletes the quiz document at path with its questions, its preparation entry and its files, and
 * a section with the quizzes it holds.
 */
suspend fun FirebaseFirestore.deleteQuiz(path: String) {
    // Quizzes inside a section are deleted first, each through this same function. Firestore does
    // not remove subcollections with their parent.
    collection("$path/$QUIZZES").get().await().documents.forEach { deleteQuiz(it.reference.path) }
    val quiz = document(path)
    val snapshot = quiz.get().await()
    listOfNotNull(snapshot.getString("image"), snapshot.getString("pdf")).forEach {
        // A file that fails to delete is skipped, so the documents are still removed.
        runCatching { FirebaseStorage.getInstance().getReferenceFromUrl(it).delete().await() }
    }
    // Questions are deleted one by one, since deleting the quiz would leave them behind.
    collection(questionsPath(quiz.id)).get().await().documents.forEach { it.reference.delete().await() }
    document("$PREPARATION/${quiz.id}").delete().await()
    // The quiz document goes last, after everything found through it.
    quiz.delete().await()
}

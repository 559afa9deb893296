/*
 * Creates a quiz document, first uploading its optional image and PDF to Storage under the new
 * document's id. For a quiz with a PDF it also writes a preparation entry that points at that PDF.
 */
package com.renvenia.ekagratagkquiz.contribute_quiz.data.repository

import android.net.Uri
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.renvenia.ekagratagkquiz.contribute_quiz.domain.model.FirebaseUser
import com.renvenia.ekagratagkquiz.contribute_quiz.domain.repository.CreateQuizRepository
import com.renvenia.ekagratagkquiz.main.data.firebase_dto.PreparationDto
import com.renvenia.ekagratagkquiz.main.data.firebase_dto.QuizDto
import com.renvenia.ekagratagkquiz.main.data.repository.PREPARATION
import com.renvenia.ekagratagkquiz.main.data.repository.QUIZZES
import kotlinx.coroutines.tasks.await
import javax.inject.Inject

class CreateQuizRepoImpl @Inject constructor(
    private val user: FirebaseUser,
    private val storage: FirebaseStorage,
    private val fireStore: FirebaseFirestore
) : CreateQuizRepository {

    override suspend fun createQuiz(quiz: QuizDto, image: Uri?, pdf: Uri?, sectionPath: String?) {
        // document() picks the id locally, so the files can be named after it before anything is
        // written. With a sectionPath the quiz goes into that section's subcollection.
        val document = fireStore.collection(sectionPath?.let { "$it/$QUIZZES" } ?: QUIZZES).document()
        val imageUrl = image?.let { upload("$QUIZZES/${document.id}/image", it) }
        // The preparation entry keeps this storage path, not the download url.
        val pdfPath = "$QUIZZES/${document.id}/quiz.pdf"
        val pdfUrl = pdf?.let { upload(pdfPath, it) }
        // A failed upload throws before this write, so no quiz document is left without its files.
        document.set(quiz.copy(image = imageUrl, pdf = pdfUrl)).await()
        if (pdfUrl != null)
            fireStore.document("$PREPARATION/${document.id}")
                .set(PreparationDto(subject = quiz.subject, desc = quiz.desc, path = pdfPath)).await()
    }

    private suspend fun upload(path: String, uri: Uri): String {
        val file = storage.reference.child(path)
        file.putFile(uri).await()
        return file.downloadUrl.await().toString()
    }
}

/*
 * Sends contributed questions to Firebase. Images go to Storage under the quiz's folder and
 * question documents go to the quiz's questions collection. It also reads .xlsx files locally into
 * rows of cell text.
 */
package com.renvenia.ekagratagkquiz.contribute_quiz.data.repository

import android.content.Context
import android.net.Uri
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.renvenia.ekagratagkquiz.contribute_quiz.domain.model.FirebaseUser
import com.renvenia.ekagratagkquiz.contribute_quiz.domain.repository.CreateQuestionsRepo
import com.renvenia.ekagratagkquiz.main.data.firebase_dto.QuestionsDto
import com.renvenia.ekagratagkquiz.main.data.repository.QUIZZES
import com.renvenia.ekagratagkquiz.main.data.repository.questionsPath
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import org.dhatim.fastexcel.reader.ReadableWorkbook
import java.util.UUID
import javax.inject.Inject

class CreateQuestionRepoImpl @Inject constructor(
    private val user: FirebaseUser,
    private val storage: FirebaseStorage,
    private val fireStore: FirebaseFirestore,
    private val context: Context
) : CreateQuestionsRepo {

    override suspend fun uploadImage(quizId: String, uri: Uri): String {
        // A random UUID file name keeps two uploads for the same quiz from overwriting each other.
        val image = storage.reference.child("$QUIZZES/$quizId/${UUID.randomUUID()}")
        image.putFile(uri).await()
        return image.downloadUrl.await().toString()
    }

    override suspend fun addQuestions(quizId: String, questions: List<QuestionsDto>) {
        val collection = fireStore.collection(questionsPath(quizId))
        // Adds run one at a time. If one fails, the earlier ones stay written and the rest are not
        // sent.
        questions.forEach { collection.add(it).await() }
    }

    /**
     * Runs on the IO dispatcher. Each row yields one trimmed string per cell it has, so rows can
     * differ in length. The !! throws if the resolver returns no stream, and the caller catches
     * the exception.
     */
    override suspend fun readExcel(uri: Uri): List<List<String>> = withContext(Dispatchers.IO) {
        context.contentResolver.openInputStream(uri)!!.use { input ->
            ReadableWorkbook(input).use { workbook ->
                workbook.firstSheet.openStream().use { rows ->
                    rows.iterator().asSequence().map { row -> (0 until row.cellCount).map { row.getCellText(it).trim() } }.toList()
                }
            }
        }
    }
}

/*
 * Fetches a quiz's preparation record from Firestore and copies its PDF from Firebase Storage into
 * the app's private files directory.
 */
package com.renvenia.ekagratagkquiz.main.data.repository

import android.content.Context
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.renvenia.ekagratagkquiz.core.data.UserStore
import com.renvenia.ekagratagkquiz.main.data.firebase_dto.PreparationDto
import com.renvenia.ekagratagkquiz.main.domain.models.PreparationModel
import com.renvenia.ekagratagkquiz.main.domain.repository.PreparationRepository
import kotlinx.coroutines.tasks.await
import java.io.File
import javax.inject.Inject

class PreparationRepositoryImpl @Inject constructor(
    private val storage: FirebaseStorage,
    private val fireStore: FirebaseFirestore,
    private val store: UserStore,
    private val context: Context
) : PreparationRepository {

    /**
     * The record sits at "preparation/<quizId>"; a missing document gives null.
     */
    override suspend fun getPreparation(quizId: String): PreparationModel? =
        fireStore.document("$PREPARATION/$quizId").get().await()
            .toObject(PreparationDto::class.java)?.toModel()

    override suspend fun downloadPdf(preparation: PreparationModel): File {
        // The file name comes from the preparation id, so every download of one record targets the
        // same local path.
        val file = File(context.filesDir, "pdf/${preparation.id}.pdf")
        // getFile needs the pdf directory to exist; mkdirs returns false without harm when it
        // already does.
        file.parentFile?.mkdirs()
        // A record without a Storage path throws IllegalStateException before any network call is
        // made.
        storage.getReference(preparation.path ?: error("No PDF for ${preparation.subject}"))
            .getFile(file).await()
        return file
    }
}

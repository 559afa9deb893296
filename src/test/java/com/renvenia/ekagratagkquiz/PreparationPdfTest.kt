/*
 * Covers opening a quiz's preparation PDF. The test stores a PDF in FirebaseStorage, points a
 * preparation document at it, and walks from the quiz through two Download PDF taps. On success,
 * the file must be copied into the app's files dir and a viewer intent started through
 * FileProvider. When the file is missing, an error must be shown and nothing started.
 */
package com.renvenia.ekagratagkquiz

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.content.FileProvider
import com.google.firebase.storage.FirebaseStorage
import com.renvenia.ekagratagkquiz.main.data.firebase_dto.PreparationDto
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PreparationPdfTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Before
    fun setUp() {
        clearStore()
        setAdmin(false)
        // FileProvider keeps the roots it found first for the JVM, but each test has its own files dir.
        FileProvider::class.java.getDeclaredField("sCache").run { isAccessible = true; (get(null) as HashMap<*, *>).clear() }
    }

    @After
    fun tearDown() = closeApp()

    /** A quiz whose preparation entry points at pdfs/<uid>.pdf; the PDF is stored when bytes are given. */
    private fun addQuizWithPdf(uid: String, subject: String, bytes: ByteArray?) {
        val ref = FirebaseStorage.getInstance().reference.child("pdfs/$uid.pdf")
        // With null bytes nothing is uploaded, which sets up the missing-file case.
        bytes?.let { ref.putBytes(it).result }
        addQuiz("quizes/$uid", subject, pdf = "file:///pdfs/$uid.pdf")
        // The entry's subject is shown as "<subject> notes", and its path is the storage path of
        // the PDF.
        db.document("preparation/$uid").set(PreparationDto(subject = "$subject notes", path = ref.path)).result
        launchApp()
        rule.onNodeWithText(subject).performClick()
        // The first tap leads to the page that lists "<subject> notes"; the second tap, on that
        // page, starts the download.
        rule.onNodeWithText("Download PDF").performClick()
        rule.onNodeWithText("$subject notes").assertExists()
        rule.onNodeWithText("Download PDF").performClick()
    }

    @Test
    fun downloadedPdfIsCopiedIntoTheAppAndOpenedInAViewer() {
        val bytes = "%PDF-1.4 notes".toByteArray()
        addQuizWithPdf("qp", "Physics", bytes)
        rule.waitForIdle()
        // The bytes land in pdf/qp.pdf under filesDir.
        assertArrayEquals(bytes, File(context.filesDir, "pdf/qp.pdf").readBytes())
        val intent = shadowOf(context as Application).nextStartedActivity
        // A VIEW intent of type application/pdf must point at the copy through the package's
        // fileprovider authority.
        assertEquals(listOf(Intent.ACTION_VIEW, "application/pdf", "content://${context.packageName}.fileprovider/files/pdf/qp.pdf"),
            listOf(intent.action, intent.type, intent.data.toString()))
    }

    @Test
    fun missingPdfIsReportedAndNothingOpens() {
        addQuizWithPdf("qm", "Maths", null)
        // substring = true matches any text that contains Download failed.
        rule.onNodeWithText("Download failed", substring = true).assertExists()
        assertNull(shadowOf(context as Application).nextStartedActivity)
    }
}

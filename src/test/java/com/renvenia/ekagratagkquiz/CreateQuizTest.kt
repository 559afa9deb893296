/*
 * Tests the admin's Create Quiz form end to end. Fields are typed in, and an image and a PDF are
 * picked through intents answered via Robolectric's activity shadow before the form is submitted.
 * The checks then read the created documents back by subject from db, and the uploaded image from
 * FirebaseStorage. Each test sets app from launchApp, so pick can reach the activity.
 */
package com.renvenia.ekagratagkquiz

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import com.google.firebase.storage.FirebaseStorage
import org.junit.Assert.*
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class CreateQuizTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @After
    fun tearDown() = closeApp()
    private lateinit var app: ActivityScenario<MainActivity>

    @Before
    fun setUp() {
        clearStore()
        setAdmin(true)
    }

    private fun text(s: String) = rule.onNodeWithText(s)

    private fun openForm() {
        app = launchApp()
        // Waits for the Create Quiz entry before tapping it, using waitUntil's default timeout.
        rule.waitUntil { rule.onAllNodesWithText("Create Quiz").fetchSemanticsNodes().isNotEmpty() }
        text("Create Quiz").performClick()
    }

    /** Taps the picker button and hands back uri, or cancels the picker when it is null. */
    private fun pick(button: String, uri: Uri?) {
        text(button).performClick()
        app.onActivity {
            val started = shadowOf(it).nextStartedActivityForResult
            // Both pickers must use ACTION_GET_CONTENT.
            assertEquals(Intent.ACTION_GET_CONTENT, started.intent.action)
            // A cancelled pick returns RESULT_CANCELED with no data intent.
            shadowOf(it).receiveResult(started.intent, if (uri == null) Activity.RESULT_CANCELED else Activity.RESULT_OK,
                uri?.let { u -> Intent().setData(u) })
        }
    }

    /**
     * Submits the form and waits for it to close: a test that ends while it closes left the next
     * test's Home with an image never idle under Robolectric.
     */
    private fun create() {
        text("Create").performClick()
        rule.waitUntil { rule.onAllNodesWithText("Create").fetchSemanticsNodes().isEmpty() }
    }

    /**
     * Writes the bytes to a cache file and returns its file URI for the picker result.
     */
    private fun file(name: String, bytes: ByteArray) = Uri.fromFile(File(context.cacheDir, name).apply { writeBytes(bytes) })

    /**
     * Maps the documents under path by their subject field; when a subject repeats, only the last
     * document is kept.
     */
    private fun quizzes(path: String) = db.collection(path).get().result.documents.associateBy { it.getString("subject") }

    @Test
    fun createsQuizWithImageAndPdfAndASectionThatShowOnHome() {
        openForm()
        text("Subject").performTextInput("Physics")
        text("Description").performTextInput("Forces")
        // The image bytes 1, 2 and 3 are read back from storage at the end.
        pick("Add image", file("pic.png", byteArrayOf(1, 2, 3)))
        pick("Add PDF", file("notes.pdf", byteArrayOf(4, 5)))
        rule.onNodeWithContentDescription("Quiz image").assertExists()
        text("notes.pdf").assertExists()
        create()
        text("Physics").assertExists()
        // The second quiz is started from Home without relaunching.
        text("Create Quiz").performClick()
        text("Subject").performTextInput("Europe")
        // This is the form's one toggleable node; the stored document below has section = true.
        rule.onNode(isToggleable()).performClick()
        create()
        text("Europe").assertExists()
        text("Physics").assertExists()

        val docs = quizzes("quizes")
        val physics = docs.getValue("Physics")
        val europe = docs.getValue("Europe")
        // Physics was created without the toggle, so its section field is stored as false.
        assertEquals(listOf("Forces", false), listOf(physics.getString("desc"), physics.getBoolean("section")))
        assertEquals(true, europe.getBoolean("section"))
        // No image was picked for Europe, so its image field is null.
        assertNull(europe.getString("image"))
        val image = FirebaseStorage.getInstance().reference.child("quizes/${physics.id}/image")
        // The quiz's image field must equal the download URL of the file uploaded under
        // quizes/<id>/image.
        assertEquals(physics.getString("image"), image.downloadUrl.result.toString())
        // The download URL's path is read as a local file, and it must hold the picked bytes.
        assertArrayEquals(byteArrayOf(1, 2, 3), File(image.downloadUrl.result.path!!).readBytes())
        // The PDF is recorded in a separate preparation/<id> document, whose path names
        // quizes/<id>/quiz.pdf.
        assertEquals("quizes/${physics.id}/quiz.pdf", db.document("preparation/${physics.id}").get().result.getString("path"))
    }

    @Test
    fun quizCreatedInsideASectionLandsInIt() {
        addQuiz("quizes/s1", "Europe", section = true)
        app = launchApp()
        rule.waitUntil { rule.onAllNodesWithText("Create Quiz").fetchSemanticsNodes().isNotEmpty() }
        text("Europe").performClick()
        text("Create Quiz").performClick()
        // The form's title names the section it was opened from.
        text("New quiz in Europe").assertExists()
        text("Subject").performTextInput("Alps")
        create()
        text("Alps").assertExists()
        // Alps is stored in the section's quizes subcollection, and the top level still holds only
        // Europe.
        assertEquals(setOf("Alps"), quizzes("quizes/s1/quizes").keys)
        assertEquals(setOf("Europe"), quizzes("quizes").keys)
    }

    @Test
    fun emptySubjectWritesNothingAndCancelledOrRemovedFilesLeaveNone() {
        openForm()
        // Taps Create directly instead of calling create(), because the form has to stay open
        // here.
        text("Create").performClick()
        text("Subject can't be empty").assertExists()
        text("New quiz").assertExists()
        // Nothing was written to quizes.
        assertEquals(0, db.collection("quizes").get().result.size())

        text("Subject").performTextInput("Maths")
        // Typing a subject clears the error.
        text("Subject can't be empty").assertDoesNotExist()
        // A cancelled image pick leaves Add image shown.
        pick("Add image", null)
        pick("Add PDF", file("a.pdf", byteArrayOf(1)))
        // Removing the picked PDF brings back Add PDF.
        rule.onNodeWithContentDescription("Remove added pdf").performClick()
        text("Add image").assertExists()
        text("Add PDF").assertExists()
        text("Maths").assertExists()
        create()
        val maths = quizzes("quizes").getValue("Maths")
        // Neither file was kept, so both image and pdf are null.
        assertEquals(listOf(null, null), listOf(maths.getString("image"), maths.getString("pdf")))
    }
}

/*
 * Drives an admin's deletion of quiz questions and whole quizzes through the UI, then checks the
 * store and file storage. Each test seeds data through db, FirebaseStorage and the addQuiz and
 * addQuestion helpers, launches the app and deletes through menus and confirm dialogs. It then
 * asserts both what the screen shows and what remains stored. Cancel paths are tried as well, to
 * prove that a declined dialog changes nothing.
 */
package com.renvenia.ekagratagkquiz

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.google.firebase.storage.FirebaseStorage
import com.renvenia.ekagratagkquiz.main.data.firebase_dto.QuestionsDto
import com.renvenia.ekagratagkquiz.main.data.firebase_dto.QuizDto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Runs with a 411dp-wide, 1400dp-tall screen configuration.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class ContributedQuestionsTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @After
    fun tearDown() = closeApp()

    @Before
    fun setUp() {
        clearStore()
        setAdmin(true)
    }

    /**
     * Reads the question texts of quizes/<quizId>/questions. The path uses only the id, so the
     * questions of a quiz inside a section are also read here, as the p1 test does.
     */
    private fun questions(quizId: String) =
        db.collection("quizes/$quizId/questions").get().result.documents.map { it.getString("question") }

    /**
     * Opens the quiz menu, picks delete, then taps confirm, which is either Accept or Cancel.
     */
    private fun deleteQuiz(confirm: String) {
        rule.onNodeWithContentDescription(context.getString(R.string.more_dots_content_description)).performClick()
        rule.onNodeWithText(context.getString(R.string.common_name_delete_quiz)).performClick()
        rule.onNodeWithText(confirm).performClick()
    }

    /**
     * Polls for up to 20 seconds until some node shows the text; used after a quiz delete, before
     * the Home list is checked.
     */
    private fun waitFor(text: String) =
        rule.waitUntil(20_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun adminDeletesAQuestionThenTheWholeQuiz() {
        val files = FirebaseStorage.getInstance().reference
        // Files are uploaded and their download URLs are stored in the quiz, so the test can check
        // that deleting the quiz removes them too.
        val image = files.child("quizes/q1/image").apply { putBytes(byteArrayOf(1)).result }
        val pdf = files.child("preparation/q1").apply { putBytes(byteArrayOf(2)).result }
        db.document("quizes/q1").set(
            QuizDto(subject = "Maths", image = "${image.downloadUrl.result}", pdf = "${pdf.downloadUrl.result}")
        ).result
        // Questions are stored with a TEXT: prefix, while the screen shows only Q1, Q2 and Q3, as
        // the next asserts expect.
        listOf("Q1", "Q2", "Q3").forEach { addQuestion("q1", QuestionsDto(question = "TEXT:$it")) }
        launchApp()
        rule.onNodeWithText("Maths").performClick()
        listOf("Q1", "Q2", "Q3").forEach { rule.onNodeWithText(it).assertExists() }

        // Index 1 is the second delete icon, the one for Q2.
        rule.onAllNodesWithContentDescription("delete")[1].performClick()
        rule.onNodeWithText("Cancel").performClick()
        rule.onNodeWithText("Q2").assertExists()
        // After Cancel, the store still holds all three questions.
        assertEquals(listOf("TEXT:Q1", "TEXT:Q2", "TEXT:Q3"), questions("q1"))
        rule.onAllNodesWithContentDescription("delete")[1].performClick()
        rule.onNodeWithText("Accept").performClick()
        rule.onNodeWithText("Q2").assertDoesNotExist()
        rule.onNodeWithText("Q3").assertExists()
        assertEquals(listOf("TEXT:Q1", "TEXT:Q3"), questions("q1"))

        deleteQuiz("Accept")
        waitFor("No quizzes yet")
        rule.onNodeWithText("Maths").assertDoesNotExist()
        assertFalse(db.document("quizes/q1").get().result.exists())
        assertEquals(listOf<String>(), questions("q1"))
        // Once the files are removed, their download URL tasks no longer succeed.
        assertFalse(image.downloadUrl.isSuccessful)
        assertFalse(pdf.downloadUrl.isSuccessful)
    }

    @Test
    fun aQuizInASectionIsDeletedAtItsOwnPathWithItsQuestions() {
        // Section s1 holds p1, whose questions are written under quizes/p1/questions.
        addQuiz("quizes/s1", "Science", section = true)
        addQuiz("quizes/s1/quizes/p1", "Physics")
        addQuestion("p1", QuestionsDto(question = "TEXT:Force?"))
        launchApp()
        rule.onNodeWithText("Science").performClick()
        rule.onNodeWithText("Physics").performClick()
        rule.onNodeWithText("Force?").assertExists()

        deleteQuiz("Cancel")
        rule.onNodeWithText("Force?").assertExists()
        assertTrue(db.document("quizes/s1/quizes/p1").get().result.exists())
        deleteQuiz("Accept")
        waitFor("No quizzes yet")
        rule.onNodeWithText("Physics").assertDoesNotExist()
        assertFalse(db.document("quizes/s1/quizes/p1").get().result.exists())
        assertEquals(listOf<String>(), questions("p1"))
        // Deleting a quiz leaves its enclosing section in place.
        assertTrue(db.document("quizes/s1").get().result.exists())
    }
}

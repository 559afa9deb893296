/*
 * Checks the Home tab over a fixed set of data: two plain quizzes, one of which (History) has a
 * PDF, and a Geography section that holds Rivers. The first test runs as a regular user. It covers
 * the grid and list switch, opening a section, the quiz dialog with and without a PDF, and
 * starting a quiz. The second test runs as admin. It deletes a quiz and then a section by long
 * press, and confirms that the stored documents went with them.
 */
package com.renvenia.ekagratagkquiz

import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.renvenia.ekagratagkquiz.main.data.firebase_dto.QuestionsDto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class HomeTabTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Before
    fun setUp() {
        clearStore()
        addQuiz("quizes/q1", "Algebra")
        addQuiz("quizes/q2", "History", pdf = "file:///history.pdf")
        addQuiz("quizes/s1", "Geography", section = true)
        addQuiz("quizes/s1/quizes/q3", "Rivers")
    }

    private fun text(s: String) = rule.onNodeWithText(s)

    /** How many columns the three top-level cards take. */
    private fun columns() = listOf("Algebra", "History", "Geography")
        .map { text(it).getUnclippedBoundsInRoot().left }.toSet().size

    @Test
    fun showsQuizzesTogglesStyleStartsQuizAndOpensSection() {
        setAdmin(false)
        addQuestion("q1", QuestionsDto(question = "TEXT:2+2?"))
        // Closed at the end, so the running quiz's timer does not outlive the test.
        launchApp().use {
            // Rivers sits inside the section, so it is not shown at the top level.
            text("Rivers").assertDoesNotExist()
            assertEquals(2, columns())
            rule.onNodeWithContentDescription("List Style").performClick()
            assertEquals(1, columns())
            rule.onNodeWithContentDescription("Grid Style").performClick()
            assertEquals(2, columns())

            text("Geography").performClick()
            text("Rivers").assertExists()
            text("Algebra").assertDoesNotExist()
            rule.onNodeWithContentDescription("Back").performClick()

            // History has a pdf, so its dialog offers Download PDF; cancelling the dialog must not
            // start anything.
            text("History").performClick()
            text("Download PDF").assertExists()
            text("Cancel").performClick()
            text("Start Quiz").assertDoesNotExist()
            text("Algebra").performClick()
            // Opening Algebra adds a second node with its name.
            rule.onAllNodesWithText("Algebra").assertCountEquals(2)
            text("Download PDF").assertDoesNotExist()
            text("Start Quiz").performClick()
            // The timer text shows that the quiz is running and that Home has been left.
            text("Quiz will end in : ").assertExists()
            text("Quizzes you can take.").assertDoesNotExist()
        }
    }

    @Test
    fun adminLongPressAndConfirmDeletesQuiz() {
        setAdmin(true)
        addQuestion("q2", QuestionsDto(question = "TEXT:When?"))
        launchApp().use {
            // Waits for Create Quiz to appear before the first long press.
            rule.waitUntil { rule.onAllNodesWithText("Create Quiz").fetchSemanticsNodes().isNotEmpty() }
            text("History").performTouchInput { longClick() }
            // The first long press is cancelled and must change nothing, so it is repeated.
            text("Cancel").performClick()
            text("History").performTouchInput { longClick() }
            text("Delete quiz").assertExists()
            text("Accept").performClick()
            text("History").assertDoesNotExist()
            text("Algebra").assertExists()
            assertFalse(db.document("quizes/q2").get().result.exists())
            assertEquals(0, db.collection("quizes/q2/questions").get().result.size())
            // q1 and s1 remain at the top level.
            assertEquals(2, db.collection("quizes").get().result.size())
            // A deleted section takes the quizzes it holds with it.
            text("Geography").performTouchInput { longClick() }
            text("Accept").performClick()
            assertFalse(db.document("quizes/s1/quizes/q3").get().result.exists())
        }
    }
}

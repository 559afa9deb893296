/*
 * Robolectric Compose test of the results screens, fed by documents written straight into the
 * in-memory Firestore before launch. setUp empties that store and clears the admin flag, so the
 * test sees only what it writes. It reads the all-results list first. It then opens one quiz's
 * results from a fresh attempt's result view, deletes one result there and checks the store
 * afterward.
 */
package com.renvenia.ekagratagkquiz

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.renvenia.ekagratagkquiz.contribute_quiz.domain.model.QuestionOption
import com.renvenia.ekagratagkquiz.main.data.firebase_dto.CreateQuizResultsDto
import com.renvenia.ekagratagkquiz.main.data.firebase_dto.QuestionsDto
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ResultsTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Before
    fun setUp() {
        clearStore()
        setAdmin(false)
    }

    @After
    fun tearDown() = closeApp()

    private fun addResult(id: String, quiz: String, title: String, user: String, marks: Double, correct: Int = 2) {
        // The fixed 4 and 3 show as Total 4 and Attempted 3 in the list; .result reads at once
        // because the store's Tasks come back completed.
        db.document("results/$id").set(CreateQuizResultsDto(db.document("quizes/$quiz"), title, "u", user, 4, correct, marks, 3)).result
    }

    @Test
    fun resultsOfAllQuizzesAndOfOneQuizAreShownAndDeleted() {
        addQuiz("quizes/qa", "Alpha")
        addQuestion("qa", QuestionsDto(question = "TEXT:One?", options = listOf(QuestionOption("TEXT:Yes", true))))
        addResult("r1", "qa", "Alpha", "Asha", 5.0)
        addResult("r2", "qa", "Alpha", "Bina", 3.0)
        // Chen's result belongs to quiz qb, so it must show in the all-results list but not among
        // Alpha's results.
        addResult("r3", "qb", "Beta", "Chen", 4.0, correct = 1)
        launchApp()
        rule.onNodeWithText("Results").performClick()
        listOf("Asha", "Bina", "Chen").forEach { rule.onNodeWithText(it).assertExists() }
        // Only Chen has one correct answer and 4.0 marks, so these exact texts single out his row.
        rule.onNodeWithText("Correct 1 / Attempted 3 / Total 4").assertExists()
        rule.onNodeWithText("Marks: 4.0").assertExists()

        // Alpha's results open from its result view; the new blank attempt scores 0.0, so the order
        // (best marks first) is Asha, Bina, the new one.
        rule.onNodeWithText("Home").performClick()
        rule.onNodeWithText("Alpha").performClick()
        rule.onNodeWithText("Start Quiz").performClick()
        rule.onNodeWithText("Submit").performClick()
        // The screen's own Submit matches the text too; requiring a dialog ancestor picks the
        // confirming button.
        rule.onNode(hasText("Submit") and hasAnyAncestor(isDialog())).performClick()
        rule.onNodeWithText("All results of this quiz").performClick()
        rule.onNodeWithText("Results of Alpha").assertExists()
        rule.onNodeWithText("Chen").assertDoesNotExist()

        rule.onAllNodesWithContentDescription("Delete result")[0].performClick()
        // Cancel must leave the first result, Asha's, in place.
        rule.onNodeWithText("Cancel").performClick()
        // Index 1 is Bina in the best-first order.
        rule.onAllNodesWithContentDescription("Delete result")[1].performClick()
        rule.onNodeWithText("Accept").performClick()
        rule.onNodeWithText("Result deleted").assertExists()
        rule.onNodeWithText("Bina").assertDoesNotExist()
        rule.onNodeWithText("Asha").assertExists()
        rule.onNodeWithText("Chen").assertDoesNotExist()
        // r2 is gone from the store, while r3, never shown on this screen, is untouched; the new
        // attempt's generated id is not checked.
        assertEquals(listOf(true, false, true), listOf("r1", "r2", "r3").map { db.document("results/$it").get().result.exists() })
    }
}

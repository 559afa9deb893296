/*
 * Robolectric Compose tests that take quizzes end to end. Quizzes and questions are written into
 * the in-memory Firestore, the app is launched, and answers are given through the screen. The
 * result screen and the saved result document are then checked. Question and option texts carry a
 * TEXT:, INPUT: or IMAGE: prefix, and the tests check how each kind is answered, scored and shown.
 */
package com.renvenia.ekagratagkquiz

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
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
class TakeQuizTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Before
    fun setUp() {
        clearStore()
        setAdmin(false)
    }

    @After
    fun tearDown() = closeApp()

    /**
     * scores gives the positive, neutral and negative marks, in that order.
     */
    private fun question(text: String, scores: List<Double>, vararg options: QuestionOption) = QuestionsDto(
        question = "TEXT:$text", options = options.toList(),
        positiveScore = scores[0], neutralScore = scores[1], negativeScore = scores[2]
    )

    @Test
    fun answersAreScoredByTheirQuestionsAndTheResultIsSaved() {
        addQuiz("quizes/qa", "History")
        addQuestion("qa", question("Capital of France?", listOf(3.0, 0.25, -2.0), QuestionOption("INPUT:Paris", true)))
        addQuestion("qa", question("Largest planet?", listOf(2.0, 0.75, -1.5),
            QuestionOption("TEXT:Jupiter", true), QuestionOption("TEXT:Mars")))
        addQuestion("qa", question("Oldest city?", listOf(5.0, 0.5, -4.0),
            QuestionOption("TEXT:Rome"), QuestionOption("TEXT:Jericho", true)))
        val app = launchApp()
        rule.onNodeWithText("History").performClick()
        rule.onNodeWithText("Start Quiz").performClick()

        // The INPUT option is the only text field; " paris " must count as right against Paris, so
        // case and outer spaces are expected not to matter.
        rule.onNode(hasSetTextAction()).performTextInput(" paris ")
        rule.onNodeWithText("Jupiter").performClick()
        // The later pick replaces Jupiter, so the second question ends up wrong.
        rule.onNodeWithText("Mars").performClick()
        rule.onNodeWithText("Jericho").performClick()
        // Each question has its own Clear selection, in order, so index 2 empties the third answer
        // after Jericho was picked.
        rule.onAllNodesWithText("Clear selection")[2].performScrollTo().performClick()
        // Two of the three questions are still answered after the clear.
        rule.onNodeWithText("2/3").assertExists()

        // Back is sent straight to the dispatcher; the quiz must refuse it and stay open.
        app.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        rule.onNodeWithText("Going back is not allowed during the quiz.").assertExists()
        rule.onNodeWithText("Submit").performClick()
        // Continue closes the confirmation without submitting.
        rule.onNodeWithText("Continue").performClick()
        rule.onNodeWithText("Submit Quiz").assertDoesNotExist()
        rule.onNodeWithText("Submit").performClick()
        // The dialog ancestor picks the confirming Submit over the screen's own.
        rule.onNode(hasText("Submit") and hasAnyAncestor(isDialog())).performClick()

        // right 3.0, wrong -1.5, blank 0.5
        rule.onNodeWithText("Score: 2.0").assertExists()
        rule.onNodeWithText("Your answer: Mars").assertExists()
        // single() fails unless exactly one result was saved, which setUp's emptied store allows.
        val saved = db.collection("results").get().result.documents.single().toObject(CreateQuizResultsDto::class.java)!!
        // That is 1 correct, 2 attempted, 3 questions, and marks 3.0 - 1.5 + 0.5 = 2.0.
        assertEquals(listOf("quizes/qa", 2.0, 1, 2, 3),
            listOf(saved.quizId?.path, saved.totalMarks, saved.correctAnswer, saved.attemptedAnswer, saved.totalQuestions))
    }

    @Test
    fun theResultShowsAnImageQuestionAndAnImageAnswerAsPictures() {
        val (question, right, wrong) = listOf("q", "a", "b").map { "file:///images/$it.png" }
        addQuiz("quizes/qi", "Flags")
        addQuestion("qi", QuestionsDto(question = "IMAGE:$question",
            options = listOf(QuestionOption("IMAGE:$right", true), QuestionOption("IMAGE:$wrong"))))
        launchApp()
        rule.onNodeWithText("Flags").performClick()
        rule.onNodeWithText("Start Quiz").performClick()
        // Image options are found by their content description, which is built from the URL.
        rule.onNodeWithContentDescription("Option image url :$right").performClick()
        rule.onNodeWithText("Submit").performClick()
        rule.onNode(hasText("Submit") and hasAnyAncestor(isDialog())).performClick()

        // No scores are set on this question, and one right answer gives 1.0.
        rule.onNodeWithText("Score: 1.0").assertExists()
        rule.onNodeWithContentDescription("Question image url :$question").assertExists()
        rule.onNodeWithContentDescription("Your answer image url :$right").assertExists()
        // No text on the screen may still show the IMAGE: prefix.
        rule.onAllNodesWithText("IMAGE:", substring = true).assertCountEquals(0)
    }
}

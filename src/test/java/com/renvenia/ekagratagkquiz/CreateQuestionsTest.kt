/*
 * Exercises the admin screen that adds questions to quiz q1. Cards are filled in by hand or built
 * from an uploaded spreadsheet, then submitted and read back from quizes/q1/questions. Each test
 * starts from a cleared store with admin on and a Maths quiz. It opens the screen through
 * openAddQuestions, which also keeps the ActivityScenario for tearDown and for Robolectric's
 * activity shadows. The helpers find nodes by visible text, so they depend on exact labels such as
 * "Question", "Option 1" and "Score". xlsx builds a small workbook in memory, which is registered
 * with the shadow content resolver and returned through the file picker's result.
 */
package com.renvenia.ekagratagkquiz

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import com.renvenia.ekagratagkquiz.contribute_quiz.domain.model.QuestionOption
import com.renvenia.ekagratagkquiz.main.data.firebase_dto.QuestionsDto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
class CreateQuestionsTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Set only by openAddQuestions. tearDown closes it, so every test must open the screen first.
     */
    private lateinit var app: ActivityScenario<MainActivity>

    /** An activity left open can keep the next test's Compose from getting idle. */
    @After
    fun tearDown() {
        app.close()
    }

    @Before
    fun setUp() {
        clearStore()
        setAdmin(true)
        addQuiz("quizes/q1", "Maths")
    }

    /**
     * Sends a real touch at the node's centre, unlike tap, so it reaches whatever lies on top
     * there.
     */
    private fun click(text: String) = rule.onNodeWithText(text).performClick()

    /** Taps a node of the card list by its click action: the Submit button may lie over it. */
    private fun tap(node: SemanticsNodeInteraction) = node.performSemanticsAction(SemanticsActions.OnClick)

    private fun tap(text: String) = tap(rule.onNodeWithText(text))

    /**
     * The button can sit below the visible part of the list, so the list is scrolled to it first.
     */
    private fun addCard() {
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Add Question"))
        tap("Add Question")
    }

    private fun waitFor(text: String) =
        rule.waitUntil(20_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Reads every stored question and blanks its id, so comparisons ignore the generated document
     * ids.
     */
    private fun stored() =
        db.collection("quizes/q1/questions").get().result.toObjects(QuestionsDto::class.java).map { it.copy(id = "") }

    /**
     * Launches the app, opens the Maths quiz and its Add question screen, and keeps the scenario
     * in app.
     */
    private fun openAddQuestions() = launchApp().also {
        app = it
        click("Maths")
        click("Add question")
    }

    /** Types the question of the editable card and adds its text options. */
    private fun write(question: String, vararg options: String) {
        rule.onNodeWithText("Question").performTextInput(question)
        // Each tap of + Text option adds a field labelled Option n, with n counting from 1; for
        // example, the second option goes into Option 2.
        options.forEachIndexed { i, option ->
            tap("+ Text option")
            rule.onNodeWithText("Option ${i + 1}").performTextInput(option)
        }
    }

    /** Edits the score shown as from on the i-th card that shows it. */
    private fun score(from: String, to: String, i: Int = 0) {
        // Several cards can show the same default value, so the i-th node that shows it is tapped
        // to open the score editor; the value is then replaced and saved.
        tap(rule.onAllNodesWithText(from)[i])
        rule.onNodeWithText("Score").performTextReplacement(to)
        click("Save")
    }

    @Test
    fun adminAddsTwoQuestionsThatAreStoredAndListed() {
        openAddQuestions()
        // The edited scores of a removed card must not pass to the card that takes its place.
        addCard()
        // Sets the first card's score to 5. That card is removed next, so the remaining card must
        // still show 1.0 for the following score call to find it.
        score("1.0", "5")
        tap(rule.onAllNodesWithContentDescription("Remove question")[0])
        write("2+2?", "Three", "Four")
        score("1.0", "3")
        // This is the one toggleable node; the expected record has isRequired = true.
        tap(rule.onNode(isToggleable()))
        tap("Done")
        // After Done, tapping an option's text marks it; the expected record has Four as the
        // correct option.
        tap("Four")
        addCard()
        write("Capital?", "Paris", "Rome", "Oslo")
        // Removes the last option, Oslo, so only Paris and Rome are stored.
        tap(rule.onAllNodesWithContentDescription("close").onLast())
        // Index 1 is used because both cards show the default -1.0, and the second one belongs to
        // Capital?.
        score("-1.0", "-2", 1)
        tap("Done")
        tap("Paris")
        click("Submit")
        // Waits up to 20 seconds for the text *2+2? before the store is read.
        waitFor("*2+2?")
        // Scrolling fails if Capital? is not listed, so this also checks that the second question
        // is there.
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Capital?"))
        // Fields left at their defaults, such as the first question's negative score, are compared
        // against the DTO's default values.
        assertEquals(
            listOf(
                QuestionsDto(
                    question = "TEXT:2+2?", isRequired = true, positiveScore = 3.0,
                    options = listOf(QuestionOption("TEXT:Three"), QuestionOption("TEXT:Four", true))
                ),
                QuestionsDto(
                    question = "TEXT:Capital?", negativeScore = -2.0,
                    options = listOf(QuestionOption("TEXT:Paris", true), QuestionOption("TEXT:Rome"))
                )
            ),
            stored()
        )
    }

    @Test
    fun emptyQuestionOrOptionAndBadScoresSendNothing() {
        openAddQuestions()
        write("2+2?")
        // Adds an option and leaves it empty.
        tap("+ Text option")
        // The second card is left with an empty question.
        addCard()
        // x is not a number; the next line expects Positive Score to be shown still after Save.
        score("1.0", "x", 1)
        rule.onNodeWithText("Positive Score").assertExists()
        click("Cancel")
        click("Submit")
        rule.onNodeWithText("Question can't be empty").assertExists()
        rule.onNodeWithText("Option can't be empty").assertExists()
        // Validation failed, so nothing reached quizes/q1/questions.
        assertTrue(stored().isEmpty())
    }

    @Test
    fun anXlsxFileGivesOneCardPerRow() {
        openAddQuestions()
        // onNodeWithContentDescription requires exactly one such node, so this removes the single
        // starting card and leaves the spreadsheet rows as the only cards.
        tap(rule.onNodeWithContentDescription("Remove question"))
        // The last clickable node beside the Questions text opens the menu that holds Add via
        // Excel.
        rule.onAllNodes(hasClickAction() and hasAnySibling(hasText("Questions"))).onLast().performClick()
        click("Add via Excel")
        val uri = Uri.parse("content://test/questions.xlsx")
        // Each row is a question, its options and then a whole number. The expected result below
        // drops the blank options and uses that number to mark the correct option by position: 2
        // gives Four and 1 gives Paris. The bytes are registered for the URI before the picker
        // hands it back.
        shadowOf(context.contentResolver).registerInputStream(
            uri,
            ByteArrayInputStream(xlsx(listOf("2+2?", "3", "4", "", "", "2"), listOf("Capital?", "Paris", "Rome", "Oslo", "Bern", "1")))
        )
        // Lets the picker launch settle before the started activity is read.
        rule.waitForIdle()
        app.onActivity {
            // Takes the launch the app made for a result, which must be the OPEN_DOCUMENT picker.
            val picker = shadowOf(it).nextStartedActivityForResult
            assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
            // Delivers the URI back as the picker's result.
            shadowOf(it).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
        }
        waitFor("2+2?")
        click("Submit")
        waitFor("Add question")
        // Turns each stored question into its option texts, with * after the correct one.
        val options = stored().map { q -> q.options.map { "${it.option}${if (it.isCorrect) "*" else ""}" } }
        assertEquals(listOf(listOf("TEXT:3", "TEXT:4*"), listOf("TEXT:Paris*", "TEXT:Rome", "TEXT:Oslo", "TEXT:Bern")), options)
    }

    @Test
    fun oneRequestOpensTheFilePickerOnce() {
        openAddQuestions()
        write("2+2?", "3", "4")
        rule.onAllNodes(hasClickAction() and hasAnySibling(hasText("Questions"))).onLast().performClick()
        click("Add via Excel")
        // The picker is left unanswered, and Submit still sends the hand-written card; the wait is
        // for the quiz page's Add question text.
        click("Submit")
        waitFor("Add question")
        app.onActivity {
            // Each read takes the next recorded launch, so a null second read proves that only one
            // picker was started.
            assertEquals(Intent.ACTION_OPEN_DOCUMENT, shadowOf(it).nextStartedActivityForResult.intent.action)
            assertEquals(null, shadowOf(it).nextStartedActivityForResult)
        }
    }

    /** A minimal .xlsx: one sheet, text cells inline, whole numbers as number cells. */
    private fun xlsx(vararg rows: List<String>): ByteArray {
        // Row r and column c give cell references such as C1 for r = 0 and c = 2, since 'A' + 2 is
        // 'C'. Only columns A to Z can be named this way.
        val sheet = rows.withIndex().joinToString("") { (r, row) ->
            "<row r=\"${r + 1}\">" + row.withIndex().joinToString("") { (c, v) ->
                val ref = "${'A' + c}${r + 1}"
                // Whole numbers such as 3 become number cells; anything else, including an empty
                // string, becomes an inline string cell.
                if (v.toIntOrNull() != null) "<c r=\"$ref\"><v>$v</v></c>"
                else "<c r=\"$ref\" t=\"inlineStr\"><is><t>$v</t></is></c>"
            } + "</row>"
        }
        // Namespace for the r:id attribute, which ties the workbook's sheet to the relationship
        // with Id s; that relationship points at sheet.xml inside xl/.
        val rel = "http://schemas.openxmlformats.org/officeDocument/2006/relationships"
        val bytes = ByteArrayOutputStream()
        // Each map entry becomes one zip entry holding its XML. use closes the stream, which
        // writes the zip's central directory before the bytes are read.
        ZipOutputStream(bytes).use { zip ->
            mapOf(
                "[Content_Types].xml" to "<Types/>",
                "xl/workbook.xml" to "<workbook xmlns:r=\"$rel\"><sheets><sheet name=\"S\" sheetId=\"1\" r:id=\"s\"/></sheets></workbook>",
                "xl/_rels/workbook.xml.rels" to "<Relationships><Relationship Id=\"s\" Target=\"sheet.xml\"/></Relationships>",
                "xl/sheet.xml" to "<worksheet><sheetData>$sheet</sheetData></worksheet>"
            ).forEach { (name, xml) -> zip.putNextEntry(ZipEntry(name)); zip.write(xml.toByteArray()) }
        }
        return bytes.toByteArray()
    }
}

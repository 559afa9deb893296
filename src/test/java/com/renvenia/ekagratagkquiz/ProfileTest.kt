/*
 * Robolectric Compose tests of the Profile screen, run through the real MainActivity and checked
 * against the app's preferences DataStore. Each test starts from no stored name and no
 * subscription, launches the app itself and leaves closing it to tearDown. Card taps are checked
 * by taking the Intents they started off the Robolectric shadow one at a time. A rename is checked
 * three ways: its snackbar, the name on screen and the value read back from DataStore.
 */
package com.renvenia.ekagratagkquiz

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.datastore.preferences.core.edit
import com.renvenia.ekagratagkquiz.core.data.UserStore
import com.renvenia.ekagratagkquiz.core.data.dataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private lateinit var app: ActivityScenario<MainActivity>

    @After
    fun tearDown() = closeApp()

    @Before
    fun setUp() = runBlocking<Unit> {
        // Runs before the launch, so the screen's first read sees no name and an unsubscribed
        // user.
        context.dataStore.edit { it.remove(UserStore.USER_NAME); it[UserStore.SUBSCRIPTION] = false }
    }

    private fun stored() = runBlocking { context.dataStore.data.first()[UserStore.USER_NAME] }

    /**
     * Polls for up to 20 seconds for a node whose whole text equals text; waitUntil throws if none
     * shows by then.
     */
    private fun waitFor(text: String) =
        rule.waitUntil(20_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun started(): Intent {
        rule.waitForIdle()
        var intent: Intent? = null
        // nextStartedActivity removes the Intent it returns, so each call gives the next one
        // started; the !! fails the test if nothing was started.
        app.onActivity { intent = shadowOf(it).nextStartedActivity }
        return intent!!
    }

    private fun openDialog(button: String, name: String) {
        rule.onNodeWithText(button).performScrollTo().performClick()
        rule.onNodeWithText("Name").performTextInput(name)
    }

    private fun rename(button: String, name: String) {
        openDialog(button, name)
        rule.onNodeWithText("Submit").performClick()
        waitFor("Name changed to $name")
        // The match is on exact text, so the snackbar ("Name changed to Asha" is not "Asha") does
        // not count; this waits for the name itself.
        waitFor(name)
        assertEquals(name, stored())
    }

    @Test
    fun nameIsStoredShownAndReplacedAndCardsStartTheirIntents() {
        app = launchApp()
        rule.onNodeWithText("Profile").performClick()
        rule.onNodeWithText("No name set").assertExists()
        rule.onNodeWithText("Subscribe for", substring = true).assertExists()
        rule.onNodeWithText("Connect With Us").performScrollTo().performClick()
        assertEquals(Uri.parse("https://t.me/example_channel"), started().data)
        rule.onNodeWithText("Share the app").performScrollTo().performClick()
        val chooser = started()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(
            "https://play.google.com/store/apps/details?id=${context.packageName}",
            send.getStringExtra(Intent.EXTRA_TEXT)
        )
        // Snackbars stay up here, over the cards, so the intents are checked first.
        rename("Set", "Asha")
        // Once a name is stored, the test reaches the dialog through Change instead of Set.
        rename("Change", "Ravi")
        // Checks that the new name replaced the old one rather than showing beside it.
        rule.onNodeWithText("Asha").assertDoesNotExist()
    }

    @Test
    fun cancelOrBlankNameKeepsTheStoredNameAndPaidShowsManage() {
        // Stored before launch, so the screen's first read already has a name.
        runBlocking { context.dataStore.edit { it[UserStore.USER_NAME] = "Old" } }
        app = launchApp()
        rule.onNodeWithText("Profile").performClick()
        waitFor("Old")
        // Flipped after the screen is up, so Manage Subscription can appear only if the screen
        // follows DataStore changes.
        runBlocking { context.dataStore.edit { it[UserStore.SUBSCRIPTION] = true } }
        waitFor("Manage Subscription")
        rule.onNodeWithText("Manage Subscription").performScrollTo().performClick()
        assertEquals(
            "https://play.google.com/store/account/subscriptions?sku=egq-01&package=${context.packageName}",
            started().dataString
        )
        openDialog("Set", "New")
        rule.onNodeWithText("Cancel").performClick()
        rule.onNodeWithText("Your name").assertDoesNotExist()
        // Submitting right after reopening gives the empty-name error only if the cancelled "New"
        // was not kept in the field.
        rule.onNodeWithText("Set").performClick()
        rule.onNodeWithText("Submit").performClick()
        waitFor("Name can't be empty")
        rule.onNodeWithText("Cancel").performClick()
        rule.onNodeWithText("Old").assertExists()
        assertEquals("Old", stored())
    }
}

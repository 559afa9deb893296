/*
 * Checks the first screen after launch and the bottom navigation. With a cleared store and admin
 * off, Home shows its empty state, Results shows that no results were found, and Profile shows the
 * Display name card.
 */
package com.renvenia.ekagratagkquiz

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @After
    fun tearDown() = closeApp()

    @Before
    fun setUp() {
        clearStore()
        setAdmin(false)
    }

    @Test
    fun startsOnHomeAndBottomNavSwitchesTheThreePages() {
        launchApp()
        rule.onNodeWithText("Quizzes you can take.").assertExists()
        rule.onNodeWithText("No quizzes yet").assertExists()
        rule.onNodeWithText("Results").performClick()
        rule.onNodeWithText("No Results were found").assertExists()
        rule.onNodeWithText("Profile").performClick()
        // This text comes from the row card of ChangeUserNameSettings.
        rule.onNodeWithText("Display name").assertExists()
    }
}

/*
 * Labels the username button "Change" when the user has a display name, and "Set" when the user or
 * the name is null.
 */
package com.renvenia.ekagratagkquiz.profile.presentation.composables

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import com.renvenia.ekagratagkquiz.contribute_quiz.domain.model.FirebaseUser

@Composable
fun ChangeUserNameButtonLabel(user: FirebaseUser?) {
    Text(text = user?.displayName?.let { "Change" } ?: "Set")
}

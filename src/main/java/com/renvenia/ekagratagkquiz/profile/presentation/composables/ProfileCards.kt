/*
 * Draws the profile screen's cards: a read-only summary of a FirebaseUser, the display-name row
 * with its edit dialog, and a card that shares the app. The name card holds no state of its own.
 * It renders a ChangeNameState and reports taps and typing through its callbacks, so the caller
 * decides when the dialog opens, closes or resets. The share card builds and launches an Android
 * share intent directly from the click.
 */
package com.renvenia.ekagratagkquiz.profile.presentation.composables

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.renvenia.ekagratagkquiz.R
import com.renvenia.ekagratagkquiz.contribute_quiz.domain.model.FirebaseUser
import com.renvenia.ekagratagkquiz.profile.presentation.ChangeNameState

/**
 * Shows the display name, or a fixed text when it is null, above the uid and a note taken from
 * string resources.
 */
@Composable
fun UserInfoCard(user: FirebaseUser, modifier: Modifier = Modifier) {
    Card(modifier = modifier.fillMaxWidth()) {
        Row(modifier = Modifier.padding(10.dp), verticalAlignment = Alignment.CenterVertically) {
            // The icon is decorative, so it has no content description.
            Icon(Icons.Filled.AccountCircle, contentDescription = null, modifier = Modifier.padding(end = 8.dp))
            Column {
                Text(user.displayName ?: "No name set", style = MaterialTheme.typography.titleMedium)
                Text("User id: ${user.uid}", style = MaterialTheme.typography.labelSmall)
                Text(stringResource(R.string.profile_info_note), style = MaterialTheme.typography.labelSmall)
            }
        }
    }
}

/**
 * The name row and, while state.showDialog, the dialog that takes a new name.
 */
@Composable
fun ChangeUserNameSettings(
    state: ChangeNameState,
    user: FirebaseUser?,
    onToggleDialogBox: () -> Unit,
    onSubmitRequest: () -> Unit,
    onNameChanged: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // Rendered only while showDialog is true. An outside dismiss and the Cancel button both call
    // onToggleDialogBox, so each acts like the row's button. With UserProfileViewModel, either one
    // also clears the typed name.
    if (state.showDialog) AlertDialog(
        onDismissRequest = onToggleDialogBox,
        confirmButton = { Button(onClick = onSubmitRequest) { Text("Submit") } },
        dismissButton = { TextButton(onClick = onToggleDialogBox) { Text(stringResource(R.string.common_name_cancel)) } },
        title = { Text("Your name") },
        text = {
            OutlinedTextField(value = state.name, onValueChange = onNameChanged, label = { Text("Name") }, singleLine = true)
        }
    )
    // The row card is drawn whether or not the dialog is open.
    Card(modifier = modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        Row(modifier = Modifier.padding(10.dp), verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) lets the texts take the spare width, which pushes the button to the end
            // of the row.
            Column(modifier = Modifier.weight(1f)) {
                Text("Display name", style = MaterialTheme.typography.titleMedium)
                Text("Shown with your quiz results", style = MaterialTheme.typography.labelSmall)
            }
            // The same callback opens and closes the dialog; the label comes from
            // ChangeUserNameButtonLabel, which receives the user even when it is null.
            Button(onClick = onToggleDialogBox) { ChangeUserNameButtonLabel(user) }
        }
    }
}

/**
 * context defaults to LocalContext.current, and a caller can pass its own.
 */
@Composable
fun ShareAppCard(modifier: Modifier = Modifier, context: Context = LocalContext.current) {
    Card(
        modifier = modifier.fillMaxWidth().padding(vertical = 4.dp).clickable {
            val share = Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=${context.packageName}")
            // Wrapped in a chooser, so the user picks the target app each time instead of a
            // remembered default.
            context.startActivity(Intent.createChooser(share, "Share the app"))
        }
    ) {
        Row(modifier = Modifier.padding(10.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(modifier = Modifier.weight(1f)) {
                Text("Share the app", style = MaterialTheme.typography.titleMedium)
                Text("Send the app to your friends.", style = MaterialTheme.typography.labelSmall)
            }
            // This icon has a description, so accessibility services can announce the action.
            Icon(Icons.Filled.Share, contentDescription = "Share the app")
        }
    }
}

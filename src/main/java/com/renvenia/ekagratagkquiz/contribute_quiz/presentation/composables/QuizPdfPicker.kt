/*
 * Picker for the quiz's PDF, following the image picker's pattern but filtered to application/pdf,
 * with a file name in place of a preview.
 */
package com.renvenia.ekagratagkquiz.contribute_quiz.presentation.composables

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Picks the quiz's PDF with the system picker; a closed picker keeps what was there.
 */
@Composable
fun QuizPdfPicker(
    pdf: Uri?,
    onPdfPicked: (Uri?) -> Unit,
    modifier: Modifier = Modifier
) {
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) onPdfPicked(uri)
    }
    // The button's icon is QuestionsCardHeaderIcons.addPdfIcon, which carries its own tint.
    if (pdf == null) OutlinedButton(onClick = { launcher.launch("application/pdf") }, modifier = modifier) {
        QuestionsCardHeaderIcons.addPdfIcon()
        Text("Add PDF")
    } else Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // lastPathSegment is the final part of the uri's path; when it is null the whole uri
        // string is shown.
        Text(text = pdf.lastPathSegment ?: pdf.toString())
        // Removal sends null through the pick callback.
        IconButton(onClick = { onPdfPicked(null) }, content = QuizPdfPickerIcons.removePdfIcon)
    }
}

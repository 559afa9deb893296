/*
 * Picker for the quiz's cover image, driven by a nullable Uri the caller owns: null shows an add
 * button, and a uri shows the image with a remove button.
 */
package com.renvenia.ekagratagkquiz.contribute_quiz.presentation.composables

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.material3.MaterialTheme
import coil.compose.AsyncImage

/**
 * Picks the quiz's image with the system picker; a closed picker keeps what was there.
 */
@Composable
fun QuizImagePicker(
    image: Uri?,
    onImagePicked: (Uri?) -> Unit,
    modifier: Modifier = Modifier
) {
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) onImagePicked(uri)
    }
    // modifier goes to whichever of the button or the row is on screen.
    if (image == null) OutlinedButton(onClick = { launcher.launch("image/*") }, modifier = modifier) {
        QuestionsCardHeaderIcons.imageIcon()
        Text("Add image")
    } else Row(modifier = modifier, verticalAlignment = Alignment.Top) {
        // 16 / 9f mixes an Int and a Float, giving the same 1.777… ratio as 16f / 9f; Crop fills
        // that box and trims the overflow.
        AsyncImage(
            model = image,
            contentDescription = "Quiz image",
            modifier = Modifier.weight(1f).aspectRatio(16 / 9f).clip(MaterialTheme.shapes.medium),
            contentScale = ContentScale.Crop
        )
        // Removal sends null through the same callback as a pick, so the caller sets and clears
        // the image in one place.
        IconButton(onClick = { onImagePicked(null) }, content = QuizImagePickerIcons.removeImageIcon)
    }
}

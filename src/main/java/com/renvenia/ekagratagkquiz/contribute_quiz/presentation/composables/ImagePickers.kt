/*
 * Image slots for a question card, one for the question and one per option, both drawn by the
 * private ImagePickerField. Its value is a uri string, and an empty string means nothing is
 * picked. An empty value shows a button that opens the system picker for images; anything else
 * shows the image cropped to 16:9 with a close button. A picked uri reaches the screen only once
 * the caller stores it and passes it back as value.
 */
package com.renvenia.ekagratagkquiz.contribute_quiz.presentation.composables

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import com.renvenia.ekagratagkquiz.contribute_quiz.util.CreateQuestionState

/**
 * The image of an image question; the picked image's uri is the question's text until upload.
 */
@Composable
fun QuestionImagePicker(
    question: CreateQuestionState,
    onQuestionChanged: (String) -> Unit
) {
    // Clearing writes an empty question, which turns the slot back into the pick button.
    ImagePickerField(
        value = question.question,
        label = "Pick the question's image",
        onPicked = onQuestionChanged,
        onClear = { onQuestionChanged("") }
    )
}

/**
 * optionNo only feeds the label, so 2 gives "Option 2 image"; clearing is left to onClearClick.
 */
@Composable
fun OptionImagePicker(
    prefillValue: String,
    optionNo: Int,
    onValueUpdate: (String) -> Unit,
    onClearClick: () -> Unit
) {
    ImagePickerField(value = prefillValue, label = "Option $optionNo image", onPicked = onValueUpdate, onClear = onClearClick)
}

@Composable
private fun ImagePickerField(
    value: String,
    label: String,
    onPicked: (String) -> Unit,
    onClear: () -> Unit
) {
    // A closed picker returns null, which is dropped so the old value stays.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) onPicked(uri.toString())
    }
    if (value.isEmpty()) OutlinedButton(onClick = { launcher.launch("image/*") }) {
        QuestionsCardHeaderIcons.addImageIcon()
        Text(label)
    } else Row(verticalAlignment = Alignment.Top) {
        AsyncImage(
            model = value,
            contentDescription = label,
            modifier = Modifier.weight(1f).aspectRatio(16f / 9f).clip(MaterialTheme.shapes.medium),
            contentScale = ContentScale.Crop
        )
        IconButton(onClick = onClear) { Icon(Icons.Default.Close, contentDescription = "Remove image") }
    }
}

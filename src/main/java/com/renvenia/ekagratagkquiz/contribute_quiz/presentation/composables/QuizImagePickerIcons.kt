/*
 * Remove icon for QuizImagePicker, kept as a composable lambda so it passes straight in as an
 * IconButton's content.
 */
package com.renvenia.ekagratagkquiz.contribute_quiz.presentation.composables

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.RemoveCircleOutline
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object QuizImagePickerIcons {
    internal val removeImageIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.RemoveCircleOutline,
            contentDescription = "Remove added image"
        )
    }
}

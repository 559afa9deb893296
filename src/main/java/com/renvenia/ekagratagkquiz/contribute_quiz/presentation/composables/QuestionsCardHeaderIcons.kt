/*
 * Icons held as composable lambdas, so they can be passed straight into slot parameters or called
 * inside other content.
 */
package com.renvenia.ekagratagkquiz.contribute_quiz.presentation.composables

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.PictureAsPdf
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

internal object QuestionsCardHeaderIcons {
    internal val imageIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.Default.Image, contentDescription = "Add image")
    }

    /**
     * Used in the question and option image pick buttons.
     */
    internal val addImageIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.Default.Add, contentDescription = "Add image")
    }

    /**
     * Only this icon sets a tint; the other two take the surrounding content colour, such as a
     * button's.
     */
    internal val addPdfIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.PictureAsPdf,
            contentDescription = "Add Pdf",
            tint = MaterialTheme.colorScheme.onSurface
        )
    }
}

package com.renvenia.ekagratagkquiz.contribute_quiz.presentation.composables

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.PictureAsPdf
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Each icon is built once and shared, so callers pass the same lambda instance on every
 * recomposition instead of allocating a new one.
 */
internal object QuestionsCardHeaderSingletons {
    /**
     * The key identifies this lambda's group in the composition; every lambda here needs its own
     * distinct key.
     */
    internal val lambda_1 = composableLambdaInstance(
        key = -2058977814,
        tracked = false,
        block = @Composable { Icon(imageVector = Icons.Default.Image, contentDescription = "Add image") }
    )

    /**
     * Same icon and description as lambda_1 but under a separate key, so each keeps its own group.
     */
    internal val lambda_2 =  composableLambdaInstance(
        key = -1736175499,
        tracked = false,
        block = @Composable { Icon(imageVector = Icons.Default.Image, contentDescription = "Add image") }
    )

    internal val lambda_3 = composableLambdaInstance(
        key = -201661525,
        tracked = false,
        block = @Composable { Icon(imageVector = Icons.Default.Add, contentDescription = "Add image") }
    )

    internal val lambda_4 = composableLambdaInstance(
        key = -1587820946,
        tracked = false,
        block = @Composable {
            // The tint reads the current theme, so it follows light or dark colour schemes.
            Icon(
                imageVector = Icons.Default.PictureAsPdf,
                contentDescription = "Add Pdf",
                tint = MaterialTheme.colorScheme.onSurface
            )
        }
    )
}

package com.renvenia.ekagratagkquiz.contribute_quiz.presentation.composables

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.RemoveCircleOutline
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Holds one shared removal icon, built once so callers reuse the same instance.
 */
internal object QuizPdfPickerSingletons {
    /**
     * Untracked because the block captures no values; its key must differ from every other
     * lambda's.
     */
    internal val lambda_1 = composableLambdaInstance(
        key = -579665011,
        tracked = false,
        block = @Composable {
            Icon(
                imageVector = Icons.Default.RemoveCircleOutline,
                contentDescription = "Remove added pdf"
            )
        }
    )
}

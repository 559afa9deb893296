package com.renvenia.ekagratagkquiz.main.presentation.composables

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.renvenia.ekagratagkquiz.main.domain.models.OptionType

/**
 * One button per kind of option a question can get.
 */
@Composable
fun AddExtraOptionButton(
    onAddNewOption: (OptionType) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(modifier = modifier) {
        OptionType.entries.forEach { type ->
            TextButton(onClick = { onAddNewOption(type) }) {
                Text("+ " + type.name.lowercase().replaceFirstChar { it.uppercase() } + " option")
            }
        }
    }
}

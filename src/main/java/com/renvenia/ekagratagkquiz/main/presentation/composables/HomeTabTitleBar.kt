/*
 * Draws a home tab header with a title at the start and a single icon button at the end that
 * toggles between list and grid arrangement. The composable holds no state. The caller passes the
 * current style and two callbacks, and must update the style itself when a callback fires so that
 * the other button appears.
 */
package com.renvenia.ekagratagkquiz.main.presentation.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import com.renvenia.ekagratagkquiz.R
import com.renvenia.ekagratagkquiz.main.util.QuizArrangementStyle

/**
 * Because style defaults to GridStyle, a caller that omits it gets the list button. Only one of
 * the two callbacks can fire for a given style.
 */
@Composable
 fun HomeTabTitleBar(
    title: String,
    modifier: Modifier = Modifier,
    style: QuizArrangementStyle = QuizArrangementStyle.GridStyle,
    onListStyle: () -> Unit,
    onGridStyle: () -> Unit
) {
    // SpaceBetween pins the title to the start and the button to the end across the full width,
    // and CenterVertically aligns the text with the icon.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            style = MaterialTheme.typography.headlineSmall
        )
        // The button switches to the style that is not currently shown
        when (style) {
            is QuizArrangementStyle.GridStyle -> {
                // In grid mode the list icon is shown, and a tap calls onListStyle.
                IconButton(
                    onClick = onListStyle,
                    colors = IconButtonDefaults.iconButtonColors(
                        contentColor = MaterialTheme.colorScheme.primary
                    ),
                    content = {
                        Icon(
                            painter = painterResource(R.drawable.view_list_24px),
                            contentDescription = "List Style"
                        )
                    }
                )
            }
            is QuizArrangementStyle.ListStyle -> {
                // This mirrors the grid branch: it shows the grid icon and a tap calls
                // onGridStyle.
                IconButton(
                    onClick = onGridStyle,
                    colors = IconButtonDefaults.iconButtonColors(
                        contentColor = MaterialTheme.colorScheme.primary
                    ),
                    content = {
                        Icon(
                            painter = painterResource(R.drawable.grid_view_24px),
                            contentDescription = "Grid Style"
                        )
                    }
                )
            }
        }
    }
}

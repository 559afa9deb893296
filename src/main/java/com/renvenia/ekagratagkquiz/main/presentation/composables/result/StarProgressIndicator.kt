/*
 * Draws a five-star row for a fractional progress value, with filled stars for the reached share
 * followed by outlined stars for the rest, all tinted with the theme's surfaceTint.
 */
package com.renvenia.ekagratagkquiz.main.presentation.composables.result

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.StarOutline
import androidx.compose.material.icons.rounded.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun StarProgressIndicator(
    progress: Float,
    modifier: Modifier = Modifier,
) {
    // toInt truncates, so progress 0.79 gives 3.95, which becomes 3 filled stars, and only 1.0
    // fills all five; above 1.0 the filled count exceeds five.
    val filledStars = (progress * 5).toInt()
    // When filledStars exceeds five this goes negative, and repeat then draws no outlined stars.
    val unfilledStars = 5 - filledStars

    Row(
        modifier = modifier.padding(vertical = 2.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        repeat(filledStars) {
            Icon(
                imageVector = Icons.Rounded.Star ,
                contentDescription = null,
                modifier = Modifier.padding(horizontal = 1.dp),
                tint = MaterialTheme.colorScheme.surfaceTint
            )
        }
        // Outlined stars fill the row out to five after the filled ones.
        repeat(unfilledStars) {
            Icon(
                imageVector = Icons.Outlined.StarOutline ,
                contentDescription = null,
                modifier = Modifier.padding(horizontal = 1.dp),
                tint = MaterialTheme.colorScheme.surfaceTint
            )
        }
    }
}

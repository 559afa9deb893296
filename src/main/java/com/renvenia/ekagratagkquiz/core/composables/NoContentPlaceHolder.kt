/*
 * Fills the space it is given and centres a picture, a title and a note in one column.
 */
package com.renvenia.ekagratagkquiz.core.composables

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * Shown in place of an empty list: a picture, altered by graphicsLayer, over a title and a note.
 */
@Composable
fun NoContentPlaceHolder(
    text: String,
    @DrawableRes drawableRes: Int,
    description: String,
    modifier: Modifier = Modifier,
    graphicsLayer: GraphicsLayerScope.() -> Unit = {}
) {
    // padding comes after fillMaxSize, so the 16 dp inset is inside the full area.
    Column(
        modifier = modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // description is both the image's content description for screen readers and the visible
        // note below it. The graphicsLayer block is applied to the image only; the default empty
        // block leaves it unchanged, and a caller can set, for example, alpha or scale.
        Image(
            painter = painterResource(drawableRes),
            contentDescription = description,
            modifier = Modifier.size(120.dp).graphicsLayer(graphicsLayer)
        )
        // Title and note are centred within their lines, so wrapped text stays centred too.
        Text(text = text, style = MaterialTheme.typography.titleMedium, textAlign = TextAlign.Center)
        Text(
            text = description,
            color = MaterialTheme.colorScheme.secondary,
            style = MaterialTheme.typography.bodySmall,
            textAlign = TextAlign.Center
        )
    }
}

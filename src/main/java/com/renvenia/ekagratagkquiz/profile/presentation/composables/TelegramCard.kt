/*
 * Renders a tappable card that fires an ACTION_VIEW intent for a fixed Telegram channel address,
 * so the system picks an app or browser to open it. The card is a row of an image, two text lines
 * and an arrow icon, with widths split by weight.
 */
package com.renvenia.ekagratagkquiz.profile.presentation.composables

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowOutward
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.renvenia.ekagratagkquiz.R

@Preview(showBackground = true)
@Composable
fun PreviewTelegramCard(){
    // Passes no arguments, so the card uses the LocalContext default.
    TelegramCard()


}
/**
 * Because the context is a parameter, a caller can supply its own. The click lambda is remembered
 * per context and is rebuilt only when that context changes.
 */
@Composable
fun TelegramCard(
    modifier: Modifier= Modifier,
    context: Context= LocalContext.current
) {

    // Opens the Telegram channel in an external app or browser
    val openChannel = remember(context){{
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/example_channel"))
        )
    } }
    // Because clickable comes before padding, the 4dp vertical padding lies inside the tappable
    // area.
    Card(
        modifier = modifier.clickable(onClick = openChannel).padding(vertical = 4.dp)

    ) {

        // The weights 0.2, 0.6 and 0.2 sum to 1, so the children take all the row's width. For
        // example, 300dp splits into 60, 180 and 60dp, which leaves SpaceBetween nothing to
        // distribute.
        Row(
            modifier = modifier
                .fillMaxWidth().padding(10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(
                    id = R.drawable.telegram
                    ),
                contentDescription = "Go to Telegram channel",
                modifier = Modifier.weight(0.2f)
            )
            Column(
                modifier = Modifier.weight(0.6f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = "Connect With Us",
                    style = MaterialTheme.typography.titleMedium,
                )
                Text(
                    text = "Get update about apps in telegram.",
                    style = MaterialTheme.typography.labelSmall,
                )
            }
            // The icon's 0.2 weight matches the image's, so the text column stays centred.
            Icon(
                imageVector = Icons.Filled.ArrowOutward,
                contentDescription = "Go to Telegram channel",
                modifier = Modifier.weight(0.2f)
            )

        }
    }

}

/*
 * Renders a profile card that offers an ad-free subscription and switches its button between
 * buying and managing it. The subscription status comes from a UserStore flow and the price from a
 * ChooseSubscription flow. Both are collected as Compose state, so the card recomposes when either
 * changes. ChooseSubscription is created once, and billing setup runs in a launched effect when
 * the card enters composition. A click either passes the product id to ChooseSubscription or opens
 * the Play Store subscriptions page.
 */
package com.renvenia.ekagratagkquiz.profile.presentation.composables

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.renvenia.ekagratagkquiz.ChooseSubscription
import com.renvenia.ekagratagkquiz.core.data.UserStore

@Composable
fun SubscriptionCard(modifier: Modifier = Modifier, context: Context = LocalContext.current) {
    val coroutineScope = rememberCoroutineScope()
    // The initial value is false, so the card shows the subscribe state until the store emits.
    val isSubscriptionActive = UserStore(context).isSubscriptionActive().collectAsState(false)

    // Without keys, remember keeps one ChooseSubscription for as long as the card stays in
    // composition. The cast requires the supplied context to be an Activity and throws otherwise.
    val chooseSubscription = remember {
        ChooseSubscription(context as Activity)
    }
    // Collect the price state from ChooseSubscription
    val subscriptionPrice by chooseSubscription.subscriptionPrice.collectAsState("")


    // The constant key makes billingSetup run once on entering composition, not on each
    // recomposition.
    LaunchedEffect(true) {
        chooseSubscription.billingSetup()
    }

    Card(modifier = modifier.padding(horizontal = 0.dp, vertical = 4.dp)){
        Row(
            modifier = modifier.fillMaxWidth()
                .padding(10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ){
            // Weights 0.65 and 0.35 split the row's width between the text column and the button,
            // about two to one.
            Column(
                modifier = Modifier.weight(0.65f)
            ){
                Text(
                    text = "Ad Free Subscription",
                    style = MaterialTheme.typography.titleMedium
                )

                Spacer(modifier = Modifier.height(4.dp))

                Text(
                    text = "Enjoy an ad-free experience. This subscription auto-renews monthly, and you can cancel anytime from your Google Play account settings.",
                    style = MaterialTheme.typography.labelSmall
                )
            }

            Button(
                onClick = {
                    if (!isSubscriptionActive.value) {
                        // The status is read through .value at click time, so the branch follows
                        // the latest emitted state.
                        chooseSubscription.checkSubscriptionStatus("egq-01")
                    } else {
                        // The page URL carries the same product id and this app's package name.
                        val url =
                            "https://play.google.com/store/account/subscriptions?sku=egq-01&package=${context.packageName}"
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        context.startActivity(intent)
                    }
                },
                modifier = Modifier.weight(0.35f)
            ) {
                // The price starts as an empty string, so the label reads "Subscribe for " with
                // nothing after it until the price flow emits.
                Text(
                    text = if (!isSubscriptionActive.value) "Subscribe for $subscriptionPrice" else "Manage Subscription",
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

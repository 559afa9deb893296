/*
 * Shows a Google Mobile Ads banner inside Compose by wrapping the view-based AdView in an
 * AndroidView.
 */
package com.renvenia.ekagratagkquiz.core.util.admob

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.renvenia.ekagratagkquiz.R

/**
 * A banner ad, a box-sized one when isBox; nothing while the ad-free subscription is active.
 */
@Composable
fun AdmobBanner(modifier: Modifier = Modifier, isBox: Boolean = false, isSubscriptionActive: Boolean) {
    // Returning before AndroidView means subscribers get no AdView and no ad request at all.
    if (isSubscriptionActive) return
    AndroidView(
        modifier = modifier,
        factory = { context ->
            AdView(context).apply {
                // MEDIUM_RECTANGLE is the 300x250 dp box size and BANNER the 320x50 dp strip.
                setAdSize(if (isBox) AdSize.MEDIUM_RECTANGLE else AdSize.BANNER)
                setAdUnitId(context.getString(R.string.admob_banner_ad))
                // The factory runs when the view is first created, not on every recomposition, so
                // one ad request is made per AdView.
                loadAd(AdRequest.Builder().build())
            }
        }
    )
}

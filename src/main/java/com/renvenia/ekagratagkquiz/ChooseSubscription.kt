/*
 * Keeps a Play Billing connection for the one subscription product. billingSetup has to run first.
 * Its connection callback fills productDetails and the price flow, and only after that can
 * checkSubscriptionStatus launch a purchase. The purchase query made at setup and the listener
 * callback for purchase updates both end in handlePurchases. handlePurchases acknowledges new
 * purchases and saves whether any is purchased.
 */
package com.renvenia.ekagratagkquiz

import android.app.Activity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.renvenia.ekagratagkquiz.core.data.UserStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The ad-free subscription through Play Billing: its price, the purchase flow, and the status the
 * library reports, kept in UserStore.
 */
class ChooseSubscription(private val activity: Activity) : PurchasesUpdatedListener {

    /**
     * Empty until the product details arrive. It stays empty if setup fails or the product has no
     * offer or pricing phase.
     */
    private val _subscriptionPrice = MutableStateFlow("")
    val subscriptionPrice: StateFlow<String> = _subscriptionPrice

    private val userStore = UserStore(activity)
    /**
     * Filled by queryProduct, keyed by product id, and read by checkSubscriptionStatus.
     */
    private val productDetails = mutableMapOf<String, ProductDetails>()

    /**
     * This object is registered as the purchase listener, so the results of launchBillingFlow
     * arrive in onPurchasesUpdated.
     */
    private val billingClient = BillingClient.newBuilder(activity)
        .setListener(this)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    fun billingSetup() {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                // On any non-OK setup result nothing is queried, so the price stays empty and the
                // stored status is left as it was.
                if (result.responseCode != BillingClient.BillingResponseCode.OK) return
                queryProduct(PRODUCT_ID)
                // Existing subscriptions are re-read on every successful connection, so the stored
                // status follows the store even without a new purchase.
                billingClient.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
                ) { _, purchases -> handlePurchases(purchases) }
            }

            override fun onBillingServiceDisconnected() = Unit
        })
    }

    private fun queryProduct(productId: String) {
        val product = QueryProductDetailsParams.Product.newBuilder()
            .setProductId(productId)
            .setProductType(BillingClient.ProductType.SUBS)
            .build()
        billingClient.queryProductDetailsAsync(
            QueryProductDetailsParams.newBuilder().setProductList(listOf(product)).build()
        ) { _, details ->
            details.forEach { productDetails[it.productId] = it }
            // The shown price is the formatted price of the first pricing phase of the first
            // offer.
            productDetails[productId]?.subscriptionOfferDetails?.firstOrNull()
                ?.pricingPhases?.pricingPhaseList?.firstOrNull()
                ?.let { _subscriptionPrice.value = it.formattedPrice }
        }
    }

    /**
     * Starts the purchase of productId when the store has described it; otherwise nothing happens.
     */
    fun checkSubscriptionStatus(productId: String) {
        // Returns quietly before queryProduct has answered, and for any id other than PRODUCT_ID,
        // since only that one is queried.
        val details = productDetails[productId] ?: return
        val offer = details.subscriptionOfferDetails?.firstOrNull() ?: return
        val params = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(details)
            .setOfferToken(offer.offerToken)
            .build()
        billingClient.launchBillingFlow(
            activity,
            BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(params)).build()
        )
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        // A result that is not OK, or one with no list, changes nothing.
        if (result.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) handlePurchases(purchases)
    }

    /**
     * Example: [PURCHASED and unacknowledged, PENDING] acknowledges the first and saves true. An
     * empty list, or one with only pending purchases, saves false.
     */
    private fun handlePurchases(purchases: List<Purchase>) {
        val active = purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        active.filterNot { it.isAcknowledged }.forEach {
            billingClient.acknowledgePurchase(
                AcknowledgePurchaseParams.newBuilder().setPurchaseToken(it.purchaseToken).build()
            ) { }
        }
        CoroutineScope(Dispatchers.IO).launch { userStore.saveSubscriptionStatus(active.isNotEmpty()) }
    }

    companion object {
        const val PRODUCT_ID = "egq-01"
    }
}

/*
 * Brings billing state up to date in one pass. It connects the client if needed and loads
 * subscription product details while products are not yet loaded, with each product type waiting
 * on its own latch. It then refreshes purchases and derives the cached order ID and the premium,
 * purchased and can-subscribe flags from purchasedItems.
 */
package app.billing.prefs

import app.debug.DebugLogger
import com.android.billingclient.api.QueryProductDetailsParams
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.coroutines.suspendCoroutine

suspend fun BillingManager.fetchSequence() {
    if (!isConnected.get()) {
        // Suspends until the continuation handed to the listener is resumed; if it never is, the
        // whole sequence stalls here.
        suspendCoroutine<Unit> {
            billingClient.startConnection(BillingManager.BillingConnectionListener(this, it))
        }
    }
    if (!areProductsLoaded.get()) {
        if (isConnected.get()) {

            val skuDetailsParamsMap: kotlin.collections.Map<String, List<String>> = mapOf(
                "inapp" to noAdsSkus,
                "subs" to subscriptionSkus,
            )

            synchronized(productDetails) {
                productDetails.clear()
            }

            for ((skuType, skuList) in skuDetailsParamsMap) {
                val done = CountDownLatch(1)
                val releaseLatch = { done.countDown() }
                // In-app products are not queried; only release the latch
                if (skuType == "inapp") {
                    releaseLatch()
                } else {
                    val skuDetailsParams = QueryProductDetailsParams.newBuilder()
                        .setProductList(skuList.map {
                            QueryProductDetailsParams.Product.newBuilder()
                                .setProductId(it)
                                .setProductType(skuType)
                                .build()
                        })
                        .build()
                    val listener = ProductQueryCallback(
                        this, releaseLatch, skuType
                    )
                    this.billingClient.queryProductDetailsAsync(skuDetailsParams, listener)
                }
                val timeout = 20L

                // Blocks the thread for at most 20 seconds per type; the result is ignored, so a
                // query that never calls back only delays the loop.
                done.await(timeout, TimeUnit.SECONDS)
            }
        }
    }

    refreshPurchases()

    // Update orderID cache
    val potentialBlank = allSkus.mapNotNull { product ->
        purchasedItems.firstOrNull { purchase -> product in purchase.products }?.orderId
    }.firstOrNull() ?: ""

    // The new ID is the first matching order ID in allSkus order, else empty. A cached ID survives
    // a blank one until the cache is over 3 days old (259,200,000 ms); otherwise the new value is
    // saved.
    if (cachedOrderId.isNotBlank() && potentialBlank.isBlank()) {
        log.d("OrderIdCache is not null, but blank order id detected")
        val clearCanaryDelta = System.currentTimeMillis() - settings.orderIdCacheUpdateMs
        if (clearCanaryDelta > 3 * 24 * 60 * 60 * 1000) {
            log.d("OrderIdCache cleared !!!")
            saveOrderId("")
        }
    } else {
        saveOrderId(potentialBlank)
    }

    // Computed only while not already premium, so true is never reset here.
    if (isPremium.value != true) {
        isPremium.value = purchasedItems.find { p -> p.cancelled == false && p.products.any {  allSkus.contains(it) } } != null
        log.d("isPremium=${isPremium.value} (Fetch sequence)")
    }

    // True when premium and any purchase has an ad-free SKU, false when premium without one, null
    // otherwise.
    isPurchased.value = if (isPremium.value == true) {
        var purchased = false
        purchasedItems.forEach { product ->
            if (product.products.hasAdFreeSku()) {
                purchased = true
            }
        }
        purchased
    } else {
        null
    }

    // True only when no uncancelled purchase includes a subscription SKU.
    canSubscribe.value = purchasedItems.none { p -> p.cancelled == false && p.products.any { it in subscriptionSkus } }
    DebugLogger.logPremiumStatus(isPremium.value, isPurchased.value)
}

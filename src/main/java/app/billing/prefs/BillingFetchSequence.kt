package app.billing.prefs

import android.content.ComponentName
import android.content.Intent
import android.content.pm.ResolveInfo
import app.debug.DebugLogger
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.coroutines.suspendCoroutine

/**
 * Connects on demand, loads subscription details once, then refreshes purchases and derives the
 * order-id cache and premium flags; each later step reads state the earlier ones set.
 */
suspend fun BillingManager.fetchSequence() {
    if (!isConnected.get()) {
        // The continuation is handed to the listener, so the coroutine resumes only when the
        // listener fires; on a successful bind that happens later, from the service connection.
        suspendCoroutine<Unit> {
            val listener = BillingConnectionListener(this, it)
            // Client state is checked before binding: already connected, connecting (1) or closed
            // (3) each report a result to the listener at once instead of binding again.
            if (this.billingClient.j1()) {
                com.google.android.gms.internal.play_billing.p_2.d(
                    "BillingClient",
                    "Service connection is valid. No need to re-initialize."
                )
                this.billingClient.B!!.b(ib.j_2.G(6))
                listener.a(com.android.billingclient.api.b_2.i)
            } else if (this.billingClient.w == 1) {
                com.google.android.gms.internal.play_billing.p_2.e(
                    "BillingClient",
                    "Client is already in the process of connecting to billing service."
                )
                this.billingClient.B!!.a(
                    ib.j_2.F(
                        37,
                        6,
                        com.android.billingclient.api.b_2.d
                    )
                )
                listener.a(com.android.billingclient.api.b_2.d)
            } else if (this.billingClient.w == 3) {
                com.google.android.gms.internal.play_billing.p_2.e(
                    "BillingClient",
                    "Client was already closed and can't be reused. Please create another instance."
                )
                this.billingClient.B!!.a(
                    ib.j_2.F(
                        38,
                        6,
                        com.android.billingclient.api.b_2.j
                    )
                )
                listener.a(com.android.billingclient.api.b_2.j)
            } else {
                // State 1 is set before binding so a concurrent call sees the connecting branch
                // rather than starting a second bind.
                this.billingClient.w = 1
                com.google.android.gms.internal.play_billing.p_2.d("BillingClient", "Starting in-app billing setup.")
                this.billingClient.D = w5.p_2(
                    this.billingClient,
                    listener
                )
                val intent = Intent("com.android.vending.billing.InAppBillingService.BIND")
                intent.setPackage("com.android.vending")
                val queryIntentServices: List<ResolveInfo>? = this.billingClient.A.packageManager.queryIntentServices(
                    intent,
                    0
                )
                // Stays at its initial value only when no billing service resolves; the branches
                // below replace it with a more specific code.
                var billingResponseCode = 41
                if (queryIntentServices != null && !queryIntentServices.isEmpty()) {
                    val resolveInfo = queryIntentServices[0]
                    val serviceInfo = resolveInfo.serviceInfo
                    if (serviceInfo == null) {
                        billingResponseCode = 1
                    } else {
                        val packageName = serviceInfo.packageName
                        val className = serviceInfo.name
                        // Only a service from the Play Store package with a class name is bound;
                        // any other resolver is rejected.
                        if (!"com.android.vending".equals(packageName) || className == null) {
                            com.google.android.gms.internal.play_billing.p_2.e(
                                "BillingClient",
                                "The device doesn't have valid Play Store."
                            )
                            billingResponseCode = 40
                        } else {
                            val componentName = ComponentName(
                                packageName,
                                className
                            )
                            val intent2 = Intent(intent)
                            intent2.setComponent(componentName)
                            intent2.putExtra(
                                "playBillingLibraryVersion",
                                this.billingClient.x
                            )
                            if (this.billingClient.A.bindService(
                                    intent2,
                                    this.billingClient.D,
                                    1
                                )
                            ) {
                                com.google.android.gms.internal.play_billing.p_2.d(
                                    "BillingClient",
                                    "Service was bonded successfully."
                                )
                                // Returning without calling the listener leaves the coroutine
                                // suspended until the service connection reports back.
                                return@suspendCoroutine
                            }
                            com.google.android.gms.internal.play_billing.p_2.e(
                                "BillingClient",
                                "Connection to Billing service is blocked."
                            )
                            billingResponseCode = 39
                        }
                    }
                }
                // Resets the state to 0 after every failed bind so a later call may try again.
                this.billingClient.w = 0
                com.google.android.gms.internal.play_billing.p_2.d(
                    "BillingClient",
                    "Billing service unavailable on device."
                )
                val billingResult = com.android.billingclient.api.b_2.c
                this.billingClient.B!!.a(ib.j_2.F(billingResponseCode, 6, billingResult))
                listener.a(billingResult)
            }
        }
    }
    if (!areProductsLoaded.get()) {
        if (isConnected.get()) {

            val skuDetailsParamsMap: kotlin.collections.Map<String, List<String>> = mapOf(
                "inapp" to noAdsSkus,
                "subs" to subscriptionSkus,
            )

            // Cleared under its lock because query callbacks may add to the same list from other
            // threads.
            synchronized(productDetails) {
                productDetails.clear()
            }

            // Types are processed one after another; each waits on its own latch before the next
            // starts.
            for ((skuType, skuList) in skuDetailsParamsMap) {
                val done = CountDownLatch(1)
                val releaseLatch = { done.countDown() }
                // In-app products are not queried; only release the latch
                if (skuType == "inapp") {
                    releaseLatch()
                } else {
                    // Builds one product entry per id; an empty id list throws below, so
                    // subscriptionSkus must not be empty.
                    val items = mutableListOf<w5.h_2.b_2>()
                    for (prodId in skuList) {
                        val newBuilder = w5.h_2.b_2.a_2()
                        newBuilder.a = prodId
                        newBuilder.b = skuType
                        if ("first_party".equals(skuType)) {
                            throw IllegalArgumentException("Serialized doc id must be provided for first party products.")
                        }
                        if (newBuilder.a == null) {
                            throw IllegalArgumentException("Product id must be provided.")
                        }
                        if (newBuilder.b == null) {
                            throw IllegalArgumentException("Product type must be provided.")
                        }
                        items.add(
                            w5.h_2.b_2(newBuilder)
                        )
                    }
                    val newBuilder1 = w5.h_2.a_2()
                    if (items.isEmpty()) {
                        throw IllegalArgumentException("Product list cannot be empty.")
                    }
                    val productType = HashSet<String>()
                    for (product in items) {
                        // play_pass_subs is left out of the same-type check, so it may be mixed
                        // with one other type.
                        if (!"play_pass_subs".equals(product.b)) {
                            productType.add(product.b)
                        }
                    }
                    if (productType.size > 1) {
                        throw IllegalArgumentException("All products should be of the same product type.")
                    }
                    newBuilder1.a = com.google.android.gms.internal.play_billing.e_2.x(items)
                    val skuDetailsParams = w5.h_2(newBuilder1)
                    val listener = ProductQueryCallback(
                        this, releaseLatch, skuType
                    )
                    // Every failure branch still calls the listener with an empty list so the
                    // latch is released and the wait does not last the full timeout.
                    if (!this.billingClient.j1()) {
                        this.billingClient.B.a(ib.j_2.F(2, 7, com.android.billingclient.api.b_2.j))
                        listener.a(com.android.billingclient.api.b_2.j, ArrayList())
                    } else if (!this.billingClient.L) {
                        com.google.android.gms.internal.play_billing.p_2.e(
                            "BillingClient",
                            "Querying product details is not supported."
                        )
                        this.billingClient.B.a(ib.j_2.F(20, 7, com.android.billingclient.api.b_2.o))
                        listener.a(com.android.billingclient.api.b_2.o, ArrayList())
                    } else if (this.billingClient.o1(
                            w5.a0_2(
                                this.billingClient,
                                skuDetailsParams,
                                listener
                            ), 30000, w5.b0_2(
                                this.billingClient,
                                0,
                                listener
                            ), this.billingClient.k1()
                        ) == null
                    ) {
                        val m1 = this.billingClient.m1()
                        this.billingClient.B.a(ib.j_2.F(25, 7, m1))
                        listener.a(m1, ArrayList())
                    }
                }
                val timeout = 20L

                // Waits at most 20 s; on timeout the sequence carries on with whatever product
                // details arrived.
                done.await(timeout, TimeUnit.SECONDS)
            }
        }
    }

    refreshPurchases()

    // Update orderID cache
    val potentialBlank = allSkus.mapNotNull { product ->
        purchasedItems.firstOrNull { purchase -> product in purchase.products }?.orderId
    }.firstOrNull() ?: ""

    // A blank id from purchases clears a non-blank cache only when the cache is older than 3 days
    // (3*24*60*60*1000 = 259200000 ms), so a transient empty purchase list keeps it.
    if (getCachedOrderId().isNotBlank() && potentialBlank.isBlank()) {
        log.d("OrderIdCache is not null, but blank order id detected")
        val clearCanaryDelta = System.currentTimeMillis() - settings.orderIdCache.orderIdCacheUpdateMs
        if (clearCanaryDelta > 3 * 24 * 60 * 60 * 1000) {
            log.d("OrderIdCache cleared !!!")
            saveOrderId("")
        }
    } else {
        saveOrderId(potentialBlank)
    }

    // Premium is only ever raised here, never reset from true to false.
    if (isPremium.value != true) {
        isPremium.value = purchasedItems.find { p -> p.cancelled == false && p.products.any {  allSkus.contains(it) } } != null
        log.d("isPremium=${isPremium.value} (Fetch sequence)")
    }

    // isPurchased is null when not premium, otherwise true only if some purchase holds an ad-free
    // SKU.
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

    DebugLogger.logPremiumStatus(isPremium.value, isPurchased.value)
}

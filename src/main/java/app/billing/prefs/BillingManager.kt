/*
 * Connects Play Billing to the app's premium state. fetch starts fetchSequence on the IO
 * dispatcher and never runs two at once. refreshPurchases reads the owned purchases of both
 * product types and acknowledges new ones. Results of the purchase flow arrive in
 * onPurchasesUpdated, which acknowledges them and signals the outcome through state and shared
 * flows. A successful acknowledgement sets isPremium. Order ids are cached in the ad controller's
 * settings together with the time they were saved.
 */
package app.billing.prefs

import app.coroutine.emitOn
import app.debug.DebugLogger
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.Logger
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * The app's billing state ([AppController.premiumState]): the Play Billing client, the products
 * on sale, the purchases the user holds and the premium (ad-free) flag derived from them.
 */
class BillingManager(val appController: AppController) : PurchasesUpdatedListener {

    /** A purchase as the fetch sequence reads it. */
    class PurchaseInfo(val products: List<String>, val orderId: String?, val cancelled: Boolean?)

    /** A request to buy one product, sent by a product card and served by MainActivity. */
    data class PurchaseProductInfo(
        val productId: String,
        val offerToken: String,
        val isSubscription: Boolean,
    )

    /** The store's update check result, shown in the drawer header. */
    class VersionState {
        val storeVersionInfo = MutableStateFlow(StoreVersionInfo(false, 0))
    }

    /**
     * The ad controller holds the cached order id and its save time.
     */
    val settings = appController.adController
    val log = Logger

    /**
     * The manager registers itself as the purchase listener, so every purchase flow result arrives
     * in onPurchasesUpdated.
     */
    @JvmField
    val billingClient: BillingClient = BillingClient.newBuilder(appController.context)
        .setListener(this)
        .enablePendingPurchases()
        .build()

    /**
     * AtomicBoolean, so flags set in billing callbacks read consistently from the IO fetch
     * coroutine.
     */
    val isConnected = AtomicBoolean(false)
    val areProductsLoaded = AtomicBoolean(false)

    // The store's product ids: a one-time "no ads" product and the ad-free subscription.
    val noAdsSkus = listOf("no_ads")
    val subscriptionSkus = listOf("no_ads_subscription")
    val allSkus = noAdsSkus + subscriptionSkus

    val productDetails = ArrayList<ProductDetails>()
    var purchasedItems: List<PurchaseInfo> = emptyList()

    /** Null while unknown. */
    val isPremium = MutableStateFlow<Boolean?>(null)
    val isPurchased = MutableStateFlow<Boolean?>(null)

    /** Whether no subscription SKU is held, so the subscription can still be taken; null while
     * unknown (set by the fetch sequence). The owned-purchase dialog shows its subscription card
     * when true. */
    val canSubscribe = MutableStateFlow<Boolean?>(null)

    /**
     * Has no replay: a request emitted while nothing collects is lost, and emit waits for active
     * collectors.
     */
    val purchaseRequests = MutableSharedFlow<PurchaseProductInfo>()
    val purchaseStateFlow = MutableStateFlow<String?>(null)
    val purchaseOwned = MutableStateFlow<Boolean?>(null)
    /**
     * Each event stores a fresh Any(), so a repeated cancel or success still changes the value and
     * the StateFlow emits again.
     */
    val purchaseCanceled = MutableStateFlow<Any?>(null)
    val purchaseSucceeded = MutableStateFlow<Any?>(null)
    val purchaseAcknowledged = MutableSharedFlow<Unit>()
    val purchaseFailed = MutableSharedFlow<String>()
    var lastError = ""

    val versionState = VersionState()

    /**
     * Reads the cache on each access; saveOrderId updates it together with a timestamp.
     */
    val cachedOrderId: String get() = settings.orderIdCache

    /** Text of the "purchase not available" screen. */
    val statusMessage: String
        get() = "Billing: connected=${isConnected.get()} ready=${billingClient.isReady} " +
            "products=${productDetails.size}"

    private var fetchJob: Job? = null

    fun saveOrderId(orderId: String) {
        settings.orderIdCache = orderId
        settings.orderIdCacheUpdateMs = System.currentTimeMillis()
    }

    /** Runs the fetch sequence once at a time, off the main thread (it waits on latches). */
    fun fetch() {
        // A fetch that is still running makes this call do nothing.
        if (fetchJob?.isActive == true) return
        fetchJob = appController.launch(Dispatchers.IO) {
            fetchSequence()
        }
    }

    /**
     * True only once the client is ready and the product details are loaded.
     */
    fun checkBillingReady(): Boolean = billingClient.isReady && areProductsLoaded.get()

    fun logMessage(msg: String, level: String) {
        // Any level other than "e" logs at debug.
        if (level == "e") log.e(msg) else log.d(msg)
    }

    /**
     * Only the one-time product counts, so a subscription id alone returns false.
     */
    fun List<String>.hasAdFreeSku(): Boolean = any { it in noAdsSkus }

    /** Reads the purchases of both product types and acknowledges those not yet acknowledged. */
    suspend fun refreshPurchases() {
        // Without a connection, the stored purchases are left as they were.
        if (!isConnected.get()) return
        val items = ArrayList<PurchaseInfo>()
        for (type in listOf(BillingClient.ProductType.SUBS, BillingClient.ProductType.INAPP)) {
            // Suspends until the async query answers; a failed query counts as no purchases of
            // that type.
            val purchases = suspendCancellableCoroutine<List<Purchase>> { cont ->
                billingClient.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder().setProductType(type).build()
                ) { result, list ->
                    cont.resume(if (result.responseCode == BillingClient.BillingResponseCode.OK) list else emptyList())
                }
            }
            // Every purchase is recorded, and any purchase not in the PURCHASED state, pending
            // included, is marked cancelled.
            purchases.forEach { purchase ->
                items += PurchaseInfo(
                    purchase.products,
                    purchase.orderId,
                    purchase.purchaseState != Purchase.PurchaseState.PURCHASED
                )
                acknowledge(purchase)
            }
        }
        // Assigned once after both types are read, so readers see either the old list or the
        // complete new one.
        purchasedItems = items
    }

    private fun acknowledge(purchase: Purchase) {
        // Pending and already acknowledged purchases are skipped, so later refreshes send nothing
        // more for an acknowledged purchase.
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
            billingClient.acknowledgePurchase(
                AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
            ) { result ->
                // The same handling as the acknowledge case of app.dispatch.ViewActionAdapter.
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    purchaseAcknowledged.emitOn(appController, Unit)
                    // Any successful acknowledgement marks the user premium, whichever product it
                    // was for.
                    isPremium.value = true
                    DebugLogger.logPremiumStatus(isPremium.value, isSubscribed.value)
                    log.d("isPremium=${isPremium.value} (acknowledgePurchaseResponseCallback)")
                } else {
                    // The numeric response code becomes the error text that failure observers
                    // receive.
                    lastError = result.responseCode.toString()
                    purchaseFailed.emitOn(appController, lastError)
                }
            }
        }
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        when (result.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // On OK a null list leaves nothing to acknowledge, and success is signalled either
                // way.
                purchases?.forEach { acknowledge(it) }
                purchaseSucceeded.value = Any()
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> purchaseCanceled.value = Any()
            // Owning the item already is reported apart from the failure flows.
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> purchaseOwned.value = true
            else -> {
                lastError = result.responseCode.toString()
                purchaseStateFlow.value = lastError
                purchaseFailed.emitOn(appController, lastError)
            }
        }
    }

    /** Resumes the fetch sequence once the connection attempt ends. */
    class BillingConnectionListener(
        private val manager: BillingManager,
        private val cont: Continuation<Unit>,
    ) : BillingClientStateListener {
        /**
         * Guards the continuation: if the setup callback fires again, it is not resumed a second
         * time, which would throw.
         */
        private val resumed = AtomicBoolean(false)

        override fun onBillingSetupFinished(result: BillingResult) {
            // A failed setup still resumes the waiting coroutine, with isConnected false.
            manager.isConnected.set(result.responseCode == BillingClient.BillingResponseCode.OK)
            if (resumed.compareAndSet(false, true)) cont.resume(Unit)
        }

        override fun onBillingServiceDisconnected() {
            // Only clears the flag; it neither resumes nor reconnects.
            manager.isConnected.set(false)
        }
    }

    // Other names that callers use for the members above.
    val isSubscribed get() = isPurchased
    /**
     * Returns the same flow object as isPremium, so a write through either name shows in both.
     */
    val isHideAdsBtnVisible get() = isPremium
}

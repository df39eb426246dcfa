package app.purchase.base

/**
 * One row of the store: a product (or one offer of a subscription) with its price.
 */
class PurchaseItem(
    @JvmField val productId: String,
    @JvmField val title: String,
    @JvmField val subtitle: String,
    @JvmField val price: String,
    @JvmField val isSubscription: Boolean,
    @JvmField val offerToken: String,
)

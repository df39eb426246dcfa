/*
 * Writes a debug dump of billing product details: one block per product with id, type, one-time
 * price and description, then each subscription offer and each of its pricing phases.
 */
package app.billing.prefs

import timber.log.Timber
import com.android.billingclient.api.ProductDetails

object ProductLogger {

    fun logProducts(productDetailsList: List<ProductDetails>) {
        Timber.d("[ Products ]")
        productDetailsList.forEachIndexed { index, productDetails ->
            val productId = productDetails.productId
            val type = productDetails.productType
            // This is null for a product with no one-time offer and is logged as the text null.
            val price = productDetails.oneTimePurchaseOfferDetails?.formattedPrice

            val description = productDetails.description

            Timber.d("$index: Product ID=$productId")
            Timber.d("$index: TYPE=$type PRICE=$price")
            Timber.d("$index: $description")

            // The block is skipped when the product has no subscription offers. Log prefixes nest
            // the indexes, so the first pricing phase of the second offer of product 2 is tagged
            // 2-1-0.
            productDetails.subscriptionOfferDetails?.forEachIndexed { i, subscriptionPlan ->
                Timber.d("$index-$i: basePlanId=${subscriptionPlan.basePlanId}")
                Timber.d("$index-$i: offerId=${subscriptionPlan.offerId}")
                subscriptionPlan.pricingPhases.pricingPhaseList.forEachIndexed { j, plan ->
                    Timber.d("$index-$i-$j: billingCycleCount=${plan.billingCycleCount}")
                    Timber.d("$index-$i-$j: billingPeriod=${plan.billingPeriod}")
                    Timber.d("$index-$i-$j: formattedPrice=${plan.formattedPrice}")
                    Timber.d("$index-$i-$j: priceAmountMicros=${plan.priceAmountMicros}")
                    Timber.d("$index-$i-$j: priceCurrencyCode=${plan.priceCurrencyCode}")
                    Timber.d("$index-$i-$j: recurrenceMode=${plan.recurrenceMode}")
                }
            }
        }
    }

}

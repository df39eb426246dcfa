package app.billing.prefs

import com.android.billingclient.api.ProductDetails

object ProductLogger {

    /**
     * Indices prefix each line so a product's lines can be matched: product-offer-phase.
     */
    fun logProducts(productDetailsList: ArrayList<ProductDetails>) {
        zi.a_2.a.a("[ Products ]")
        productDetailsList.forEachIndexed { index, productDetails ->
            val productId = productDetails.productId
            val type = productDetails.productType
            // Null for subscriptions, which carry their prices in the offer details below.
            val price = productDetails.oneTimePurchaseOfferDetails?.formattedPrice

            val description = productDetails.description

            zi.a_2.a.a("$index: Product ID=$productId")
            zi.a_2.a.a("$index: TYPE=$type PRICE=$price")
            zi.a_2.a.a("$index: $description")

            // Only subscription products have offers; one-time products skip this loop.
            productDetails.subscriptionOfferDetails?.forEachIndexed { i, subscriptionPlan ->
                zi.a_2.a.a("$index-$i: basePlanId=${subscriptionPlan.basePlanId}")
                zi.a_2.a.a("$index-$i: offerId=${subscriptionPlan.offerId}")
                subscriptionPlan.pricingPhases.pricingPhaseList.forEachIndexed { j, plan ->
                    zi.a_2.a.a("$index-$i-$j: billingCycleCount=${plan.billingCycleCount}")
                    zi.a_2.a.a("$index-$i-$j: billingPeriod=${plan.billingPeriod}")
                    zi.a_2.a.a("$index-$i-$j: formattedPrice=${plan.formattedPrice}")
                    // Micros are millionths of the currency unit: 990000 means 0.99.
                    zi.a_2.a.a("$index-$i-$j: priceAmountMicros=${plan.priceAmountMicros}")
                    zi.a_2.a.a("$index-$i-$j: priceCurrencyCode=${plan.priceCurrencyCode}")
                    zi.a_2.a.a("$index-$i-$j: recurrenceMode=${plan.recurrenceMode}")
                }
            }
        }
    }

}

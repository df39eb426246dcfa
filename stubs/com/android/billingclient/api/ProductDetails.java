// Stand-in for Google Play Billing's ProductDetails: each product has one monthly price.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public final class ProductDetails {
    public static final class RecurrenceMode {
        public static final int INFINITE_RECURRING = 1;
        public static final int FINITE_RECURRING = 2;
        public static final int NON_RECURRING = 3;
    }

    public static final class OneTimePurchaseOfferDetails {
        public String getFormattedPrice() {
            return PRICE;
        }
    }

    public static final class PricingPhase {
        public int getBillingCycleCount() {
            return 0;
        }

        public String getBillingPeriod() {
            return "P1M";
        }

        public String getFormattedPrice() {
            return PRICE;
        }

        public long getPriceAmountMicros() {
            return PRICE_MICROS;
        }

        /**
         * Always USD here, where Play Billing gives the currency the user pays in.
         */
        public String getPriceCurrencyCode() {
            return "USD";
        }

        public int getRecurrenceMode() {
            return RecurrenceMode.INFINITE_RECURRING;
        }
    }

    public static final class PricingPhases {
        public List<PricingPhase> getPricingPhaseList() {
            return Collections.singletonList(new PricingPhase());
        }
    }

    public static final class SubscriptionOfferDetails {
        private final String productId;

        SubscriptionOfferDetails(String productId) {
            this.productId = productId;
        }

        public String getBasePlanId() {
            return "monthly";
        }

        public String getOfferId() {
            return null;
        }

        public String getOfferToken() {
            return productId + ":monthly";
        }

        public PricingPhases getPricingPhases() {
            return new PricingPhases();
        }
    }

    private static final String PRICE = "$0.99";
    private static final long PRICE_MICROS = 990_000L;

    private final String productId;
    private final String productType;

    ProductDetails(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    /**
     * The name is the product id here, where Play Billing gives the product's name as set in the
     * Play Console.
     */
    public String getName() {
        return productId;
    }

    public String getDescription() {
        return "";
    }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return BillingClient.ProductType.INAPP.equals(productType) ? new OneTimePurchaseOfferDetails() : null;
    }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return BillingClient.ProductType.SUBS.equals(productType)
                ? Collections.singletonList(new SubscriptionOfferDetails(productId)) : null;
    }
}

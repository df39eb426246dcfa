// Stand-in for Google Play Billing's QueryPurchasesParams.
package com.android.billingclient.api;

public final class QueryPurchasesParams {
    public static final class Builder {
        private String productType;

        public Builder setProductType(String productType) {
            this.productType = productType;
            return this;
        }

        public QueryPurchasesParams build() {
            // A product type that was never set passes here, where Play Billing's build throws for
            // it.
            return new QueryPurchasesParams(productType);
        }
    }

    final String productType;

    private QueryPurchasesParams(String productType) {
        this.productType = productType;
    }

    public static Builder newBuilder() {
        return new Builder();
    }
}

// Stand-in for Google Play Billing's BillingFlowParams.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class BillingFlowParams {
    public static final class ProductDetailsParams {
        final ProductDetails productDetails;
        final String offerToken;

        private ProductDetailsParams(Builder b) {
            productDetails = b.productDetails;
            offerToken = b.offerToken;
        }

        public static final class Builder {
            private ProductDetails productDetails;
            private String offerToken;

            public Builder setProductDetails(ProductDetails productDetails) {
                this.productDetails = productDetails;
                return this;
            }

            public Builder setOfferToken(String offerToken) {
                this.offerToken = offerToken;
                return this;
            }

            public ProductDetailsParams build() {
                return new ProductDetailsParams(this);
            }
        }

        public static Builder newBuilder() {
            return new Builder();
        }
    }

    public static final class Builder {
        private List<ProductDetailsParams> list = new ArrayList<>();

        public Builder setProductDetailsParamsList(List<ProductDetailsParams> list) {
            this.list = new ArrayList<>(list);
            return this;
        }

        /**
         * An empty list builds in this stub; Play Billing's build throws when no product details
         * are given.
         */
        public BillingFlowParams build() {
            return new BillingFlowParams(list);
        }
    }

    final List<ProductDetailsParams> productDetailsParamsList;

    private BillingFlowParams(List<ProductDetailsParams> list) {
        productDetailsParamsList = list;
    }

    public static Builder newBuilder() {
        return new Builder();
    }
}

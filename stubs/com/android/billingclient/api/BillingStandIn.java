// Stand-in for Google Play Billing: the purchases the user owns (none, unless a test adds one).
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Test hook of the billing stand-in: only a test's own call adds a purchase. */
public final class BillingStandIn {
    private static final List<Purchase> PURCHASES = new ArrayList<>();

    private BillingStandIn() {}

    public static synchronized void addPurchase(String productId, String productType, String orderId) {
        PURCHASES.add(new Purchase(productId, productType, orderId, "token-" + orderId));
    }

    public static synchronized void clear() {
        PURCHASES.clear();
    }

    static synchronized List<Purchase> purchases(String productType) {
        List<Purchase> list = new ArrayList<>();
        for (Purchase p : PURCHASES) {
            if (p.productType.equals(productType)) list.add(p);
        }
        return Collections.unmodifiableList(list);
    }

    static synchronized void acknowledge(String purchaseToken) {
        for (Purchase p : PURCHASES) {
            if (p.getPurchaseToken().equals(purchaseToken)) p.acknowledged = true;
        }
    }
}

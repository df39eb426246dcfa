// Stand-in for Google Play Billing's BillingResult.
package com.android.billingclient.api;

public final class BillingResult {
    /**
     * Holds only the response code, with no debug message.
     */
    private final int responseCode;

    private BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    static BillingResult of(int responseCode) {
        return new BillingResult(responseCode);
    }

    public int getResponseCode() {
        return responseCode;
    }
}

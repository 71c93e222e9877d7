// Stand-in for com.android.billingclient.api.ConsumeResponseListener (Play Billing 3.0.x).
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}

/*
 * Logs a successful consume at info level and forwards the given result and purchase token
 * unchanged to the listener, as a Runnable that can be posted to the thread that delivers
 * callbacks.
 */
package app.billing2;

import app.billinglog.BillingLogger;

public final class ConsumeSuccessTask implements Runnable {

    public final ConsumeResponseListener listener;
    public final BillingResult result;
    public final String purchaseToken;

    public ConsumeSuccessTask(ConsumeResponseListener listener, BillingResult result, String purchaseToken) {
        this.listener = listener;
        this.result = result;
        this.purchaseToken = purchaseToken;
    }

    @Override
    public final void run() {
        BillingLogger.logInfo("BillingClient", "Successfully consumed purchase.");
        listener.onConsumeResponse(result, purchaseToken);
    }
}

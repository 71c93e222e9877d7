/*
 * Reports a failed consume by logging the response code and then passing the prepared result and
 * the purchase token to the listener, packaged as a Runnable so the notification can be posted to
 * whichever thread should deliver it.
 */
package app.billing2;

import app.billinglog.BillingLogger;

public final class ConsumeErrorTask implements Runnable {

    public final int responseCode;
    public final ConsumeResponseListener listener;
    public final BillingResult result;
    public final String purchaseToken;

    public ConsumeErrorTask(int responseCode, ConsumeResponseListener listener, BillingResult result, String purchaseToken) {
        this.responseCode = responseCode;
        this.listener = listener;
        this.result = result;
        this.purchaseToken = purchaseToken;
    }

    @Override
    public final void run() {
        int i = this.responseCode;
        // 63 only sizes the StringBuilder up front; longer text still grows the buffer.
        BillingLogger.logWarning("BillingClient", new StringBuilder(63).append("Error consuming purchase with token. Response code: ").append(i).toString());
        this.listener.onConsumeResponse(this.result, this.purchaseToken);
    }

}

/*
 * Reports a consume that ended in an exception: it logs the exception's string form, then notifies
 * the listener with the shared BillingResults.ERROR_RESULT rather than a per-call result, together
 * with the purchase token.
 */
package app.billing2;

import app.billinglog.BillingLogger;

public final class ConsumeExceptionTask implements Runnable {

    public final Exception exception;
    public final ConsumeResponseListener listener;
    public final String purchaseToken;

    public ConsumeExceptionTask(Exception exception, ConsumeResponseListener listener, String purchaseToken) {
        this.exception = exception;
        this.listener = listener;
        this.purchaseToken = purchaseToken;
    }

    @Override
    public final void run() {
        Exception ex = this.exception;
        // String.valueOf turns a null exception into "null" instead of throwing, so the length and
        // log line still work.
        String description = String.valueOf(ex);
        int length = description.length();
        BillingLogger.logWarning("BillingClient", new StringBuilder(length + 30).append("Error consuming purchase; ex: ").append(description).toString());
        this.listener.onConsumeResponse(BillingResults.ERROR_RESULT, this.purchaseToken);
    }
}

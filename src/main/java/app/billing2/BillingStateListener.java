package app.billing2;

import androidx.annotation.NonNull;

/**
 * Interface to receive notifications when the connection state to the billing service changes.
 */
public interface BillingStateListener {
    /**
     * Called to notify that setup is complete.
     *
     * @param billingResult The finalized response.
     */
    void onBillingSetupFinished(@NonNull BillingResult billingResult);

    /**
     * Called to notify that connection to the billing service has been lost.
     */
    void onBillingServiceDisconnected();
}

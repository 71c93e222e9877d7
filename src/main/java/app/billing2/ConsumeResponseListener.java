package app.billing2;

import androidx.annotation.NonNull;

/**
 * Listener that notifies when a consumption operation finishes.
 */
public interface ConsumeResponseListener {

    /**
     * Notifies that a consumption operation has finished.
     *
     * @param billingResult Result of the operation.
     * @param purchaseToken Purchase token of the consumed purchase.
     */
    void onConsumeResponse(@NonNull BillingResult billingResult, @NonNull String purchaseToken);

}

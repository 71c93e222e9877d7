package app.billing2;

import androidx.annotation.NonNull;

public abstract class BillingClient {

    /**
     * Establishes a connection to Google Play.
     *
     * @param listener a {@link BillingStateListener} where you can receive updates to service connection
     */
    public abstract void startConnection(@NonNull BillingStateListener listener);

    /**
     * Reports whether a connection is established; callers check it before issuing requests.
     */
    public abstract boolean isReady();
}

package app.billing2;

import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Listener interface for purchase updates.
 */
public interface PurchasesUpdatedListener {

    /**
     * Called to notify that an update to a purchase has occurred.
     *
     * @param billingResult Result of the update to purchases.
     * @param purchases A list of updated purchases.
     */
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);

}

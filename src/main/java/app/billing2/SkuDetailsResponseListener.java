package app.billing2;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

/**
 * Interface used to notify the result of a SKU details query.
 */
public interface SkuDetailsResponseListener {

    /**
     * Called after a sku details query completes.
     *
     * @param billingResult The final result of the sku details query.
     * @param skuDetailsList The SKU details returned by the query.
     */
    void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);
}

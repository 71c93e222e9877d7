/*
 * Calls the service's getBuyIntentToReplaceSkus at API version 5 with the type fixed to "subs",
 * reading the client's service and package name when call runs rather than at construction.
 */
package app.billing2;

import android.os.RemoteException;

import com.android.billingclient.api.SkuDetails;

import java.util.Arrays;
import java.util.concurrent.Callable;

/** A callable that calls the billing service with API version 5 for a subscription. */
public final class SkuDetailsCallable implements Callable {
    public final BillingClientImpl client;
    public final SkuQuery skuQuery;
    public final SkuDetails skuDetails;

    @Override
    public final Object call() throws RemoteException {
        BillingClientImpl client = this.client;
        // Arrays.asList wraps the single skuQuery.skuType value as a fixed-size list with one
        // element.
        return client.service.getBuyIntentToReplaceSkus(5, client.context.getPackageName(), Arrays.asList(this.skuQuery.skuType), this.skuDetails.getSku(), "subs", null);
    }

    public SkuDetailsCallable(BillingClientImpl client, SkuQuery skuQuery, SkuDetails skuDetails) {
        this.client = client;
        this.skuQuery = skuQuery;
        this.skuDetails = skuDetails;
    }
}

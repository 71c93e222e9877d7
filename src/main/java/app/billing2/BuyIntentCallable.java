/*
 * Wraps a buy-intent request with extra parameters as a Callable so an executor can run it. call
 * reads the client's service and package name when it runs, not when the callable is built, and
 * any RemoteException leaves call for whoever runs it.
 */
package app.billing2;

import android.os.Bundle;
import android.os.RemoteException;

import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

/** A callable to get a buy intent bundle with extra parameters. */
public final class BuyIntentCallable implements Callable {
    public final BillingClientImpl client;
    public final int apiVersion;
    public final SkuDetails skuDetails;
    public final String sku;
    public final Bundle extraParams;

    @Override
    public final Object call() throws RemoteException {
        BillingClientImpl client = this.client;
        // The SKU comes from skuDetails and the separate sku field goes in the next position; the
        // fifth argument is always null.
        return client.service.getBuyIntentExtraParams(apiVersion, client.context.getPackageName(), skuDetails.getSku(), sku, null, extraParams);
    }

    public BuyIntentCallable(BillingClientImpl client, int apiVersion, SkuDetails skuDetails, String sku, SkuQuery skuQuery, Bundle extraParams) {
        this.client = client;
        this.apiVersion = apiVersion;
        this.skuDetails = skuDetails;
        this.sku = sku;
        this.extraParams = extraParams;
    }
}

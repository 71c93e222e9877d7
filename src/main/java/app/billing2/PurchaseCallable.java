/*
 * Requests a buy intent from the billing service at API version 3, reading the client's service
 * and package name when call runs; any RemoteException leaves call for whoever executes the
 * callable.
 */
package app.billing2;

import android.os.RemoteException;

import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

/** A callable to get a buy intent bundle with billing API version 3. */
public final class PurchaseCallable implements Callable {
    public final BillingClientImpl client;
    public final SkuDetails skuDetails;
    public final String purchaseToken;

    @Override
    public final Object call() throws RemoteException {
        BillingClientImpl client = this.client;
        // The SKU is taken from skuDetails, the purchase token follows it, and the last argument
        // is always null.
        return client.service.getBuyIntent(3, client.context.getPackageName(), skuDetails.getSku(), purchaseToken, null);
    }

    public PurchaseCallable(BillingClientImpl client, SkuDetails skuDetails, String purchaseToken) {
        this.client = client;
        this.skuDetails = skuDetails;
        this.purchaseToken = purchaseToken;
    }
}

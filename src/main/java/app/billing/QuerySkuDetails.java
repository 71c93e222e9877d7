/*
 * Wraps an asynchronous SKU details query as a no-argument function; invoking it sends the stored
 * parameters to the owner's billing client.
 */
package app.billing;

import com.android.billingclient.api.SkuDetailsParams;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;


public final class QuerySkuDetails extends Lambda<Unit> implements Function0<Unit> {
    public final BillingRepository owner;
    public final SkuDetailsParams params;

    public QuerySkuDetails(BillingRepository billingRepository, SkuDetailsParams skuDetailsParams) {
        super(0);
        this.owner = billingRepository;
        this.params = skuDetailsParams;
    }

    @Override
    public Unit invoke() {
        // The repository itself is passed as the response listener, so the results are delivered
        // back to the owner.
        this.owner.playStoreBillingClient.querySkuDetailsAsync(this.params, this.owner);
        return Unit.INSTANCE;
    }
}

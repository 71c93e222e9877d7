/*
 * Checks the SKU params, then hands a query to the repository's billing client; early outcomes go
 * to the repository's c(...) with a null second argument. A null type a or list b throws
 * IllegalArgumentException after the client is fetched but before a() is called. An unready client
 * reports s.j, and an empty type reports s.e.
 */
package app.billing;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.billing2.s;
import app.billing2.u;
import app.billing2.x;

/**
 * Play Billing library internals inlined into the QuerySkuDetails lambda, kept verbatim out of the
 * build; QuerySkuDetails calls the library method instead.
 *
 * Queries SKU details for the given type and SKU list, passing the outcome to the repository.
 */
final class QuerySkuDetailsInternals extends e0.r.c.k implements e0.r.b.a {
    public final BillingRepository owner;
    public final l.b.a.a.i params;

    QuerySkuDetailsInternals(BillingRepository billingRepository, l.b.a.a.i skuDetailsParams) {
        super(0);
        this.owner = billingRepository;
        this.params = skuDetailsParams;
    }

    @Override
    public Object c() {
        BillingRepository billingRepository = this.owner;
        l.b.a.a.a billingClient = BillingRepository.getBillingClient(billingRepository);
        l.b.a.a.i skuDetailsParams = this.params;
        String str = skuDetailsParams.a;
        if (str != null) {
            List<String> list = skuDetailsParams.b;
            if (list != null) {
                BillingRepository billingRepository2 = this.owner;
                l.b.a.a.b billingClientImpl = (l.b.a.a.b) billingClient;
                l.b.a.a.e result;
                if (!billingClientImpl.a()) {
                    result = s.j;
                    billingRepository2.c(result, null);
                } else if (TextUtils.isEmpty(str)) {
                    l.e.b.c.g.l.a.b("BillingClient", "Please fix the input params. SKU type can't be empty.");
                    result = s.e;
                    billingRepository2.c(result, null);
                } else {
                    ArrayList arrayList = new ArrayList();
                    // A null or empty SKU throws partway through the loop, after earlier SKUs are
                    // already wrapped in u, and nothing is sent.
                    for (String str2 : list) {
                        if (!TextUtils.isEmpty(str2)) {
                            arrayList.add(new u(str2));
                        } else {
                            throw new IllegalArgumentException("SKU must be set.");
                        }
                    }
                    // e() receives the l.b.a.a.n query, 30000L and an x holding the repository;
                    // when it returns null, the client's d() result is reported instead.
                    if (billingClientImpl.e(new l.b.a.a.n(billingClientImpl, str, arrayList, billingRepository2), 30000L, new x(billingRepository2)) == null) {
                        result = billingClientImpl.d();
                        billingRepository2.c(result, null);
                        return e0.m.a;
                    }
                }
                // Apart from the null e() path, every outcome that does not throw returns e0.m.a
                // here.
                return e0.m.a;
            }
            throw new IllegalArgumentException("SKU list or SkuWithOffer list must be set");
        }
        throw new IllegalArgumentException("SKU type must be set");
    }
}

/*
 * Carries an owner repository, an activity and flow params into c(), which fetches the billing
 * client and checks it in a fixed order before it builds the launch request. The checks and a
 * later offer-token test share one exit: they hand an s result to d.b.a_4.a with a null second
 * argument and return e0.m.a. With k set, the request is a Bundle of extra params and per-SKU
 * lists inside an f0_2; without k it is a g0_2 or an l.b.a.a.k. The reply is awaited for at most
 * 5000 ms and decides between starting ProxyBillingActivity and reporting a failure.
 */
package app.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import app.billing2.f0_2;
import app.billing2.g0_2;
import app.billing2.s;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Play Billing library internals inlined into the LaunchBillingFlow lambda, kept verbatim out of the
 * build; LaunchBillingFlow calls the library method instead.
 *
 * Launches the purchase screen for the given flow params; every early stop reports its result to
 * the purchases listener and returns Unit.
 */
final class LaunchBillingFlowInternals extends e0.r.c.k implements e0.r.b.a {
    /**
     * Set only in the constructor; c() copies all three into locals and never writes them.
     */
    public final BillingRepository owner;
    public final Activity activity;
    public final l.b.a.a.d params;

    LaunchBillingFlowInternals(BillingRepository billingRepository, Activity activity, l.b.a.a.d flowParams) {
        super(0);
        this.owner = billingRepository;
        this.activity = activity;
        this.params = flowParams;
    }

    @Override
    public Object c() {
        BillingRepository billingRepository = this.owner;
        l.b.a.a.a billingClient = BillingRepository.getBillingClient(billingRepository);
        Activity activity = this.activity;
        l.b.a.a.d flowParams = this.params;
        l.b.a.a.b billingClientImpl = (l.b.a.a.b) billingClient;
        l.b.a.a.e result;
        // a() gates everything: when it returns false, s.j is reported and the params are not read
        // at all.
        if (!billingClientImpl.a()) {
            result = s.j;
            billingClientImpl.d.b.a_4.a(result, null);
            return e0.m.a;
        }
        // getClass() here makes a null flowParams throw NullPointerException before the SKU list
        // is copied.
        flowParams.getClass();
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(flowParams.g);
        // The copy keeps the SKU order, and its first entry decides the item type, the package
        // name and the single SKU the Callable carries; an empty list throws
        // IndexOutOfBoundsException here.
        SkuDetails skuDetails = (SkuDetails) arrayList.get(0);
        String skuType = skuDetails.b();
        // Only the first failing check is reported: a subs type needs h, a non-null c needs i, any
        // of h, b, e, a nonzero f or a needs k, and more than one SKU needs p. For example, a subs
        // SKU with c set, on a client with neither h nor i, reports s.l and never s.m.
        if (skuType.equals("subs") && !billingClientImpl.h) {
            l.e.b.c.g.l.a.b("BillingClient", "Current client doesn't support subscriptions.");
            result = s.l;
            billingClientImpl.d.b.a_4.a(result, null);
            return e0.m.a;
        } else if (flowParams.c != null && !billingClientImpl.i) {
            l.e.b.c.g.l.a.b("BillingClient", "Current client doesn't support subscriptions update.");
            result = s.m;
            billingClientImpl.d.b.a_4.a(result, null);
            return e0.m.a;
        } else if ((flowParams.h || flowParams.b != null || flowParams.e != null || flowParams.f != 0 || flowParams.a) && !billingClientImpl.k) {
            l.e.b.c.g.l.a.b("BillingClient", "Current client doesn't support extra params for buy intent.");
            result = s.f;
            billingClientImpl.d.b.a_4.a(result, null);
            return e0.m.a;
        } else if (arrayList.size() <= 1 || billingClientImpl.p) {
            // str joins the SKU strings with ", " placed only between entries, so SKUs printing as
            // A and B give "A, B"; it is used only in log lines.
            String str = "";
            for (int i = 0; i < arrayList.size(); i++) {
                String item = String.valueOf(arrayList.get(i));
                StringBuilder sb = new StringBuilder(String.valueOf(str).length() + item.length());
                sb.append(str);
                sb.append(item);
                str = sb.toString();
                if (i < arrayList.size() - 1) {
                    str = String.valueOf(str).concat(", ");
                }
            }
            l.e.b.c.g.l.a.a("BillingClient", "Constructing buy intent for " + str + ", item type: " + skuType);
            Callable callable;
            // A Bundle is built only when k is set; without k, g0_2 is used when c is non-null and
            // l.b.a.a.k otherwise, and neither of them takes the extra params.
            if (billingClientImpl.k) {
                boolean hasOfferType = false;
                // Both l_3 and q must hold for the enablePendingPurchases flag to be added.
                boolean enablePendingPurchases = billingClientImpl.l_3 && billingClientImpl.q;
                Bundle bundle = l.b.c.a.a.I("playBillingLibraryVersion", billingClientImpl.b);
                // Each optional value is added only when present: f when nonzero, b, e, c and d
                // when non-empty, and h as a true flag.
                if (flowParams.f != 0) {
                    bundle.putInt("prorationMode", flowParams.f);
                }
                if (!TextUtils.isEmpty(flowParams.b)) {
                    bundle.putString("accountId", flowParams.b);
                }
                if (!TextUtils.isEmpty(flowParams.e)) {
                    bundle.putString("obfuscatedProfileId", flowParams.e);
                }
                if (flowParams.h) {
                    bundle.putBoolean("vr", true);
                }
                if (!TextUtils.isEmpty(flowParams.c)) {
                    // c is a single string, so skusToReplace always holds exactly one entry.
                    bundle.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(flowParams.c)));
                }
                if (!TextUtils.isEmpty(flowParams.d)) {
                    bundle.putString("oldSkuPurchaseToken", flowParams.d);
                }
                if (!TextUtils.isEmpty(null)) {
                    bundle.putString("oldSkuPurchaseId", null);
                }
                if (!TextUtils.isEmpty(null)) {
                    bundle.putString("paymentsPurchaseParams", null);
                }
                if (enablePendingPurchases) {
                    bundle.putBoolean("enablePendingPurchases", true);
                }
                ArrayList<String> skuDetailsTokens = new ArrayList<>();
                ArrayList<String> offerIdTokens = new ArrayList<>();
                ArrayList<String> offerIds = new ArrayList<>();
                ArrayList<Integer> offerTypes = new ArrayList<>();
                int size = arrayList.size();
                boolean hasOfferIdToken = false;
                boolean hasOfferId = false;
                // skuDetailsTokens skips empty tokens and can end up shorter than the SKU list.
                // The three offer lists get one entry per SKU, blank or 0 when absent, so index i
                // in each matches SKU i.
                for (int i2 = 0; i2 < size; i2++) {
                    SkuDetails skuDetails2 = (SkuDetails) arrayList.get(i2);
                    String optString = skuDetails2.b.optString("skuDetailsToken");
                    if (!optString.isEmpty()) {
                        skuDetailsTokens.add(skuDetails2.b.optString("skuDetailsToken"));
                    }
                    String offerIdToken = "";
                    try {
                        // Each SKU's a is parsed as JSON for its offer_id_token, and a
                        // JSONException leaves the token blank rather than stopping the launch.
                        offerIdToken = new JSONObject(skuDetails2.a).optString("offer_id_token");
                    } catch (JSONException unused) {
                    }
                    String offerId = skuDetails2.b.optString("offer_id");
                    int optInt = skuDetails2.b.optInt("offer_type");
                    offerIdTokens.add(offerIdToken);
                    hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
                    offerIds.add(offerId);
                    hasOfferId |= !TextUtils.isEmpty(offerId);
                    offerTypes.add(Integer.valueOf(optInt));
                    hasOfferType |= optInt != 0;
                }
                if (!skuDetailsTokens.isEmpty()) {
                    bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                }
                // Offer ID tokens go out only when n is set; otherwise the launch stops with s.g
                // and the partly filled Bundle is dropped.
                if (hasOfferIdToken) {
                    if (billingClientImpl.n) {
                        bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                    } else {
                        result = s.g;
                        billingClientImpl.d.b.a_4.a(result, null);
                        return e0.m.a;
                    }
                }
                // The offer ID and offer type lists are added only when at least one entry is
                // non-empty or nonzero, and then whole, blanks included.
                if (hasOfferId) {
                    bundle.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                }
                if (hasOfferType) {
                    bundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                }
                boolean hasSkuPackageName = false;
                if (!TextUtils.isEmpty(skuDetails.c())) {
                    bundle.putString("skuPackageName", skuDetails.c());
                    // hasSkuPackageName is read again when the request type passed to f0_2 is
                    // picked.
                    hasSkuPackageName = true;
                }
                if (!TextUtils.isEmpty(null)) {
                    bundle.putString("accountName", null);
                }
                // The first SKU goes to f0_2 directly, and the others are listed in additionalSkus
                // and additionalSkuTypes, so three SKUs add two entries to each list.
                if (arrayList.size() > 1) {
                    ArrayList<String> additionalSkus = new ArrayList<>(arrayList.size() - 1);
                    ArrayList<String> additionalSkuTypes = new ArrayList<>(arrayList.size() - 1);
                    for (int i3 = 1; i3 < arrayList.size(); i3++) {
                        additionalSkus.add(((SkuDetails) arrayList.get(i3)).a());
                        additionalSkuTypes.add(((SkuDetails) arrayList.get(i3)).b());
                    }
                    bundle.putStringArrayList("additionalSkus", additionalSkus);
                    bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                }
                // A PROXY_PACKAGE extra on the activity's launch intent is forwarded with that
                // package's versionName, or with "package not found" when the package manager has
                // no such package.
                if (!TextUtils.isEmpty(activity.getIntent().getStringExtra("PROXY_PACKAGE"))) {
                    String stringExtra = activity.getIntent().getStringExtra("PROXY_PACKAGE");
                    bundle.putString("proxyPackage", stringExtra);
                    try {
                        bundle.putString("proxyPackageVersion", billingClientImpl.e.getPackageManager().getPackageInfo(stringExtra, 0).versionName);
                    } catch (PackageManager.NameNotFoundException unused2) {
                        bundle.putString("proxyPackageVersion", "package not found");
                    }
                }
                // The int passed to f0_2 is 15 when o and hasSkuPackageName both hold, else 9 when
                // l_3 is set, else 7 when h is set, else 6. For example, o unset, l_3 unset and h
                // set gives 7.
                callable = new f0_2(billingClientImpl, (!billingClientImpl.o || !hasSkuPackageName) ? billingClientImpl.l_3 ? 9 : flowParams.h ? 7 : 6 : 15, skuDetails, skuType, flowParams, bundle);
            } else {
                callable = flowParams.c != null ? new g0_2(billingClientImpl, flowParams, skuDetails) : new l.b.a.a.k(billingClientImpl, skuDetails, skuType);
            }
            // The Future returned by e() is waited on below for at most 5000 ms.
            Future future = billingClientImpl.e(callable, 5000L, null);
            try {
                Bundle bundle2 = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                int responseCode = l.e.b.c.g.l.a.d(bundle2, "BillingClient");
                String debugMessage = l.e.b.c.g.l.a.e(bundle2, "BillingClient");
                // A nonzero response code is copied with its debug message into a new l.b.a.a.e
                // and reported. On zero, the BUY_INTENT PendingIntent from the reply is wrapped
                // for ProxyBillingActivity, and s.i is only stored in result, not reported.
                if (responseCode != 0) {
                    StringBuilder sb2 = new StringBuilder(52);
                    sb2.append("Unable to buy item, Error response code: ");
                    sb2.append(responseCode);
                    l.e.b.c.g.l.a.b("BillingClient", sb2.toString());
                    l.b.a.a.e billingResult = new l.b.a.a.e();
                    billingResult.a = responseCode;
                    billingResult.b = debugMessage;
                    result = billingResult;
                    billingClientImpl.d.b.a_4.a(result, null);
                } else {
                    Intent intent = new Intent(activity, ProxyBillingActivity.class);
                    intent.putExtra("BUY_INTENT", (PendingIntent) bundle2.getParcelable("BUY_INTENT"));
                    activity.startActivity(intent);
                    result = s.i;
                }
            } catch (TimeoutException | CancellationException unused3) {
                StringBuilder sb3 = new StringBuilder(String.valueOf(str).length() + 68);
                sb3.append("Time out while launching billing flow: ; for sku: ");
                sb3.append(str);
                sb3.append("; try to reconnect");
                l.e.b.c.g.l.a.b("BillingClient", sb3.toString());
                result = s.k;
                billingClientImpl.d.b.a_4.a(result, null);
            } catch (Exception unused4) {
                StringBuilder sb4 = new StringBuilder(String.valueOf(str).length() + 69);
                sb4.append("Exception while launching billing flow: ; for sku: ");
                sb4.append(str);
                sb4.append("; try to reconnect");
                l.e.b.c.g.l.a.b("BillingClient", sb4.toString());
                result = s.j;
                billingClientImpl.d.b.a_4.a(result, null);
            }
            return e0.m.a;
        } else {
            // Reached only when the list holds more than one SKU and p is not set.
            l.e.b.c.g.l.a.b("BillingClient", "Current client doesn't support multi-item purchases.");
            result = s.n;
            billingClientImpl.d.b.a_4.a(result, null);
            return e0.m.a;
        }
    }
}

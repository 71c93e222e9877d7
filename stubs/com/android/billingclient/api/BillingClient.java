// Stand-in for com.android.billingclient.api.BillingClient (Play Billing 3.0.x is not served here).
// It answers unpaid: connecting succeeds; queryPurchases finds no purchase; SKU queries return the
// SKUs named in the "billing" section of the stubs.data JSON file ({"skus": [SkuDetails JSON,
// e.g. {"productId": "one", "type": "inapp", "price": "$1.00", "title": "One"}]}), else none; a
// purchase flow ends as cancelled by the user. Only a test's own call (setPurchasesForTest) puts a
// purchase in place.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubs.StubData;

public abstract class BillingClient {

    /**
     * Only some of the library's response codes are defined here; the values that are given match
     * it.
     */
    public @interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int BILLING_UNAVAILABLE = 3;
        int DEVELOPER_ERROR = 5;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    /**
     * Only the in-app type is defined here; the library also has SUBS.
     */
    public @interface SkuType {
        String INAPP = "inapp";
    }

    private static final List<Purchase> testPurchases = new ArrayList<>();

    static {
        StubData.onReset(() -> setPurchasesForTest(null));
    }

    /** Stand-in only: the purchases queryPurchases reports from now on (a test's own call). */
    public static void setPurchasesForTest(List<Purchase> purchases) {
        synchronized (testPurchases) {
            testPurchases.clear();
            if (purchases != null) testPurchases.addAll(purchases);
        }
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public abstract boolean isReady();

    public abstract void startConnection(BillingClientStateListener listener);

    public abstract void endConnection();

    public abstract void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener);

    public abstract Purchase.PurchasesResult queryPurchases(String skuType);

    public abstract void consumeAsync(ConsumeParams consumeParams, ConsumeResponseListener listener);

    public abstract BillingResult launchBillingFlow(Activity activity, BillingFlowParams params);

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Nothing is recorded here and build() never checks for it, unlike the library, whose
         * build() throws when this was not called.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (context == null) throw new IllegalArgumentException("Please provide a valid Context.");
            if (listener == null) throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            return new Local(listener);
        }
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    /** The stand-in client. */
    private static final class Local extends BillingClient {
        private final PurchasesUpdatedListener purchasesListener;
        private boolean ready;

        Local(PurchasesUpdatedListener purchasesListener) {
            this.purchasesListener = purchasesListener;
        }

        @Override
        public synchronized boolean isReady() {
            return ready;
        }

        @Override
        public void startConnection(BillingClientStateListener listener) {
            synchronized (this) {
                ready = true;
            }
            StubData.post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
        }

        @Override
        public synchronized void endConnection() {
            ready = false;
        }

        @Override
        public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
            if (!isReady()) {
                StubData.post(() -> listener.onSkuDetailsResponse(
                    result(BillingResponseCode.SERVICE_DISCONNECTED, "Service disconnected."), null));
                return;
            }
            List<SkuDetails> found = new ArrayList<>();
            Object skus = StubData.section("billing").get("skus");
            if (skus instanceof List) {
                for (Object s : (List<?>) skus) {
                    if (!(s instanceof Map)) continue;
                    Map<String, Object> sku = StubData.castMap(s);
                    Object type = sku.get("type");
                    // A SKU entry with no type matches whatever type was asked for.
                    if (params.getSkusList().contains(String.valueOf(sku.get("productId")))
                        && (type == null || type.equals(params.getSkuType()))) {
                        try {
                            found.add(new SkuDetails(new org.json.JSONObject(sku).toString()));
                        } catch (org.json.JSONException e) {
                            throw new IllegalStateException(e);
                        }
                    }
                }
            }
            StubData.post(() -> listener.onSkuDetailsResponse(result(BillingResponseCode.OK, ""), found));
        }

        /**
         * The SKU type is ignored: every purchase set by a test is reported, whatever type is
         * asked for.
         */
        @Override
        public Purchase.PurchasesResult queryPurchases(String skuType) {
            if (!isReady()) {
                return new Purchase.PurchasesResult(result(BillingResponseCode.SERVICE_DISCONNECTED, "Service disconnected."), null);
            }
            synchronized (testPurchases) {
                return new Purchase.PurchasesResult(result(BillingResponseCode.OK, ""), new ArrayList<>(testPurchases));
            }
        }

        /**
         * There is no readiness check here, unlike the library, which answers SERVICE_DISCONNECTED
         * when not connected; every purchase holding the token is removed.
         */
        @Override
        public void consumeAsync(ConsumeParams consumeParams, ConsumeResponseListener listener) {
            boolean owned = false;
            synchronized (testPurchases) {
                for (Purchase p : new ArrayList<>(testPurchases)) {
                    if (p.getPurchaseToken().equals(consumeParams.getPurchaseToken())) {
                        testPurchases.remove(p);
                        owned = true;
                    }
                }
            }
            BillingResult answer = owned ? result(BillingResponseCode.OK, "")
                : result(BillingResponseCode.ITEM_NOT_OWNED, "Item not owned.");
            StubData.post(() -> listener.onConsumeResponse(answer, consumeParams.getPurchaseToken()));
        }

        /**
         * The flow parameters are ignored.
         */
        @Override
        public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
            if (!isReady()) return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service disconnected.");
            StubData.post(() -> purchasesListener.onPurchasesUpdated(
                result(BillingResponseCode.USER_CANCELED, "User canceled."), null));
            return result(BillingResponseCode.OK, "");
        }
    }
}

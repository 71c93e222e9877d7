// Stand-in for com.android.billingclient.api.BillingFlowParams (Play Billing 3.0.x).
package com.android.billingclient.api;

public class BillingFlowParams {
    private BillingFlowParams() {}

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private Builder() {}

        /**
         * The SKU is dropped, so the built params carry nothing.
         */
        public Builder setSkuDetails(SkuDetails skuDetails) {
            return this;
        }

        public BillingFlowParams build() {
            return new BillingFlowParams();
        }
    }
}

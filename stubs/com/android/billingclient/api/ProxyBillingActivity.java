// Stand-in for com.android.billingclient.api.ProxyBillingActivity (Play Billing 3.0.x): there is no
// Play Store here, so it closes at once.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;

public class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}

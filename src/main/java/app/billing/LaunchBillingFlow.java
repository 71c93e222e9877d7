/*
 * Wraps one billing-flow launch as a no-argument function that can be handed on and run later.
 * Invoking it starts the purchase flow on the owner's Play Store billing client, using the stored
 * activity and flow parameters, and returns Unit.
 */
package app.billing;

import com.android.billingclient.api.BillingFlowParams;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;


import org.json.JSONException;
import org.json.JSONObject;

public final class LaunchBillingFlow extends Lambda<Unit> implements Function0<Unit> {
    public final BillingRepository owner;
    public final Activity activity;
    public final BillingFlowParams params;

    public LaunchBillingFlow(BillingRepository billingRepository, Activity activity, BillingFlowParams flowParams) {
        super(0);
        this.owner = billingRepository;
        this.activity = activity;
        this.params = flowParams;
    }

    @Override
    public Unit invoke() {
        // The client is read from the repository when the function runs, not when it is
        // constructed, so it uses whatever client the repository holds at that moment.
        this.owner.playStoreBillingClient.launchBillingFlow(this.activity, this.params);
        return Unit.INSTANCE;
    }
}

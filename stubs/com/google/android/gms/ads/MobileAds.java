// Stand-in for com.google.android.gms.ads.MobileAds (play-services-ads): initialising finishes at
// once, with no adapters.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import stubs.StubData;

public class MobileAds {
    public static final String ERROR_DOMAIN = "com.google.android.gms.ads";

    private MobileAds() {}

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (context == null) throw new IllegalArgumentException("Context cannot be null.");
        if (listener != null) {
            StubData.post(() -> listener.onInitializationComplete(new InitializationStatus() {}));
        }
    }
}

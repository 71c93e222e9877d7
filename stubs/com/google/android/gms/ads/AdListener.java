// Stand-in for com.google.android.gms.ads.AdListener (play-services-ads; the one try at Maven
// Central, 20.2.0, did not resolve). No ad ever loads here: onAdFailedToLoad is the only call.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError adError) {}
}

// Stand-in for com.google.android.gms.ads.AdListener (play-services-ads; the one try at Maven
// Central, 20.2.0, did not resolve). No ad ever loads here: only onAdFailedToLoad is ever called.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {}

    public void onAdFailedToLoad(LoadAdError adError) {}

    public void onAdOpened() {}

    public void onAdLoaded() {}

    public void onAdClicked() {}

    public void onAdImpression() {}
}

// Stand-in for com.google.android.gms.ads.nativead.NativeAd (play-services-ads). No native ad is
// ever loaded here, so no instance is made.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.MediaContent;

public abstract class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract String getStore();

    public abstract MediaContent getMediaContent();

    public abstract void destroy();
}

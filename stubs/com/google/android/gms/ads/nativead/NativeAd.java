/*
 * Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): no network; every load
 * answers at once with a plain placeholder ad.
 */
package com.google.android.gms.ads.nativead;

public class NativeAd {

    public String getHeadline() {
        return "Ad";
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}

/*
 * Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): no network; every load
 * answers at once with a plain placeholder ad.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class InterstitialAd {

    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback callback) {
        callback.onAdLoaded(new InterstitialAd());
    }

    /**
     * Opens nothing.
     */
    public void show(Activity activity) {
    }
}

/*
 * Keeps one interstitial ad for a context. loadInsAd requests it asynchronously and stores the
 * result from the callback, and showAd displays it only once a load has succeeded. Call loadInsAd
 * first and showAd later; calling showAd before the callback fires does nothing.
 */
package com.JalneVan.had_novel.Ads;

import android.app.Activity;
import android.content.Context;

import com.JalneVan.had_novel.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class InsAdHandler {

    private Context context;
    /**
     * This is null until a load succeeds, and it is reset to null whenever a later load fails.
     */
    private InterstitialAd mInterstitialAd;

    public InsAdHandler(Context context) {
        this.context = context;
    }

    public void loadInsAd() {
        InterstitialAd.load(this.context, this.context.getString(R.string.admobInsAd), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                InsAdHandler.this.mInterstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                InsAdHandler.this.mInterstitialAd = interstitialAd;
            }
        });
    }

    public void showAd() {
        if (this.mInterstitialAd != null) {
            // The context given to the constructor must be an Activity for this cast to work.
            this.mInterstitialAd.show((Activity) this.context);
        }
    }
}

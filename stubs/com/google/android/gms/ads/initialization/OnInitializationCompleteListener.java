/*
 * Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): no network; every load
 * answers at once with a plain placeholder ad.
 */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}

/*
 * Loads AdMob ads into views using fresh default requests. A native ad is placed in a template
 * view once it arrives, and a banner is loaded into an AdView that is found by id in the calling
 * activity.
 */
package com.JalneVan.had_novel.Ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;

import com.JalneVan.had_novel.R;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;

public class AdsHandler {
    public static void loadAdmobNativeAd(final Context context, final TemplateView templateView) {
        // The ad unit id comes from a string resource. No listener is attached for failures, so
        // only a successful load changes the template's style and content.
        new AdLoader.Builder(context, context.getString(R.string.admobNativeAd)).forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                templateView.setStyles(new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(context.getResources().getColor(R.color.white))).build());
                templateView.setNativeAd(nativeAd);
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * The context must be an Activity whose layout holds an AdView with adViewId; otherwise the
     * cast or the lookup fails before any request is sent.
     */
    public static void loadBnrAd(Context context, int adViewId) {
        ((AdView) ((Activity) context).findViewById(adViewId)).loadAd(new AdRequest.Builder().build());
    }
}

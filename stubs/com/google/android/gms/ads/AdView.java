/*
 * Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): no network; every load
 * answers at once with a plain placeholder ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AdView extends TextView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        setText("Ad");
    }
}

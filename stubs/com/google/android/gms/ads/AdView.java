// Stand-in for the ad service's banner: shows a plain grey block and asks no server for an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFBDBDBD);
    }

    /**
     * Empty here; the real banner starts loading an ad.
     */
    public void loadAd(AdRequest request) {
    }
}

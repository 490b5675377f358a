package com.mopub.mobileads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for MoPub's banner view: there is no ad service here, so loading an ad shows its ad
 * unit id in place of the banner, and destroy() clears it.
 */
public class MoPubView extends TextView {
    private String adUnitId;

    public MoPubView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd() {
        setText(adUnitId);
    }

    public void destroy() {
        setText(null);
    }
}

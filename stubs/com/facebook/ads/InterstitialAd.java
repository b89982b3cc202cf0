// Stand-in for the Facebook Audience Network SDK's interstitial: no ad network is reached; every
// load reports an error (no fill) to its listener, synchronously on the calling thread; it is
// never loaded and show does nothing.
package com.facebook.ads;

import android.content.Context;

/**
 * An interstitial that never loads.
 */
public class InterstitialAd implements Ad {
    /** The SDK's error code for "no ad to serve". */
    private static final int NO_FILL_ERROR_CODE = 1001;

    private InterstitialAdListener listener;

    /**
     * The placement id is not used: no request is sent.
     */
    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /**
     * Loads nothing: the listener gets onError(this, error) before this call returns.
     */
    public void loadAd() {
        if (listener != null) {
            listener.onError(this, new AdError(NO_FILL_ERROR_CODE, "No fill: no ad network is reached in this build"));
        }
    }

    /**
     * Is an ad loaded? Never.
     */
    public boolean isAdLoaded() {
        return false;
    }

    /**
     * Shows nothing: no ad is ever loaded.
     */
    public void show() {
    }
}

// Stand-in for the AdMob SDK's interstitial: no ad network is reached; every load reports an
// error (no fill) to its listener, synchronously on the calling thread; it is never loaded and
// show does nothing.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * An interstitial that never loads.
 */
public class InterstitialAd {
    /** The SDK's error code for "no ad to serve". */
    private static final int ERROR_CODE_NO_FILL = 3;

    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    /**
     * The unit id is not used: no request is sent.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Loads nothing: the listener gets onAdFailedToLoad(ERROR_CODE_NO_FILL) before this call
     * returns.
     */
    public void loadAd(AdRequest request) {
        if (listener != null) {
            listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
        }
    }

    /**
     * Is an ad loaded? Never.
     */
    public boolean isLoaded() {
        return false;
    }

    /**
     * Shows nothing: no ad is ever loaded.
     */
    public void show() {
    }
}

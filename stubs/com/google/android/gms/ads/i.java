// Stand-in for the AdMob SDK's interstitial: no ad network is reached; every load reports an
// error (no fill) to its listener, synchronously on the calling thread; it is never loaded and
// show does nothing.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * An interstitial that never loads.
 */
public class i {
    /** The SDK's error code for "no ad to serve". */
    private static final int ERROR_CODE_NO_FILL = 3;

    private a_2 listener;

    public i(Context context) {
    }

    /**
     * The unit id is not used: no request is sent.
     */
    public void a(String adUnitId) {
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    /**
     * Loads nothing: the listener gets a(ERROR_CODE_NO_FILL) before this call returns.
     */
    public void a(d request) {
        if (listener != null) {
            listener.a(ERROR_CODE_NO_FILL);
        }
    }

    /**
     * Is an ad loaded? Never.
     */
    public boolean a() {
        return false;
    }

    /**
     * Shows nothing: no ad is ever loaded.
     */
    public void b() {
    }
}

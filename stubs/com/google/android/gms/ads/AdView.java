// Stand-in for the AdMob SDK's banner view: no ad network is reached; every load reports an
// error (no fill) to its listener, synchronously on the calling thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * An empty banner view; it never shows an ad.
 */
public class AdView extends FrameLayout {
    /** The SDK's error code for "no ad to serve". */
    private static final int ERROR_CODE_NO_FILL = 3;

    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    /**
     * The unit id is not used: no request is sent.
     */
    public void setAdUnitId(String adUnitId) {
    }

    /**
     * The size is not used: the view stays empty.
     */
    public void setAdSize(AdSize size) {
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
}

// Stand-in for the Facebook Audience Network SDK's banner view: no ad network is reached; every
// load reports an error (no fill) to its listener, synchronously on the calling thread.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * An empty banner view; it never shows an ad.
 */
public class AdView extends FrameLayout implements Ad {
    /** The SDK's error code for "no ad to serve". */
    private static final int NO_FILL_ERROR_CODE = 1001;

    private AdListener listener;

    /**
     * The placement id and size are not used: no request is sent and the view stays empty.
     */
    public AdView(Context context, String placementId, AdSize size) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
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
}

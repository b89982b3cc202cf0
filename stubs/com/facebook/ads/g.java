// Stand-in for the Facebook Audience Network SDK's banner view: no ad network is reached; every
// load reports an error (no fill) to its listener, synchronously on the calling thread.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * An empty banner view; it never shows an ad.
 */
public class g extends FrameLayout implements a_2 {
    /** The SDK's error code for "no ad to serve". */
    private static final int NO_FILL_ERROR_CODE = 1001;

    private c listener;

    /**
     * The placement id and size are not used: no request is sent and the view stays empty.
     */
    public g(Context context, String placementId, f size) {
        super(context);
    }

    public void setAdListener(c listener) {
        this.listener = listener;
    }

    /**
     * Loads nothing: the listener gets a(this, error) before this call returns.
     */
    public void a() {
        if (listener != null) {
            listener.a(this, new b_2(NO_FILL_ERROR_CODE, "No fill: no ad network is reached in this build"));
        }
    }
}

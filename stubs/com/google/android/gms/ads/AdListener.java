// Stand-in for the AdMob SDK's ad listener: the callbacks are empty; the project's listeners
// extend it and call super.
package com.google.android.gms.ads;

/**
 * Ad events: failed to load, loaded, closed.
 */
public class AdListener {

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}

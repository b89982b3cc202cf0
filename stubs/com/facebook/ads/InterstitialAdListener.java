// Stand-in for the Facebook Audience Network SDK's interstitial listener.
package com.facebook.ads;

/**
 * Interstitial events: those of AdListener, then shown and dismissed. The stand-in sends only
 * onError.
 */
public interface InterstitialAdListener extends AdListener {

    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}

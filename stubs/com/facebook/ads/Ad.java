// Stand-in for the Facebook Audience Network SDK's ad type: the banner AdView and the
// InterstitialAd implement it, so they can pass themselves to their listeners.
package com.facebook.ads;

/**
 * An ad, as handed to the listener callbacks.
 */
public interface Ad {
}

// Stand-in for the Facebook Audience Network SDK's ad type: the banner g and the interstitial t
// implement it, so they can pass themselves to their listeners.
package com.facebook.ads;

/**
 * An ad, as handed to the listener callbacks.
 */
public interface a_2 {
}

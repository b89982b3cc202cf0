// Stand-in for the Facebook Audience Network SDK's banner listener.
package com.facebook.ads;

/**
 * Banner events. The stand-in sends only onError.
 */
public interface AdListener {

    void onAdLoaded(Ad ad);

    void onError(Ad ad, AdError error);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}

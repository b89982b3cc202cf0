/*
 * Runnable posted by FacebookInterstitialListener.onError that reloads the Facebook interstitial
 * once the delay ends.
 */
package com.zallabex.lose.weight.workout.ads;

class FacebookReloadTask implements Runnable {
    final FacebookInterstitialListener listener;

    FacebookReloadTask(FacebookInterstitialListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // Reaches the ad through the listener's manager field, so the reload targets that
        // manager's current ad.
        listener.manager.facebookInterstitial.loadAd();
    }
}

/*
 * Keeps AdManager's Facebook interstitial loading, in the same way as the AdMob listener: a failed
 * load is retried after a delay, and a dismissed ad is replaced by a new load.
 */
package com.zallabex.lose.weight.workout.ads;

import android.os.Handler;

import com.facebook.ads.InterstitialAdListener;

/**
 * Only onError and onInterstitialDismissed act; the other callbacks are empty.
 */
class FacebookInterstitialListener implements InterstitialAdListener {
    final AdManager manager;

    FacebookInterstitialListener(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(com.facebook.ads.Ad ad) {

    }

    @Override
    public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError error) {
        // Retries after 20 seconds through FacebookReloadTask on the thread that created the
        // Handler; each later failure schedules another retry.
        new Handler().postDelayed(new FacebookReloadTask(this), 20 * 1000);
    }

    @Override
    public void onAdClicked(com.facebook.ads.Ad ad) {

    }

    @Override
    public void onLoggingImpression(com.facebook.ads.Ad ad) {

    }

    @Override
    public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
        // Loads the next ad right after dismissal so showInterstitial can use Facebook as its
        // fallback again.
        manager.facebookInterstitial.loadAd();
    }
}

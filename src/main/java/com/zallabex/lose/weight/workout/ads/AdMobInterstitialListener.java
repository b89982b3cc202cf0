/*
 * Reacts to the AdMob interstitial held by AdManager, scheduling a retry after a failed load and
 * requesting a fresh ad as soon as one is closed.
 */
package com.zallabex.lose.weight.workout.ads;

import android.os.Handler;

/**
 * Keeps the AdMob interstitial loading after an error and after it is closed.
 */
class AdMobInterstitialListener extends com.google.android.gms.ads.AdListener {
    final AdManager manager;

    AdMobInterstitialListener(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        // The Handler is bound to the calling thread's looper, and AdMobReloadTask runs 20 seconds
        // (20 * 1000 ms) later.
        new Handler().postDelayed(new AdMobReloadTask(this), 20 * 1000);
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        // Loading right after close lets the next show call find an ad ready.
        manager.adMobInterstitial.loadAd(new com.google.android.gms.ads.AdRequest.Builder().addTestDevice("F84C8130667CEBAAA479897F44DDACAC").build());
    }
}

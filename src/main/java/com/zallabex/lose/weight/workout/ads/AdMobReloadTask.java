/*
 * Delayed retry posted by AdMobInterstitialListener after a failed load, reusing AdManager's
 * request settings.
 */
package com.zallabex.lose.weight.workout.ads;

class AdMobReloadTask implements Runnable {
    final AdMobInterstitialListener listener;

    AdMobReloadTask(AdMobInterstitialListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // Another failure calls onAdFailedToLoad again, so retries repeat every 20 seconds until a
        // load succeeds.
        listener.manager.adMobInterstitial.loadAd(new com.google.android.gms.ads.AdRequest.Builder().addTestDevice("F84C8130667CEBAAA479897F44DDACAC").build());
    }
}

package com.zallabex.lose.weight.workout.ads;

import android.os.Handler;

import com.facebook.ads.w;

/**
 * Only the error callback and e() act; the other callbacks are empty.
 */
class FacebookInterstitialListener implements w{
    final AdManager manager;

    FacebookInterstitialListener(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void a(com.facebook.ads.a_2 ad) {

    }

    @Override
    public void a(com.facebook.ads.a_2 ad, com.facebook.ads.b_2 error) {
        // Retries 20,000 ms after an error, posted to the calling thread's Looper.
        new Handler().postDelayed(new FacebookReloadTask(this), 20 * 1000);
    }

    @Override
    public void b(com.facebook.ads.a_2 ad) {

    }

    @Override
    public void c(com.facebook.ads.a_2 ad) {

    }

    @Override
    public void d(com.facebook.ads.a_2 ad) {

    }

    @Override
    public void e(com.facebook.ads.a_2 ad) {
        // Requests the next Facebook interstitial straight away.
        manager.facebookInterstitial.a();
    }
}

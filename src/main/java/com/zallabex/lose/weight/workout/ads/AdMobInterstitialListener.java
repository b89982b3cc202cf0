package com.zallabex.lose.weight.workout.ads;

import android.os.Handler;

/**
 * Keeps the AdMob interstitial loading after an error and after c().
 */
class AdMobInterstitialListener extends com.google.android.gms.ads.a_2 {
    final AdManager manager;

    AdMobInterstitialListener(AdManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public void a(int errorCode) {
        super.a(errorCode);
        // Waits 20 * 1000 = 20,000 ms, then requests again; must run on a thread with a Looper.
        new Handler().postDelayed(new AdMobReloadTask(this), 20 * 1000);
    }

    @Override
    public void c() {
        super.c();
        manager.adMobInterstitial.a(new com.google.android.gms.ads.e().b("F8C1E8C47B8417F311C1754FB6E0FDFD").a());
    }
}

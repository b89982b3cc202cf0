package com.zallabex.lose.weight.workout.ads;

import android.view.View;
import android.view.ViewGroup;

/**
 * Same placement as the AdMob banner listener, but errors are ignored, so the container keeps
 * whatever it held.
 */
final class FacebookBannerListener implements com.facebook.ads.c {
    final View container;
    final com.facebook.ads.g adView;

    FacebookBannerListener(View container, com.facebook.ads.g adView) {
        this.container = container;
        this.adView = adView;
    }

    @Override
    public void a(com.facebook.ads.a_2 ad) {
        ((ViewGroup) container).removeAllViews();
        // The ads flag is checked again at load time; if ads were turned off meanwhile, the
        // container is hidden instead.
        if (AppUtils.ttsInitialized) {
            ((ViewGroup) container).setVisibility(View.VISIBLE);
            final  ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            ((ViewGroup) container).addView(adView, params);
        } else {
            container.setVisibility(View.GONE);
        }
    }

    @Override
    public void a(com.facebook.ads.a_2 ad, com.facebook.ads.b_2 error) {

    }

    @Override
    public void b(com.facebook.ads.a_2 ad) {

    }

    @Override
    public void c(com.facebook.ads.a_2 ad) {

    }


}

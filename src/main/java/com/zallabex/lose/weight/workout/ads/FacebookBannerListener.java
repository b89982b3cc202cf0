/*
 * Places a loaded Facebook banner into its container while ads are enabled, and empties and hides
 * the container otherwise.
 */
package com.zallabex.lose.weight.workout.ads;

import android.view.View;
import android.view.ViewGroup;

/**
 * The container must be a ViewGroup, because onAdLoaded casts it.
 */
final class FacebookBannerListener implements com.facebook.ads.AdListener {
    final View container;
    final com.facebook.ads.AdView adView;

    FacebookBannerListener(View container, com.facebook.ads.AdView adView) {
        this.container = container;
        this.adView = adView;
    }

    @Override
    public void onAdLoaded(com.facebook.ads.Ad ad) {
        ((ViewGroup) container).removeAllViews();
        // The flag is read at load time, not request time, so a purchase made in between keeps the
        // banner out.
        if (AppUtils.ttsInitialized) {
            container.setVisibility(View.VISIBLE);
            final  ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            ((ViewGroup) container).addView(adView, params);
        } else {
            container.setVisibility(View.GONE);
        }
    }

    /**
     * Errors are ignored: no retry is scheduled and the container is left as it was.
     */
    @Override
    public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError error) {

    }

    @Override
    public void onAdClicked(com.facebook.ads.Ad ad) {

    }

    @Override
    public void onLoggingImpression(com.facebook.ads.Ad ad) {

    }


}

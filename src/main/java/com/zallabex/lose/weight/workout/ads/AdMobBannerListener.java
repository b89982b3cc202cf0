/*
 * Handles one AdMob banner: on load it puts the banner into its container if ads are still
 * enabled, and on failure it falls back to a Facebook banner in the same container.
 */
package com.zallabex.lose.weight.workout.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

/**
 * container must be a ViewGroup; the casts in onAdLoaded() throw ClassCastException otherwise.
 */
final class AdMobBannerListener extends com.google.android.gms.ads.AdListener {
    final View container;
    final AdView adView;
    final Context context;

    AdMobBannerListener(View container, AdView adView, Context context) {
        this.container = container;
        this.adView = adView;
        this.context = context;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        // The fallback repeats the flag and null checks inside AdManager.showFacebookBanner.
        AdManager.showFacebookBanner(context, container);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        ((ViewGroup) container).removeAllViews();
        // The flag is read again at load time because a purchase can turn it false after the
        // request; in that case the emptied container is hidden.
        if (AppUtils.ttsInitialized) {
            container.setVisibility(View.VISIBLE);
            // Full width, with the height taken from the banner itself.
            final ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            ((ViewGroup) container).addView(adView, params);
        } else {
            container.setVisibility(View.GONE);
        }
    }
}

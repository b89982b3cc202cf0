/*
 * Creates and shows the app's banner and interstitial ads from two networks, AdMob and Facebook,
 * with every entry point gated on the shared flag AppUtils.ttsInitialized. Banners are built fresh
 * by the static show methods, and a failed AdMob banner hands the same container to
 * showFacebookBanner through its listener. Interstitials live in one shared instance: the
 * constructor loads both networks' ads, the listener classes reload them after errors or
 * dismissal, and the show methods try AdMob first and then Facebook. The flag must already be true
 * when the instance is built, or that instance never has interstitials.
 */
package com.zallabex.lose.weight.workout.ads;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdView;
import com.zallabex.lose.weight.workout.R;

public class AdManager {
    /**
     * Shared instance returned by getInstance; only resetInstance clears it.
     */
    private static AdManager instance;
    private Context context;

    /**
     * Both interstitials stay null when the flag was false at construction; the show methods test
     * for null before use.
     */
    com.google.android.gms.ads.InterstitialAd adMobInterstitial;
    com.facebook.ads.InterstitialAd facebookInterstitial;

    /**
     * Counts calls to showInterstitialWithCounter; an ad is attempted only when the value before
     * the increment is a multiple of 3.
     */
    private int showCounter = 0;
    private int unusedCounter = 0;

    public AdManager(Context context) {
        this.context = context;
        // Nothing is loaded when the flag is false, so turning the flag on later needs
        // resetInstance and a new instance before interstitials can appear.
        if (AppUtils.ttsInitialized) {
            loadInterstitials();
        }
    }

    public static AdManager getInstance(Context context) {
        // Later calls return the first instance and ignore their context argument.
        if (instance == null) {
            instance = new AdManager(context);
        }
        return instance;
    }

    public static void showAdMobBanner(final Context context, final View container) {
        if (!AppUtils.ttsInitialized) {
            return;
        }
        if (container == null) {
            return;
        }
        // A new AdView is made on every call; AdMobBannerListener attaches it to the container
        // only after it loads.
        final AdView adView = new AdView(context);
        adView.setAdUnitId(context.getString(R.string.ad_banner_unit_id));
        adView.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
        adView.setAdListener(new AdMobBannerListener(container, adView, context));
        adView.loadAd(new com.google.android.gms.ads.AdRequest.Builder().addTestDevice("F84C8130667CEBAAA479897F44DDACAC").build());
    }

    public static void showFacebookBanner(final Context context, final View container) {

        if (!AppUtils.ttsInitialized) {
            return;
        }

        if (container == null) {
            return;
        }

        // Also reached from AdMobBannerListener when the AdMob banner fails to load, so the same
        // container gets a Facebook banner instead.
        final com.facebook.ads.AdView fbBanner = new com.facebook.ads.AdView(context, context.getResources().getString(R.string.fb_banner_id), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        fbBanner.setAdListener(new FacebookBannerListener(container, fbBanner));
        fbBanner.loadAd();

    }

    public static void resetInstance() {
        instance = null;
    }

    private void loadInterstitials() {
        adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(context);
        adMobInterstitial.setAdUnitId(context.getResources().getString(R.string.ad_interstitial_unit_id));
        adMobInterstitial.setAdListener(new AdMobInterstitialListener(this));
        adMobInterstitial.loadAd(new com.google.android.gms.ads.AdRequest.Builder().addTestDevice("F84C8130667CEBAAA479897F44DDACAC").build());

        facebookInterstitial = new com.facebook.ads.InterstitialAd(context,context.getResources().getString(R.string.fb_interstitial_unit_id));
        facebookInterstitial.setAdListener(new FacebookInterstitialListener(this));
        facebookInterstitial.loadAd();
    }

    // Tries to show an interstitial on every third call; AdMob first, then Facebook.
    public boolean showInterstitialWithCounter() {
        // With counter values 0, 1, 2, 3 the calls go try, skip, skip, try; skipped calls,
        // including every call while the flag is false, still advance the counter.
        if (!AppUtils.ttsInitialized || showCounter % 3 != 0) {
            showCounter++;
            return false;
        }
        showCounter++;
        if (adMobInterstitial != null) {
            if (adMobInterstitial.isLoaded()) {
                adMobInterstitial.show();
                return true;
            }
        }
        if (facebookInterstitial != null) {
            if (facebookInterstitial.isAdLoaded()) {
                facebookInterstitial.show();
                return true;
            }
        }
        // Neither ad was ready, so the counter goes back to 0 and the very next call tries again
        // instead of waiting three more calls.
        showCounter = 0;
        return false;
    }

    /**
     * Same network order as the counter version but with no throttling; returns whether an ad was
     * shown.
     */
    public boolean showInterstitial() {
        if (!AppUtils.ttsInitialized) {
            return false;
        }
        if (adMobInterstitial != null) {
            if (adMobInterstitial.isLoaded()) {
                adMobInterstitial.show();
                return true;
            }
        }
        if (facebookInterstitial != null) {
            if (facebookInterstitial.isAdLoaded()) {
                facebookInterstitial.show();
                return true;
            }
        }

        return false;
    }

}

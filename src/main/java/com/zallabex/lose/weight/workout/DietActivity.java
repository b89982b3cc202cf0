/*
 * Shows one of four nutrition pages, chosen by the "type" intent extra, by inflating that page's
 * layout into the root frame. Each page carries its own banner slot. Closing the screen tries an
 * interstitial ad and falls back to a slide-out animation.
 */
package com.zallabex.lose.weight.workout;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zallabex.lose.weight.workout.ads.AdManager;
import com.zallabex.lose.weight.workout.ads.AppUtils;

public class DietActivity extends AppCompatActivity {

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    /**
     * Values 1 to 3 choose the bulking, cutting and supplement pages, and any other value chooses
     * the tips page.
     */
    private int dietType = 0;
    private AdManager adHelper;

    private void setupContent() {
        adHelper = AdManager.getInstance(getApplicationContext());
        FrameLayout rootLayout = (FrameLayout) findViewById(R.id.rootView);
        View child = null;
        if (dietType == 1) {
            // Inflated without a parent, so the match-parent layout params are given explicitly
            // when the view is added.
            child = getLayoutInflater().inflate(R.layout.content_bulking_diet, null);
            setTitle(R.string.ActivityNutricionDietaVolumen);
        } else if (dietType == 2) {
            child = getLayoutInflater().inflate(R.layout.content_cutting_diet, null);
            setTitle(R.string.ActivityNutricionDietaDefinicion);
        } else if (dietType == 3) {
            child = getLayoutInflater().inflate(R.layout.content_supplement, null);
            setTitle(R.string.ActivityNutricionSuplementacion);
        } else {
            child = getLayoutInflater().inflate(R.layout.content_tips, null);
            setTitle(R.string.ActivityNutricionConsejos);
        }
        if (child != null) {
            // The banner is looked up inside the inflated page, so each page layout needs its own
            // view_ad.
            AdManager.showAdMobBanner(this, child.findViewById(R.id.view_ad));
            rootLayout.addView(child, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }


    @Override
    public void finish() {
        super.finish();
        // The exit animation plays only when no interstitial was shown, or when the ad manager was
        // never set.
        if (adHelper == null || !adHelper.showInterstitial()) {
            overridePendingTransition(R.anim.stay, R.anim.slide_out_right);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The language is applied again because a configuration change can reset the locale.
        AppUtils.applyLanguage(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppUtils.applyLanguage(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diet);

        // A missing extra defaults to 1, the bulking page.
        dietType = getIntent().getIntExtra("type", 1);
        setupToolbar();
        setupContent();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}

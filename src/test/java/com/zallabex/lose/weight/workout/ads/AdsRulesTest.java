/*
 * Checks ad and billing rules: the update dialog for a newer version, how often
 * showInterstitialWithCounter asks its interstitial, how purchase and inventory results turn ads
 * off, and number formatting. AppUtils.ttsInitialized is shared state: it is set true before each
 * test, read by the interstitial rule and cleared by the billing handlers. A test that changes it
 * therefore sets it back where later steps need it on.
 */
package com.zallabex.lose.weight.workout.ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.zallabex.lose.weight.workout.R;
import com.zallabex.lose.weight.workout.billing.Inventory;
import com.zallabex.lose.weight.workout.billing.Purchase;
import com.zallabex.lose.weight.workout.billing.PurchaseResult;
import com.zallabex.lose.weight.workout.model.UpdateInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdsRulesTest {
    /**
     * A plain running activity that the helpers under test use as their context.
     */
    Activity act;

    @Before
    public void init() {
        act = Robolectric.buildActivity(Activity.class).setup().get();
        // Starts each test with the flag on, since an earlier test may have left it off.
        AppUtils.ttsInitialized = true;
    }

    @Test // a newer version shows the update dialog (update opens the store page, cancel only closes); 1.0.0 of this app or the installed version shows none
    public void updateDialog() {
        String pkg = "com.zallabex.lose.weight.workout";
        UpdateChecker u = new UpdateChecker(act);
        // Version 1.0.0 is not newer than the installed one, so no dialog is shown.
        u.onPostExecute(new UpdateInfo(pkg, "1.0.0", ""));
        assertNull(ShadowDialog.getLatestDialog());
        u.onPostExecute(new UpdateInfo(pkg, "2.0.0", ""));
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("Version 2.0.0 of Lose Weight Workout is available. Update now?",
                ((TextView) d.findViewById(R.id.text)).getText().toString());
        d.findViewById(R.id.ok).performClick();
        assertFalse(d.isShowing());
        // The update button opens the store page for the package.
        assertEquals("market://details?id=" + pkg, shadowOf(act).getNextStartedActivity().getDataString());
        u.onPostExecute(new UpdateInfo(pkg, "2.0.0", ""));
        d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.cancel).performClick();
        assertFalse(d.isShowing());
        assertNull(shadowOf(act).getNextStartedActivity());
        // Once the installed version is 2.0.0, the offered version is no longer newer: no dialog
        // is built, so the latest is still the old one.
        shadowOf(act.getPackageManager()).getInternalMutablePackageInfo(pkg).versionName = "2.0.0";
        u.onPostExecute(new UpdateInfo(pkg, "2.0.0", ""));
        assertSame(d, ShadowDialog.getLatestDialog());
    }

    @Test // showInterstitialWithCounter asks on every third call, asks again at once when nothing was ready, only counts with ads off
    public void interstitialEveryThirdCall() {
        AdManager m = new AdManager(act);
        // Arrays let the anonymous class change them: asked counts isLoaded calls, and ready sets
        // its answer.
        int[] asked = {0};
        boolean[] ready = {false};
        // Stands for an AdMob interstitial that counts the "loaded?" questions.
        m.adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(act) {
            @Override
            public boolean isLoaded() {
                asked[0]++;
                return ready[0];
            }
        };
        // Trace: call 1 asks and finds nothing, so call 2 asks again. With ready on, call 3 asks
        // and shows, calls 4 and 5 only count, and call 6 asks and shows, for 4 questions in all.
        assertFalse(m.showInterstitialWithCounter());
        assertFalse(m.showInterstitialWithCounter());
        assertEquals(2, asked[0]);
        ready[0] = true;
        for (boolean shown : new boolean[]{true, false, false, true}) assertEquals(shown, m.showInterstitialWithCounter());
        AppUtils.ttsInitialized = false;
        // With the flag off, the call returns false without asking but still counts. It is the
        // first of the next three calls, so the third from it asks and shows, making 5 questions.
        assertFalse(m.showInterstitialWithCounter());
        AppUtils.ttsInitialized = true;
        assertFalse(m.showInterstitialWithCounter());
        assertTrue(m.showInterstitialWithCounter());
        assertEquals(5, asked[0]);
    }

    @Test // a paid purchase or an owned item turns ads off and saves it; a failure only toasts; a failed or null inventory changes nothing
    public void billingHandlers() {
        PurchaseManager pm = new PurchaseManager(act);
        SharedPreferences p = act.getSharedPreferences(act.getPackageName(), 0);
        boolean[] hidden = {false};
        pm.removeAdsListener = () -> hidden[0] = true;
        PurchaseFinishedHandler h = new PurchaseFinishedHandler(pm);
        // Response 3 is a failure, so only the toast appears; the flag, the listener and the saved
        // setting stay as they were.
        h.onPurchaseFinished(new PurchaseResult(3, ""), null);
        assertEquals("Purchase failed , please try again a later", ShadowToast.getTextOfLatestToast());
        assertTrue(AppUtils.ttsInitialized && !hidden[0] && !p.contains("show ads"));
        // Response 0 with a purchase clears the flag, runs removeAdsListener and saves show ads as
        // false.
        h.onPurchaseFinished(new PurchaseResult(0, ""), new Purchase(""));
        assertTrue(!AppUtils.ttsInitialized && hidden[0] && !p.getBoolean("show ads", true));

        // Resets the saved setting and the flag, so the inventory checks start with ads on.
        p.edit().remove("show ads").commit();
        AppUtils.ttsInitialized = true;
        Inventory inv = new Inventory();
        inv.addPurchase(new Purchase(""));
        // A failed query and a successful one with a null inventory are both ignored.
        pm.inventoryListener.onQueryInventoryFinished(new PurchaseResult(3, ""), inv);
        pm.inventoryListener.onQueryInventoryFinished(new PurchaseResult(0, ""), null);
        assertTrue(AppUtils.ttsInitialized && !p.contains("show ads"));
        // A successful query whose inventory holds the item turns ads off, just as a purchase
        // does.
        pm.inventoryListener.onQueryInventoryFinished(new PurchaseResult(0, ""), inv);
        assertTrue(!AppUtils.ttsInitialized && !p.getBoolean("show ads", true));
    }

    @Test // formatDouble prints whole numbers bare, cuts more than 5 decimals to 5, keeps short ones
    public void formatDouble() {
        assertEquals("3", AppUtils.formatDouble(3.0));
        // Seven decimals are cut to five: 0.1234512 becomes 0.12345.
        assertEquals("0.12345", AppUtils.formatDouble(0.1234512));
        assertEquals("2.5", AppUtils.formatDouble(2.5));
    }
}

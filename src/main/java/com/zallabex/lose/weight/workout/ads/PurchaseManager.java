/*
 * Connects the app to in-app billing for two purchases, ad removal and unlocking all lessons. The
 * constructor loads both states from preferences into AppUtils.ttsInitialized and lessonsUnlocked.
 * If either purchase is still missing, it starts BillingHelper setup, after which SetupHandler
 * queries the inventory and InventoryHandler applies owned purchases. purchaseAdsRemoval launches
 * the purchase flow, and the activity must pass its results to onActivityResult so the billing
 * helper can handle them.
 */
package com.zallabex.lose.weight.workout.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.zallabex.lose.weight.workout.billing.BillingHelper;
import com.zallabex.lose.weight.workout.billing.InventoryListener;
import com.zallabex.lose.weight.workout.billing.PurchaseFinishedListener;

public class PurchaseManager {

    /**
     * Request code given to launchPurchaseFlow; the matching activity result goes through
     * onActivityResult.
     */
    private final int purchaseRequestCode = 10111;
    private final int subscriptionRequestCode = 10112;
    private final String adsProductId = "";
    private final String lessonsProductId = "";

    private final String adsPayload = "";
    private final String lessonsPayload = "";


    Activity activity;
    public boolean lessonsUnlocked;
    BillingHelper billingHelper;
    /**
     * The handlers receive this manager and read and write its package-private fields.
     */
    private PurchaseFinishedListener purchaseListener = new PurchaseFinishedHandler(this);
    InventoryListener inventoryListener = new InventoryHandler(this);
    SuccessCallback unlockLessonsListener;
    FailureCallback removeAdsListener;

    public PurchaseManager(Activity activity) {
        final SharedPreferences sharedPrefs = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        // Missing keys default to ads shown and lessons locked.
        AppUtils.ttsInitialized = sharedPrefs.getBoolean("show ads", true);
        lessonsUnlocked = sharedPrefs.getBoolean("show all lessons", false);
        this.activity = activity;
        // Billing is set up only while at least one purchase is missing; when both are owned,
        // billingHelper stays null.
        if (AppUtils.ttsInitialized || !lessonsUnlocked) {
            try {
                billingHelper = new BillingHelper(activity, "");
                // If construction throws, billingHelper stays null: onActivityResult then skips
                // it, and purchaseAdsRemoval ends in the failure toast.
                billingHelper.startSetup(new SetupHandler(this));
            } catch (Exception e){
            }
        }
    }



    /**
     * Shared by PurchaseFinishedHandler and purchaseAdsRemoval; no toast is shown when there is no
     * activity.
     */
    final void notifyPurchaseFailed() {
        if (activity != null) {
            Toast.makeText(activity, "Purchase failed , please try again a later", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Lets code without a PurchaseManager refresh the shared flag from the same "show ads" key.
     */
    public static void loadAdsSetting(Context context) {
        final SharedPreferences sharedPrefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        AppUtils.ttsInitialized = sharedPrefs.getBoolean("show ads", true);
    }

    /**
     * Exceptions from the helper are ignored here.
     */
    public void onActivityResult(int requestCode, int responseCode, Intent intent) {
        try {
            if (billingHelper != null) {
                billingHelper.handleActivityResult(requestCode, responseCode, intent);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Stores the callback before launching so PurchaseFinishedHandler can call it later; if ads
     * are already off, the callback runs at once and no flow is launched.
     */
    public void purchaseAdsRemoval(FailureCallback removeAdsListener) {
        this.removeAdsListener = removeAdsListener;
        if (AppUtils.ttsInitialized) {
            try {
                // Any exception, including a null billingHelper after failed setup, becomes the
                // failure toast.
                billingHelper.launchPurchaseFlow(activity, adsProductId, purchaseRequestCode, purchaseListener, adsPayload);
            } catch (Exception e) {
                notifyPurchaseFailed();
            }
        } else {
            if (this.removeAdsListener != null) {
                this.removeAdsListener.onFailure();
            }
        }
    }

}

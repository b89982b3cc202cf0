/*
 * Handles the result of a purchase flow launched by PurchaseManager. A failure, or a missing
 * billing helper, shows the failure toast. A successful purchase whose SKU matches one of the two
 * compared identifiers either turns ads off or unlocks all lessons, saves the change to
 * preferences and notifies the matching callback.
 */
package com.zallabex.lose.weight.workout.ads;

import android.content.Context;
import android.content.SharedPreferences;

import com.zallabex.lose.weight.workout.billing.Purchase;
import com.zallabex.lose.weight.workout.billing.PurchaseFinishedListener;
import com.zallabex.lose.weight.workout.billing.PurchaseResult;

class PurchaseFinishedHandler implements PurchaseFinishedListener {
    final PurchaseManager owner;

    PurchaseFinishedHandler(PurchaseManager owner) {
        this.owner = owner;
    }

    @Override
    public void onPurchaseFinished(PurchaseResult result, Purchase info) {
            // Failure is tested first, so only non-failure results reach the SKU checks; info can
            // still be null there, hence the null tests.
            if (owner.billingHelper == null || result.isFailure()) {
                owner.notifyPurchaseFailed();
            } else {
                if (result.isSuccess() && info != null && info.getSku().equals("")) {
                        // Same writes as InventoryHandler, so a purchase made now and one restored
                        // at startup leave the same state.
                        final SharedPreferences.Editor editor = owner.activity.getSharedPreferences(owner.activity.getPackageName(), Context.MODE_PRIVATE).edit();
                        editor.putBoolean("show ads", false);
                        editor.commit();
                        AppUtils.ttsInitialized = false;
                        if (owner.removeAdsListener != null) {
                            // FailureCallback has only onFailure, and here it is called after a
                            // completed purchase.
                            owner.removeAdsListener.onFailure();
                        }
                    }
                if (result.isSuccess() && info != null && info.getSku().equals("")) {
                        // The in-memory field is set before the callback runs, so the caller
                        // already sees lessonsUnlocked as true.
                        owner.lessonsUnlocked = true;
                        final SharedPreferences.Editor editor = owner.activity.getSharedPreferences(owner.activity.getPackageName(), Context.MODE_PRIVATE).edit();
                        editor.putBoolean("show all lessons", true);
                        editor.commit();
                        if (owner.unlockLessonsListener != null) {
                            // Skipped when no lessons callback was set.
                            owner.unlockLessonsListener.onSuccess();
                        }
                    }
                }
    }
}

/*
 * Applies owned purchases reported by the startup inventory query, which SetupHandler starts: it
 * turns ads off and unlocks all lessons, writing each change to the app's shared preferences so
 * later launches start in that state. A failed query changes nothing.
 */
package com.zallabex.lose.weight.workout.ads;

import android.content.Context;
import android.content.SharedPreferences;

import com.zallabex.lose.weight.workout.billing.Inventory;
import com.zallabex.lose.weight.workout.billing.InventoryListener;
import com.zallabex.lose.weight.workout.billing.PurchaseResult;

class InventoryHandler implements InventoryListener {
    final PurchaseManager owner;

    InventoryHandler(PurchaseManager owner) {
        this.owner = owner;
    }

    @Override
    public void onQueryInventoryFinished(PurchaseResult result, Inventory inv) {
        if (!result.isFailure()) {
            try {
                // Writing "show ads" false and clearing the flag together keeps the running
                // session and the next PurchaseManager constructor in agreement.
                if (inv.hasPurchase("")) {
                    final SharedPreferences.Editor editor = owner.activity.getSharedPreferences(owner.activity.getPackageName(), Context.MODE_PRIVATE).edit();
                    editor.putBoolean("show ads", false);
                    editor.commit();
                    AppUtils.ttsInitialized = false;
                }
                if (inv.hasPurchase("")) {
                    // The field and the "show all lessons" preference are set together, matching
                    // what the PurchaseManager constructor reads.
                    owner.lessonsUnlocked = true;
                    final SharedPreferences.Editor editor = owner.activity.getSharedPreferences(owner.activity.getPackageName(), Context.MODE_PRIVATE).edit();
                    editor.putBoolean("show all lessons", true);
                    editor.commit();
                }
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

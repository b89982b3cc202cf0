// Stand-in for the store's in-app billing service: no store is reached and it answers unpaid.
// Setup succeeds, the inventory is always empty and every purchase flow fails with no Purchase.
// Callbacks are delivered synchronously on the calling thread.
package com.zallabex.lose.weight.workout.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.List;

/**
 * Nothing can be bought through it and nothing is ever owned.
 */
public class BillingHelper {
    /** The store's response code for "billing unavailable". */
    private static final int BILLING_UNAVAILABLE = 3;

    /**
     * The key is not used: no store is reached.
     */
    public BillingHelper(Context context, String base64PublicKey) {
    }

    /**
     * Reports a successful setup, so the app's restore query runs.
     */
    public void startSetup(SetupFinishedListener listener) {
        if (listener != null) {
            listener.onSetupFinished(new PurchaseResult(0, "Setup successful (no store is reached)"));
        }
    }

    /**
     * Reports a successful query with an empty inventory: nothing is owned.
     */
    public void queryInventoryAsync(boolean querySkuDetails, List<String> moreSkus, InventoryListener listener) {
        if (listener != null) {
            listener.onQueryInventoryFinished(new PurchaseResult(0, "Inventory refresh successful (nothing is owned)"), new Inventory());
        }
    }

    /**
     * Starts no flow: the listener gets a failed result and no Purchase.
     */
    public void launchPurchaseFlow(Activity activity, String sku, int requestCode, PurchaseFinishedListener listener, String payload) {
        if (listener != null) {
            listener.onPurchaseFinished(new PurchaseResult(BILLING_UNAVAILABLE, "Billing unavailable: no store is reached in this build"), null);
        }
    }

    /**
     * No purchase flow is ever pending, so no result is handled here.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}

/*
 * Runs when BillingHelper setup ends and, on success, starts the inventory query whose results go
 * to PurchaseManager's InventoryHandler; a failed setup stops the flow without any message.
 */
package com.zallabex.lose.weight.workout.ads;

import java.util.ArrayList;

import com.zallabex.lose.weight.workout.billing.PurchaseResult;
import com.zallabex.lose.weight.workout.billing.SetupFinishedListener;

class SetupHandler implements SetupFinishedListener {
    final PurchaseManager owner;

    SetupHandler(PurchaseManager owner) {
        this.owner = owner;
    }

    @Override
    public void onSetupFinished(PurchaseResult result) {
        if (result.isSuccess()) {
            final ArrayList<String> list = new ArrayList<String>();
            list.add("");
            list.add("");
            owner.billingHelper.queryInventoryAsync(true, list, owner.inventoryListener);
        }
    }
}

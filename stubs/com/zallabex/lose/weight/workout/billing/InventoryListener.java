// Part of the stand-in for the store's in-app billing service: told when an inventory query has
// finished.
package com.zallabex.lose.weight.workout.billing;

/**
 * Called with the owned items once an inventory query has finished.
 */
public interface InventoryListener {

    void onQueryInventoryFinished(PurchaseResult result, Inventory inventory);
}

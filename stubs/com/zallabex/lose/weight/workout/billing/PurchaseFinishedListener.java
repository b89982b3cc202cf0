// Part of the stand-in for the store's in-app billing service: told when a purchase flow has
// finished.
package com.zallabex.lose.weight.workout.billing;

/**
 * Called once a purchase flow has finished; purchase is null when it failed.
 */
public interface PurchaseFinishedListener {

    void onPurchaseFinished(PurchaseResult result, Purchase purchase);
}

// Part of the stand-in for the store's in-app billing service: told when setup has finished.
package com.zallabex.lose.weight.workout.billing;

/**
 * Called once setup has finished, successfully or not.
 */
public interface SetupFinishedListener {

    void onSetupFinished(PurchaseResult result);
}

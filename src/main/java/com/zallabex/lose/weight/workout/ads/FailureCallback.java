/*
 * Callback that PurchaseManager calls when ad removal completes or ads are already off.
 */
package com.zallabex.lose.weight.workout.ads;

public interface FailureCallback {
    void onFailure();
}

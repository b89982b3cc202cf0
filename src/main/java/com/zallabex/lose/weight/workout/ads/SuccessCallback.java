/*
 * Callback that PurchaseFinishedHandler calls after a lessons purchase succeeds.
 */
package com.zallabex.lose.weight.workout.ads;

public interface SuccessCallback {
    void onSuccess();
}

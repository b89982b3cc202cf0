// Part of the stand-in for the store's in-app billing service: the outcome of a billing call.
package com.zallabex.lose.weight.workout.billing;

/**
 * A response code (0 is success) and a message.
 */
public class PurchaseResult {
    private final int response;
    private final String message;

    public PurchaseResult(int response, String message) {
        this.response = response;
        this.message = message;
    }

    public boolean isSuccess() {
        return response == 0;
    }

    public boolean isFailure() {
        return !isSuccess();
    }
}

// Part of the stand-in for the store's in-app billing service: a bought item. The billing
// stand-in never creates one; only a test's own call does.
package com.zallabex.lose.weight.workout.billing;

/**
 * A purchase of one sku.
 */
public class Purchase {
    private final String sku;

    public Purchase(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}

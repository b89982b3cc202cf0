// Part of the stand-in for the store's in-app billing service: the owned items. The billing
// stand-in always hands out an empty one; only a test's own addPurchase call fills one.
package com.zallabex.lose.weight.workout.billing;

import java.util.HashMap;
import java.util.Map;

/**
 * Owned items by sku.
 */
public class Inventory {
    private final Map<String, Purchase> purchases = new HashMap<String, Purchase>();

    public boolean hasPurchase(String sku) {
        return purchases.containsKey(sku);
    }

    /**
     * For tests that build an owned item; the app never calls it.
     */
    public void addPurchase(Purchase purchase) {
        purchases.put(purchase.getSku(), purchase);
    }
}

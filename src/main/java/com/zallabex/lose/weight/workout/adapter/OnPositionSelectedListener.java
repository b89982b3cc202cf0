/*
 * Callback that receives the list position of a selected row.
 */
package com.zallabex.lose.weight.workout.adapter;

public interface OnPositionSelectedListener {
   public void onPositionSelected(int position);
}

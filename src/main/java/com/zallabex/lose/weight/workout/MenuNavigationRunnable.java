/*
 * Carries out the action for a chosen menu item id. The exercise and instructions ids switch
 * MainActivity's visible section in place, but only when that section is not already the selected
 * one. The four calculator ids open CaculateActivity and the four diet ids open DietActivity, each
 * with an int extra under "type", and each start uses the slide-in-left and stay animations. Any
 * other id does nothing.
 */
package com.zallabex.lose.weight.workout;

import android.content.Intent;

class MenuNavigationRunnable implements Runnable {
    final MainActivity activity;
    final int itemId;

    MenuNavigationRunnable(MainActivity activity, int itemId) {
        this.activity = activity;
        this.itemId = itemId;
    }

    @Override
    public void run() {
        if (itemId == R.id.excercise) {
            if (activity.selectedItem != R.id.excercise) {
                // Only the exercise section also rebuilds the options menu before switching.
                activity.invalidateOptionsMenu();
                activity.showSection(itemId);
            }
        } else if (itemId == R.id.instructions) {
            if (activity.selectedItem != R.id.instructions) {
                activity.showSection(itemId);
            }
        } else if (itemId == R.id.caculate_bmi) {
            // caculate_bmi, caculate_fat, caculate_1mr and caculate_cal map to type 1, 2, 3 and 4,
            // in that order.
            Intent intent = new Intent(activity, CaculateActivity.class);
            intent.putExtra("type", 1);
            activity.startActivity(intent);
            // Called right after startActivity, so the new screen slides in from the left while
            // this one stays in place.
            activity.overridePendingTransition
                    (R.anim.slide_in_left, R.anim.stay);

        } else if (itemId == R.id.caculate_fat) {
            Intent intent = new Intent(activity, CaculateActivity.class);
            intent.putExtra("type", 2);
            activity.startActivity(intent);
            activity.overridePendingTransition
                    (R.anim.slide_in_left, R.anim.stay);

        } else if (itemId == R.id.caculate_1mr) {
            Intent intent = new Intent(activity, CaculateActivity.class);
            intent.putExtra("type", 3);
            activity.startActivity(intent);
            activity.overridePendingTransition
                    (R.anim.slide_in_left, R.anim.stay);

        } else if (itemId == R.id.caculate_cal) {
            Intent intent = new Intent(activity, CaculateActivity.class);
            intent.putExtra("type", 4);
            activity.startActivity(intent);
            activity.overridePendingTransition
                    (R.anim.slide_in_left, R.anim.stay);

        } else if (itemId == R.id.bulking_diet) {
            // bulking_diet, cutting_diet, supplement and tips map to type 1 to 4 for DietActivity,
            // so the same number means a different item depending on the target activity.
            Intent intent = new Intent(activity, DietActivity.class);
            intent.putExtra("type", 1);
            activity.startActivity(intent);
            activity.overridePendingTransition
                    (R.anim.slide_in_left, R.anim.stay);

        } else if (itemId == R.id.cutting_diet) {
            Intent intent = new Intent(activity, DietActivity.class);
            intent.putExtra("type", 2);
            activity.startActivity(intent);
            activity.overridePendingTransition
                    (R.anim.slide_in_left, R.anim.stay);

        } else if (itemId == R.id.supplement) {
            Intent intent = new Intent(activity, DietActivity.class);
            intent.putExtra("type", 3);
            activity.startActivity(intent);
            activity.overridePendingTransition
                    (R.anim.slide_in_left, R.anim.stay);

        } else if (itemId == R.id.tips) {
            Intent intent = new Intent(activity, DietActivity.class);
            intent.putExtra("type", 4);
            activity.startActivity(intent);
            activity.overridePendingTransition
                    (R.anim.slide_in_left, R.anim.stay);

        }
    }
}

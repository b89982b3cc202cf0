/*
 * Click handler that forwards any click to MainActivity's rateApp method.
 */
package com.zallabex.lose.weight.workout;

import android.view.View;

class MainMenuClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainMenuClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rateApp();
    }
}

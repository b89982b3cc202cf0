/*
 * Click handler that closes MainActivity by calling finish on it.
 */
package com.zallabex.lose.weight.workout;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final MainActivity activity;

    FinishClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

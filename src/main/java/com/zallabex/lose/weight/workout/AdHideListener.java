/*
 * Responds to a failed ad by hiding the ad container with GONE, so it no longer takes layout
 * space, and asking MainActivity to rebuild its options menu.
 */
package com.zallabex.lose.weight.workout;

import android.view.View;

import com.zallabex.lose.weight.workout.ads.FailureCallback;

class AdHideListener implements FailureCallback {
    final MainActivity activity;

    AdHideListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure() {
        activity.findViewById(R.id.view_ad).setVisibility(View.GONE);
        activity.invalidateOptionsMenu();
    }
}

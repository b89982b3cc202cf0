/*
 * Swaps a new view into the activity's root layout when an animation starts and calls startTimer
 * when it ends; locked is true only between those two events.
 */
package com.zallabex.lose.weight.workout;

import android.view.View;
import android.view.animation.Animation;

class ViewSwapAnimationListener implements Animation.AnimationListener {
    final DoExerciseActivity activity;
    final View view;

    ViewSwapAnimationListener(DoExerciseActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.startTimer();
        activity.locked = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {
        // removeAllViews comes first so that the root layout holds just this one view.
        activity.rootLayout.removeAllViews();
        activity.rootLayout.addView(view);
        activity.locked = true;
    }
}

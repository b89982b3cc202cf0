/*
 * Plays an exercise screen's entry animation and then starts its countdown. When the animation
 * starts, the activity's root layout is emptied and given the new view and locked is set. When it
 * ends, a fresh Timer runs ExerciseTimerTask after 100 ms and then every 500 ms, and locked is
 * cleared.
 */
package com.zallabex.lose.weight.workout;

import android.view.View;
import android.view.animation.Animation;

import java.util.Timer;

class TimerStartAnimationListener implements Animation.AnimationListener {
    final DoExerciseActivity activity;
    final View view;

    TimerStartAnimationListener(DoExerciseActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.timer = new Timer();
        // The 500 ms period matches the 500 that each tick adds to elapsed.
        activity.timer.scheduleAtFixedRate(new ExerciseTimerTask(this), 100L, 500L);
        activity.locked = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {
        activity.rootLayout.removeAllViews();
        activity.rootLayout.addView(view);
        activity.locked = true;
    }
}

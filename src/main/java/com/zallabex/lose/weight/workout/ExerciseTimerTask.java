/*
 * Timer callback for the exercise countdown that TimerStartAnimationListener schedules every 500
 * ms; it runs on the Timer's own thread and posts each tick to the UI thread.
 */
package com.zallabex.lose.weight.workout;

import java.util.TimerTask;

class ExerciseTimerTask extends TimerTask {
    final TimerStartAnimationListener animationListener;

    ExerciseTimerTask(TimerStartAnimationListener animationListener) {
        this.animationListener = animationListener;
    }

    @Override
    public void run() {
        // While controlsVisible is false, ticks are dropped rather than queued, so elapsed stops
        // and the countdown pauses.
        if (animationListener.activity.controlsVisible) {
            animationListener.activity.runOnUiThread(new ExerciseTickRunnable(this));
        }
    }
}

/*
 * Runs one 500 ms tick of the exercise countdown on the UI thread. It advances the activity's
 * elapsed time and fires speech, the ding and progress updates at fixed points relative to
 * exerciseDuration, then moves on half a second after the time is up. Every check uses exact
 * equality on millisecond values, so every cue fires only when exerciseDuration is a multiple of
 * 1000.
 */
package com.zallabex.lose.weight.workout;

import android.speech.tts.TextToSpeech;

class ExerciseTickRunnable implements Runnable {
    final ExerciseTimerTask task;

    ExerciseTickRunnable(ExerciseTimerTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // elapsed is still 0 only on the first tick, because it is incremented just below, so the
        // exercise name is spoken once.
        if (task.animationListener.activity.speechEnabled && task.animationListener.activity.elapsed == 0) {// Announce the exercise
            task.animationListener.activity.tts.speak(task.animationListener.activity.getExerciseText(), TextToSpeech.QUEUE_FLUSH, null);
        }
        task.animationListener.activity.elapsed += 500;
        if (task.animationListener.activity.elapsed == task.animationListener.activity.exerciseDuration) {// Ding when the time is up
            if (task.animationListener.activity.soundEnabled) {
                task.animationListener.activity.dingPlayer.start();
            }
        }
        if (task.animationListener.activity.elapsed % 1000 == 0) {// each sec
            // Shows the remaining whole seconds: with exerciseDuration 30000 and elapsed 10000 the
            // bar is set to 20.
            task.animationListener.activity.progressView.setProgress(Math.abs(task.animationListener.activity.elapsed - task.animationListener.activity.exerciseDuration) / 1000, true);
        }
        if (task.animationListener.activity.elapsed == task.animationListener.activity.exerciseDuration / 2) {
            if (task.animationListener.activity.speechEnabled) {// Half time
                task.animationListener.activity.tts.speak(task.animationListener.activity.ttsLanguageSet ? task.animationListener.activity.getString(R.string.v_half_time) : "Half the time", TextToSpeech.QUEUE_FLUSH, null);
            }
        }
        // With exerciseDuration 30000 these cues come at 27000, 28000 and 29000 ms, one per second
        // before the ding at 30000.
        if (task.animationListener.activity.elapsed == task.animationListener.activity.exerciseDuration - 3000) {
            if (task.animationListener.activity.speechEnabled) {// 3
                task.animationListener.activity.tts.speak("3", TextToSpeech.QUEUE_FLUSH, null);
            }
        }
        if (task.animationListener.activity.elapsed == task.animationListener.activity.exerciseDuration - 2000) {
            if (task.animationListener.activity.speechEnabled) {// 2
                task.animationListener.activity.tts.speak("2", TextToSpeech.QUEUE_FLUSH, null);
            }
        }
        if (task.animationListener.activity.elapsed == task.animationListener.activity.exerciseDuration - 1000) {
            if (task.animationListener.activity.speechEnabled) {// 1
                task.animationListener.activity.tts.speak("1", TextToSpeech.QUEUE_FLUSH, null);
            }
        }
        // Advancing waits one extra tick past the ding, for example at 30500 for a 30000 duration.
        if (task.animationListener.activity.elapsed == task.animationListener.activity.exerciseDuration + 500L) {
            task.animationListener.activity.advance();
        }
    }
}

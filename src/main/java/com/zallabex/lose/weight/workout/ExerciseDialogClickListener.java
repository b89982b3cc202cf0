/*
 * Handles the buttons of a dialog shown during a workout: OK starts another round from the first
 * exercise, and any other button leads to the congratulations screen.
 */
package com.zallabex.lose.weight.workout;

import android.app.Dialog;
import android.view.View;

class ExerciseDialogClickListener implements View.OnClickListener {
    final DoExerciseActivity activity;
    final Dialog dialog;

    ExerciseDialogClickListener(DoExerciseActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog closes first, whichever button was pressed.
        dialog.dismiss();
        if (v.getId() == R.id.ok) {
            // The index is reset before startRest is called, so startRest already sees 0.
            activity.currentIndex = 0;
            activity.startRest();
            activity.currentRound++;
        } else {
            activity.showCongratulations();
        }
    }
}

/*
 * Applies each color reported by a color-change callback to the backgroundView found inside the
 * given view.
 */
package com.zallabex.lose.weight.workout;

import android.view.View;

import com.zallabex.lose.weight.workout.widget.custom.ColorChangeListener;

class BackgroundColorListener implements ColorChangeListener {
    final DoExerciseActivity activity;
    final View view;

    BackgroundColorListener(DoExerciseActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onColorChanged(int initialColor) {
        // Any exception, such as a null result when backgroundView is absent, is swallowed, so the
        // color is simply left unchanged.
        try {
            view.findViewById(R.id.backgroundView).setBackgroundColor(initialColor);
        } catch (Exception e) {
        }
    }
}

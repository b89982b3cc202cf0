package com.zallabex.lose.weight.workout;

import com.zallabex.lose.weight.workout.widget.custom.ColorChangeListener;

/**
 * Paints the exercise details screen's backgroundView with the video's background colour.
 */
class DetailsBackgroundListener implements ColorChangeListener {
    final DetailsExerciseActivity activity;

    DetailsBackgroundListener(DetailsExerciseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorChanged(int initialColor) {
        activity.findViewById(R.id.backgroundView).setBackgroundColor(initialColor);
    }
}

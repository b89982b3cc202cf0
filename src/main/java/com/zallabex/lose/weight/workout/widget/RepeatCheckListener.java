/*
 * Copies a checkbox's state into its day item, and RepeatOkListener later reads that flag.
 */
package com.zallabex.lose.weight.workout.widget;

import android.widget.CompoundButton;

import com.zallabex.lose.weight.workout.model.ExerciseItem;

class RepeatCheckListener implements CompoundButton.OnCheckedChangeListener {
    final RepeatAdapter adapter;
    final ExerciseItem day;

    RepeatCheckListener(RepeatAdapter adapter, ExerciseItem day) {
        this.adapter = adapter;
        this.day = day;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean check) {
        // Changes the shared item, so the choice survives when the row scrolls away and is
        // rebuilt.
        day.checked = check;
    }
}

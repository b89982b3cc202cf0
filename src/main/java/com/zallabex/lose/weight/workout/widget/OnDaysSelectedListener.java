/*
 * Callback that receives the days chosen in RepeatDialog.
 */
package com.zallabex.lose.weight.workout.widget;

import java.util.ArrayList;

import com.zallabex.lose.weight.workout.model.ExerciseItem;

public interface OnDaysSelectedListener
{
    void onDaysSelected(ArrayList<ExerciseItem> days);
}

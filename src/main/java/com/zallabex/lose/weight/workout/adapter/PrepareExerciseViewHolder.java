/*
 * Holds a row's name and image views for PrepareExerciseAdapter, so a recycled row can be rebound
 * without searching it.
 */
package com.zallabex.lose.weight.workout.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class PrepareExerciseViewHolder {
    TextView name;
    ImageView image;
    final PrepareExerciseAdapter adapter;

    PrepareExerciseViewHolder(PrepareExerciseAdapter adapter) {
        this.adapter = adapter;
    }
}

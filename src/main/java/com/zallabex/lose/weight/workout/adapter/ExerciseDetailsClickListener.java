/*
 * Opens DetailsExerciseActivity for the exercise bound to a list row, passing that exercise as the
 * "object" extra.
 */
package com.zallabex.lose.weight.workout.adapter;

import android.content.Intent;
import android.view.View;

import com.zallabex.lose.weight.workout.DetailsExerciseActivity;
import com.zallabex.lose.weight.workout.model.Exercise;

class ExerciseDetailsClickListener implements View.OnClickListener {
    final ExerciseRecyclerAdapter adapter;
    final Exercise exercise;

    ExerciseDetailsClickListener(ExerciseRecyclerAdapter adapter, Exercise exercise) {
        this.adapter = adapter;
        this.exercise = exercise;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, DetailsExerciseActivity.class);
        // An object can go into the Intent through this call only if it is Serializable or
        // Parcelable, so Exercise is one of those.
        intent.putExtra("object", exercise);
        adapter.context.startActivity(intent);
    }
}

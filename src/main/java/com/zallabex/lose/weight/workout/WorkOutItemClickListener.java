package com.zallabex.lose.weight.workout;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zallabex.lose.weight.workout.model.Exercise;

/**
 * Opens the details of the tapped exercise in the workout's grid. A row still loading does nothing.
 */
class WorkOutItemClickListener implements AdapterView.OnItemClickListener {
    final DetailsWorkOutActivity activity;

    WorkOutItemClickListener(DetailsWorkOutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Exercise exercise = activity.exercises.get(position);
        if (exercise != null) {
            Intent intent = new Intent(activity, DetailsExerciseActivity.class);
            intent.putExtra("object", exercise);
            activity.startActivity(intent);
        }
    }
}

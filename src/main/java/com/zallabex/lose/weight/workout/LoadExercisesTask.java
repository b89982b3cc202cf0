package com.zallabex.lose.weight.workout;

import android.os.AsyncTask;

import java.util.ArrayList;

/**
 * Fills the workout's exercises from the application's exercise map, position by position, then
 * redraws the grid and hands the list to the application for the player.
 */
class LoadExercisesTask extends AsyncTask {
    final DetailsWorkOutActivity activity;
    final MainApplication application;

    LoadExercisesTask(DetailsWorkOutActivity activity) {
        this.activity = activity;
        this.application = (MainApplication) activity.getApplication();
    }

    @Override
    protected void onPreExecute() {
        // Start stays idle until this workout's exercises are loaded.
        application.setExercises(null);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        ArrayList<Integer> ids = activity.workout.getExerciseIds();
        for (int i = 0; i < ids.size(); i++) {
            activity.exercises.set(i, application.getExerciseMap().get(ids.get(i)));
        }
        return null;
    }

    @Override
    protected void onPostExecute(Object result) {
        activity.adapter.notifyDataSetChanged();
        application.setExercises(activity.exercises);
    }
}

package com.zallabex.lose.weight.workout.fragment;

import android.os.AsyncTask;

import com.zallabex.lose.weight.workout.ads.WorkoutDataLoader;

class LoadExercisesTask extends AsyncTask {
   final ExerciseListFragment fragment;

   LoadExercisesTask(ExerciseListFragment fragment0) {
      super();
      fragment = fragment0;
   }

   protected Object doInBackground(Object[] params) {
      if (fragment.exercises != null && fragment.getActivity() != null) {
         // Fills the shared list off the main thread and skips the load once the fragment is
         // detached. The view updates only after onPostExecute notifies the adapter.
         fragment.exercises.addAll(WorkoutDataLoader.loadWorkouts(fragment.getActivity()));
      }

      return null;
   }

   protected void onPostExecute(Object result) {
      super.onPostExecute(result);
      if (fragment.adapter != null) {
         fragment.adapter.notifyDataSetChanged();
      }

   }
}

package com.zallabex.lose.weight.workout.fragment;

import android.os.AsyncTask;

import com.zallabex.lose.weight.workout.ads.WorkoutDataLoader;
import com.zallabex.lose.weight.workout.model.ExerciseItem2;

import java.util.ArrayList;

class LoadExercisesTask extends AsyncTask {
   final ExerciseListFragment fragment;

   LoadExercisesTask(ExerciseListFragment fragment) {
      this.fragment = fragment;
   }

   protected Object doInBackground(Object[] params) {
      if (fragment.workouts != null && fragment.getActivity() != null) {
         // Loads off the main thread and skips the load once the fragment is detached. The shared
         // list is filled on the main thread in onPostExecute, which then notifies the adapter.
         return WorkoutDataLoader.loadWorkouts(fragment.getActivity());
      }

      return null;
   }

   protected void onPostExecute(Object result) {
      super.onPostExecute(result);
      if (result != null) {
         fragment.workouts.addAll((ArrayList<ExerciseItem2>) result);
      }
      if (fragment.adapter != null) {
         fragment.adapter.notifyDataSetChanged();
      }

   }
}

/*
 * Copies the values of the application's exercise map into a list on a background thread, then on
 * the main thread swaps them into the fragment's shared list and redraws its adapter.
 */
package com.zallabex.lose.weight.workout.fragment;

import android.app.Activity;
import android.os.AsyncTask;

import com.zallabex.lose.weight.workout.MainApplication;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

class LoadInstructionsTask extends AsyncTask {
   final InstructionsFragment fragment;

   LoadInstructionsTask(InstructionsFragment fragment) {
      this.fragment = fragment;
   }

   /**
    * Loads nothing once the fragment is detached.
    */
   protected Object doInBackground(Object[] params) {
      // Values keep the map's iteration order, which depends on the map type getExerciseMap
      // returns.
      ArrayList values = new ArrayList();
      Activity activity = fragment.getActivity();
      if (activity == null) {
         // A null result leaves the fragment's list untouched in onPostExecute.
         return null;
      }
      // The application context must be a MainApplication or this cast throws.
      MainApplication application = (MainApplication)activity.getApplicationContext();
      Iterator entrySetIterator = application.getExerciseMap().entrySet().iterator();

      while(entrySetIterator.hasNext()) {
         Map.Entry pair = (Map.Entry)entrySetIterator.next();
         values.add(pair.getValue());
      }

      return values;
   }

   protected void onPostExecute(Object result) {
      // The shared list changes on the main thread only. Clearing also removes the null entry the
      // fragment added.
      if (result != null) {
         fragment.instructions.clear();
         fragment.instructions.addAll((ArrayList) result);
      }
      // A null result still redraws, so the null entry stays shown.
      if (fragment.adapter != null) {
         fragment.adapter.notifyDataSetChanged();
      }

      super.onPostExecute(result);
   }

   protected void onPreExecute() {
      super.onPreExecute();
   }
}

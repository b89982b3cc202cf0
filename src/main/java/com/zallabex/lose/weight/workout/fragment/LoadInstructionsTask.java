package com.zallabex.lose.weight.workout.fragment;

import android.os.AsyncTask;

import com.zallabex.lose.weight.workout.MainApplication;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

class LoadInstructionsTask extends AsyncTask {
   final InstructionsFragment fragment;

   LoadInstructionsTask(InstructionsFragment fragment0) {
      super();
      fragment = fragment0;
   }

   /**
    * Requires an attached fragment: getActivity() is used without a null check.
    */
   protected Object doInBackground(Object[] params) {
      ArrayList values = new ArrayList();
      MainApplication application = (MainApplication)fragment.getActivity().getApplicationContext();
      Iterator entrySetIterator = application.getExerciseMap().entrySet().iterator();

      // The map's iteration order sets the order of the instructions list.
      while(entrySetIterator.hasNext()) {
         Map.Entry pair = (Map.Entry)entrySetIterator.next();
         values.add(pair.getValue());
      }

      // Clearing also removes the null entry the fragment added.
      fragment.instructions.clear();
      fragment.instructions.addAll(values);
      return null;
   }

   protected void onPostExecute(Object result) {
      if (fragment.adapter != null) {
         fragment.adapter.notifyDataSetChanged();
      }

      super.onPostExecute(result);
   }

   protected void onPreExecute() {
      super.onPreExecute();
   }
}

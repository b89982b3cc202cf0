/*
 * Opens DetailsWorkOutActivity for a tapped row of the exercise list, passing the workout at that
 * position.
 */
package com.zallabex.lose.weight.workout.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zallabex.lose.weight.workout.DetailsWorkOutActivity;

class ExerciseItemClickListener implements AdapterView.OnItemClickListener {
   final ExerciseListFragment fragment;

   ExerciseItemClickListener(ExerciseListFragment fragment) {
      this.fragment = fragment;
   }

   public void onItemClick(AdapterView parent, View view, int position, long id) {
      // position indexes the fragment's workouts list, which is the same list the adapter shows,
      // so the two must stay one list.
      Intent intent = new Intent(fragment.getActivity(), DetailsWorkOutActivity.class);
      // Sends the tapped workout under key "object".
      intent.putExtra("object", fragment.workouts.get(position));
      fragment.startActivity(intent);
   }
}

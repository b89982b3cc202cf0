package com.zallabex.lose.weight.workout.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zallabex.lose.weight.workout.DetailsWorkOutActivity;

class ExerciseItemClickListener implements android.widget.AdapterView.OnItemClickListener {
   final ExerciseListFragment fragment;

   ExerciseItemClickListener(ExerciseListFragment fragment0) {
      super();
      fragment = fragment0;
   }

   public void onItemClick(AdapterView parent, View view, int position, long id) {
      Intent intent = new Intent(fragment.getActivity(), DetailsWorkOutActivity.class);
      // Sends the tapped workout under key "object".
      intent.putExtra("object", fragment.workouts.get(position));
      fragment.startActivity(intent);
   }
}

/*
 * Shows the workout list: onCreateView builds an empty list, binds it to a MainItemAdapter and
 * starts LoadExercisesTask on a thread pool, which fills that same list and notifies the adapter.
 * refresh and a result for request code 1221 only redraw.
 */
package com.zallabex.lose.weight.workout.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.zallabex.lose.weight.workout.R;
import com.zallabex.lose.weight.workout.adapter.MainItemAdapter;
import com.zallabex.lose.weight.workout.ads.AppUtils;
import com.zallabex.lose.weight.workout.model.ExerciseItem2;

import java.util.ArrayList;

public class ExerciseListFragment extends BaseFragment {
   MainItemAdapter adapter;
   /**
    * Shared with the adapter and LoadExercisesTask; replacing it would detach the adapter from the
    * loaded data.
    */
   ArrayList<ExerciseItem2> workouts;
   private ListView listView;

   @Override
   public void refresh() {
      if (this.adapter != null) {
         this.adapter.notifyDataSetChanged();
      }

   }

   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Redraws only for request 1221; the adapter is null before onCreateView runs.
      if (requestCode == 1221 && this.adapter != null) {
         this.adapter.notifyDataSetChanged();
      }

   }

   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.main_exercises_layout, container, false);
      this.listView = (ListView)view.findViewById(R.id.listView);
      this.workouts = new ArrayList();
      this.adapter = new MainItemAdapter(this.getActivity(), this.workouts);
      this.listView.setAdapter(this.adapter);
      this.listView.setOnItemClickListener(new ExerciseItemClickListener(this));
      (new LoadExercisesTask(this)).executeOnExecutor(AppUtils.createThreadPool());
      return view;
   }
}

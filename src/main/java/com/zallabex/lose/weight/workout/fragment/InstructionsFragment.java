/*
 * Shows exercise instructions in a RecyclerView: the list starts with one null entry, the adapter
 * is bound to it, and LoadInstructionsTask replaces its contents with the values of the
 * application's exercise map. refresh only redraws.
 */
package com.zallabex.lose.weight.workout.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zallabex.lose.weight.workout.R;
import com.zallabex.lose.weight.workout.adapter.ExerciseRecyclerAdapter;
import com.zallabex.lose.weight.workout.ads.AppUtils;
import com.zallabex.lose.weight.workout.model.Exercise;

import java.util.ArrayList;

public class InstructionsFragment extends BaseFragment {
   ExerciseRecyclerAdapter adapter;
   /**
    * Shared with the adapter and the loader, which clears and refills it.
    */
   ArrayList<Exercise> instructions;
   private RecyclerView recyclerView;

   @Override
   public void refresh() {
      if (this.adapter != null) {
         this.adapter.notifyDataSetChanged();
      }

   }

   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View root = inflater.inflate(R.layout.content_instructions, container, false);
      this.recyclerView = (RecyclerView)root.findViewById(R.id.listView);
      this.recyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
      this.instructions = new ArrayList();
      // This single null item fills the list until the loader clears it, so the adapter must
      // accept a null entry.
      this.instructions.add(null);
      this.adapter = new ExerciseRecyclerAdapter(this.getActivity(), this.instructions);
      this.recyclerView.setAdapter(this.adapter);
      // The loader fills this same list once its pool-thread load is done, so the list must not be
      // reassigned.
      new LoadInstructionsTask(this).executeOnExecutor(AppUtils.createThreadPool());
      return root;
   }
}

/*
 * View holder for the loading row, keeping its progress bar so that the adapter can set it
 * spinning when binding.
 */
package com.zallabex.lose.weight.workout.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import com.zallabex.lose.weight.workout.R;

class LoadingViewHolder extends RecyclerView.ViewHolder {
    public ProgressBar progressBar;
    final ExerciseRecyclerAdapter adapter;

    public LoadingViewHolder(ExerciseRecyclerAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar1);
    }
}

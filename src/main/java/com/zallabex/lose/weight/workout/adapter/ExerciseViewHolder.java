/*
 * View holder for an exercise row that looks up the title, thumbnail and clickable area once, when
 * the row is created, so binding does not search the view again.
 */
package com.zallabex.lose.weight.workout.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallabex.lose.weight.workout.R;

class ExerciseViewHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public ImageView image;
    public View clickArea;

    final ExerciseRecyclerAdapter adapter;

    public ExerciseViewHolder(ExerciseRecyclerAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        title = (TextView) view.findViewById(R.id.txtText);
        image = (ImageView) view.findViewById(R.id.imgBook);
        clickArea = view.findViewById(R.id.click);
    }
}

/*
 * Holds a main list row's title, description and image views, so MainItemAdapter can rebind a
 * recycled row without searching it.
 */
package com.zallabex.lose.weight.workout.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class MainItemViewHolder {
    final MainItemAdapter adapter;
    TextView title;
    TextView description;
    ImageView image;

    MainItemViewHolder(MainItemAdapter adapter) {
        this.adapter = adapter;
    }
}

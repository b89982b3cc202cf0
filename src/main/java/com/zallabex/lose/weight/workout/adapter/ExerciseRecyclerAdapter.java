/*
 * RecyclerView adapter for a list of exercises in which a null entry stands for a loading row.
 * getItemViewType maps a null entry to TYPE_LOADING, and onCreateViewHolder inflates the matching
 * layout. onBindViewHolder then either sets the progress bar spinning or fills in the title, the
 * thumbnail and a click handler that opens the exercise's details.
 */
package com.zallabex.lose.weight.workout.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.zallabex.lose.weight.workout.R;
import com.zallabex.lose.weight.workout.ads.AppUtils;
import com.zallabex.lose.weight.workout.model.Exercise;

import java.util.ArrayList;

public class ExerciseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int TYPE_ITEM = 0;
    public final int TYPE_LOADING = 1;
    /**
     * Package-private so that ExerciseDetailsClickListener can start activities from it.
     */
    Context context;
    private ArrayList<Exercise> items;
    private ImageLoader imageLoader;

    public ExerciseRecyclerAdapter(Context context, ArrayList<Exercise> items) {
        this.items = items;
        this.context = context;
        // Initializes the shared ImageLoader singleton with a default configuration before any
        // image is displayed.
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(context));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (items.size() > 0 && items.get(position) == null) {
            return TYPE_LOADING;
        }
        return TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof LoadingViewHolder) {
            LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
            // Indeterminate mode makes the bar spin without a set progress value.
            loadingViewHolder.progressBar.setIndeterminate(true);
        } else {
            ExerciseViewHolder exerciseViewHolder = (ExerciseViewHolder) holder;

            Exercise exercise = items.get(position);

            exerciseViewHolder.title.setText(AppUtils.getStringByName(context, exercise.getName()));
            String imageUri = "assets://thumb_image/" + exercise.getImage() + ".png";
            imageLoader.displayImage(imageUri, exerciseViewHolder.image);

            // Click to preview exercise
            exerciseViewHolder.clickArea.setOnClickListener(new ExerciseDetailsClickListener(this, exercise));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == TYPE_LOADING) {
            View v = LayoutInflater.from(context).inflate(R.layout.layout_loading_item, parent, false);
            viewHolder = new LoadingViewHolder(this, v);
        } else {
            View v = LayoutInflater.from(context).inflate(R.layout.listview_item_no_allcaps, parent, false);
            viewHolder = new ExerciseViewHolder(this, v);
        }
        return viewHolder;
    }
}

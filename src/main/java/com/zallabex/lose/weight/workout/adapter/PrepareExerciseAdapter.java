/*
 * ListView adapter that shows each exercise as its name and an asset thumbnail, reusing rows
 * through PrepareExerciseViewHolder.
 */
package com.zallabex.lose.weight.workout.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.zallabex.lose.weight.workout.R;
import com.zallabex.lose.weight.workout.ads.AppUtils;
import com.zallabex.lose.weight.workout.model.Exercise;

import java.util.ArrayList;

public class PrepareExerciseAdapter extends ArrayAdapter<Exercise> {
    private Activity activity;
    private ArrayList<Exercise> items;
    private ImageLoader imageLoader;

    public PrepareExerciseAdapter(Context context, ArrayList<Exercise> items) {
        super(context, R.layout.prepare_do_exercise_layout, items);
        this.items = items;
        // The context must be an Activity, or this cast throws.
        this.activity = (Activity) context;

        imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(context));

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater li = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Exercise exercise = items.get(position);

        PrepareExerciseViewHolder holder;
        // Only a new row is inflated and has its views looked up; recycled rows get their holder
        // back from the tag.
        if (convertView == null) {
            holder = new PrepareExerciseViewHolder(this);
            convertView = li.inflate(R.layout.prepare_do_exercise_layout, parent, false);
            holder.name = (TextView) convertView.findViewById(R.id.name);

            holder.image = (ImageView) convertView.findViewById(R.id.image);

            convertView.setTag(holder);
        } else {
            holder = (PrepareExerciseViewHolder) convertView.getTag();
        }

        // A null entry skips binding, so a recycled row keeps the name and image it showed before.
        if (exercise != null) {

            holder.name.setText(AppUtils.getStringByName(activity, exercise.getName()));
            String imageUri = "assets://thumb_image/" + exercise.getImage() + ".png";
            imageLoader.displayImage(imageUri, holder.image);
        }

        return convertView;
    }
}

/*
 * ListView adapter for the main screen's items, each shown with a title, a description and an
 * image from the app's drawables. The constructor does the costly setup once: it loads two fonts
 * from assets and builds the image options. getView reuses rows through MainItemViewHolder, so
 * each call only rebinds the text and the image.
 */
package com.zallabex.lose.weight.workout.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.zallabex.lose.weight.workout.R;
import com.zallabex.lose.weight.workout.ads.AppUtils;
import com.zallabex.lose.weight.workout.ads.RoundedBitmapDisplayer;
import com.zallabex.lose.weight.workout.model.ExerciseItem2;

import java.util.ArrayList;

public class MainItemAdapter extends ArrayAdapter<ExerciseItem2> {
    private Activity activity;
    private ArrayList<ExerciseItem2> items;
    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;
    private int textWidth;
    private Typeface titleTypeface;
    private Typeface descriptionTypeface;

    // Constructor
    public MainItemAdapter(Context context, ArrayList<ExerciseItem2> items) {
        super(context, R.layout.main_listview_item, items);
        this.items = items;
        // The context must be an Activity; any other Context makes this cast throw
        // ClassCastException.
        this.activity = (Activity) context;
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(context));

        Drawable defaultDrawable = activity.getResources().getDrawable(R.drawable.ic_default);
        // Uses ic_default while loading, for an empty uri and on failure, keeps no memory or disk
        // cache, decodes as RGB_565 and passes bitmaps through RoundedBitmapDisplayer(1000, 0).
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(defaultDrawable).showImageForEmptyUri(defaultDrawable).showImageOnFail(defaultDrawable)
                .cacheInMemory(false).cacheOnDisk(false).bitmapConfig(Bitmap.Config.RGB_565).displayer(new RoundedBitmapDisplayer(1000, 0)).considerExifParams(true)
                .build();

        // Screen width less the left item margin counted for both sides, for example 1080 px minus
        // 2 × 24 px gives 1032 px.
        textWidth = activity.getResources().getDisplayMetrics().widthPixels
                - context.getResources().getDimensionPixelSize(R.dimen.item_main_margin_left) * 2;

        // Fonts are created once here, so every row reuses the same Typeface objects instead of
        // loading the font file again.
        titleTypeface = Typeface.createFromAsset(activity.getAssets(), "font/linotte_bold.ttf");
        descriptionTypeface = Typeface.createFromAsset(activity.getAssets(), "font/Roboto-Light.ttf");
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MainItemViewHolder holder;
        // Only a new row is inflated, has its views looked up and gets its fonts; the holder is
        // kept in the tag, so recycled rows skip that work.
        if (convertView == null) {
            holder = new MainItemViewHolder(this);
            LayoutInflater li = (LayoutInflater) this.activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = li.inflate(R.layout.main_listview_item, parent, false);
            holder.title = (TextView) convertView.findViewById(R.id.txtText);
            holder.description = (TextView) convertView.findViewById(R.id.txtDescription);
            holder.image = (ImageView) convertView.findViewById(R.id.imgBook);
            holder.title.setTypeface(titleTypeface);
            holder.description.setTypeface(descriptionTypeface);
            convertView.setTag(holder);
        } else {
            holder = (MainItemViewHolder) convertView.getTag();
        }

        ExerciseItem2 item = items.get(position);
        // Title and description are passed through AppUtils.getStringByName with the activity
        // before they are shown.
        holder.title.setText(AppUtils.getStringByName(activity, item.getTitle()));
        holder.description.setText(AppUtils.getStringByName(activity, item.getDescription()));

        try {
            // The image field names a drawable; getIdentifier turns that name into a resource id
            // and returns 0 when no drawable has that name.
            int id = activity.getResources().getIdentifier(
                    item.getImage(), "drawable", activity.getPackageName());
            holder.image.setImageResource(id);
        } catch (Exception e) {
            convertView = null;
        }

        return convertView;
    }

}

/*
 * Renders each weekday as a checkbox row for RepeatDialog. The rows bind directly to the dialog's
 * shared ExerciseItem objects, so a tick is stored on the item itself and is still there when a
 * row is rebuilt.
 */
package com.zallabex.lose.weight.workout.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.zallabex.lose.weight.workout.R;
import com.zallabex.lose.weight.workout.model.ExerciseItem;

import java.util.ArrayList;

class RepeatAdapter extends ArrayAdapter<ExerciseItem> {
    final RepeatDialog dialog;
    private Context context;
    private ArrayList<ExerciseItem> days;

    public RepeatAdapter(RepeatDialog dialog, Context context, int textViewResourceId, ArrayList objects) {
        super(context, textViewResourceId, objects);
        this.dialog = dialog;
        this.context = context;
        // The same list instance the dialog holds, so RepeatOkListener sees the flags written
        // here.
        this.days = objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates a new row on every call and never reuses convertView, so no listener is left
        // over from another day.
        convertView = inflater.inflate(R.layout.repeat_item_layout, parent, false);
        ExerciseItem day = days.get(position);
        AppCompatCheckBox checkBox = (AppCompatCheckBox) convertView.findViewById(R.id.checkbox);
        // The state is set before the listener is attached, so restoring it doesn't write back to
        // the item.
        checkBox.setChecked(day.checked);
        checkBox.setOnCheckedChangeListener(new RepeatCheckListener(this, day));
        checkBox.setText(day.title);
        return convertView;
    }
}

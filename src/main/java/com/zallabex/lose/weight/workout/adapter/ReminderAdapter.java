/*
 * ListView adapter for reminders, where each row shows the time, an on/off switch, the repeat days
 * and the sound, and wires its controls to edit that reminder. getView rebinds the row on every
 * call and creates new listeners that capture the current Reminder. The time and repeat handlers
 * save changes through the store, reschedule the alarm and then call notifyDataSetChanged to
 * redraw.
 */
package com.zallabex.lose.weight.workout.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zallabex.lose.weight.workout.R;
import com.zallabex.lose.weight.workout.database.ReminderDatabaseHelper;
import com.zallabex.lose.weight.workout.model.Reminder;

import java.util.ArrayList;

public class ReminderAdapter extends ArrayAdapter<Reminder> {
    /**
     * activity and store are package-private so that the listener classes here can show dialogs on
     * the activity and save through the store.
     */
    Activity activity;
    private ArrayList<Reminder> reminders;
    ReminderDatabaseHelper store;
    OnPositionSelectedListener listener;

    public ReminderAdapter(Context context, ArrayList<Reminder> reminders) {
        super(context, R.layout.listview_item, reminders);
        this.reminders = reminders;
        this.activity = (Activity) context;
        // Each adapter opens its own ReminderDatabaseHelper on the given context.
        this.store = new ReminderDatabaseHelper(context);
    }

    public void setListener(OnPositionSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return reminders.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Positions past the end bind nothing and return convertView as given, which may be null.
        if (position < reminders.size()) {
            final Reminder reminder = reminders.get(position);
            ReminderViewHolder holder;
            // A new row is inflated and its seven views looked up only once, then kept in the tag
            // for recycling.
            if (convertView == null) {
                holder = new ReminderViewHolder(this);
                LayoutInflater li = (LayoutInflater) activity
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = li.inflate(R.layout.reminder_list_item_layout, parent, false);
                holder.timeText = (TextView) convertView.findViewById(R.id.time);
                holder.activeSwitch = (SwitchCompat) convertView.findViewById(R.id.swich);
                holder.repeatTitle = (TextView) convertView.findViewById(R.id.repeat_title);
                holder.repeatText = (TextView) convertView.findViewById(R.id.repeat);
                holder.removeButton = convertView.findViewById(R.id.remove);
                holder.soundTitle = (TextView) convertView.findViewById(R.id.sound_title);
                holder.soundText = (TextView) convertView.findViewById(R.id.sound);
                convertView.setTag(holder);
            } else {
                holder = (ReminderViewHolder) convertView.getTag();
            }

            holder.timeText.setText(reminder.getTime());
            // An active value of 1 means on. Any other value shows off. The previous reminder's
            // listener is taken off first, so setting the state saves nothing.
            holder.activeSwitch.setOnCheckedChangeListener(null);
            holder.activeSwitch.setChecked(reminder.getActive() == 1);
            holder.repeatText.setText(reminder.getRepeat());
            holder.soundText.setText(reminder.getSound());

            // Listeners are replaced on every bind, so a recycled row acts on its current reminder
            // and not the one it showed before.
            holder.timeText.setOnClickListener(new ReminderTimeClickListener(this, reminder));
            holder.repeatTitle.setOnClickListener(new ReminderRepeatClickListener(this, reminder));
            // The remove button also receives the row position.
            holder.removeButton.setOnClickListener(new DelayedClickListener(this, reminder, position));
            holder.soundTitle.setOnClickListener(new ReminderDialogClickListener(this, reminder));
            holder.activeSwitch.setOnCheckedChangeListener(new ReminderCheckedListener(this, reminder));
        }

        return convertView;
    }
}

/*
 * Opens a 24-hour TimePickerDialog preset to the reminder's stored time and hands the result to
 * ReminderTimeSetListener.
 */
package com.zallabex.lose.weight.workout.adapter;

import android.app.TimePickerDialog;
import android.view.View;

import com.zallabex.lose.weight.workout.model.Reminder;

class ReminderTimeClickListener implements View.OnClickListener {
    final ReminderAdapter adapter;
    final Reminder reminder;

    ReminderTimeClickListener(ReminderAdapter adapter, Reminder reminder) {
        this.adapter = adapter;
        this.reminder = reminder;
    }

    @Override
    public void onClick(View v) {
        // These defaults are used when the stored time can't be parsed.
        int hour = 7;
        int minute = 0;
        try {
            // The time is read as HH:mm, so "21:30" gives 21 and 30. If only the hour parses, as
            // for "9", that hour is kept and the minute stays 0. A null or non-numeric time falls
            // back to 07:00.
            hour = Integer.valueOf(reminder.getTime().split(":")[0]);
            minute = Integer.valueOf(reminder.getTime().split(":")[1]);
        } catch (Exception e) {
        }
        new TimePickerDialog(adapter.activity, new ReminderTimeSetListener(this),
                hour, minute, true).show();
    }
}

/*
 * Saves a time picked in the dialog to the reminder and moves its alarm to match.
 */
package com.zallabex.lose.weight.workout.adapter;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.zallabex.lose.weight.workout.ads.AppUtils;

class ReminderTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    final ReminderTimeClickListener timeClickListener;

    ReminderTimeSetListener(ReminderTimeClickListener timeClickListener) {
        this.timeClickListener = timeClickListener;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // The cancel runs before the change and the schedule after the save, so the alarm is
        // rebuilt from the new time.
        AppUtils.cancelAlarm(timeClickListener.adapter.activity, timeClickListener.reminder.getId());
        // The time is stored as zero-padded HH:mm, so 7 and 5 become "07:05", the form
        // ReminderTimeClickListener splits on the colon.
        timeClickListener.reminder.setTime(String.format("%02d:%02d", hourOfDay, minute));
        timeClickListener.adapter.store.updateReminder(timeClickListener.reminder);
        AppUtils.scheduleAlarm(timeClickListener.adapter.activity, timeClickListener.reminder);
        timeClickListener.adapter.notifyDataSetChanged();
    }
}

/*
 * Keeps a reminder's stored state and its alarm in step with its switch: each toggle saves the
 * active flag first, then cancels and possibly schedules the alarm.
 */
package com.zallabex.lose.weight.workout.adapter;

import android.widget.CompoundButton;

import com.zallabex.lose.weight.workout.ads.AppUtils;
import com.zallabex.lose.weight.workout.model.Reminder;

class ReminderCheckedListener implements CompoundButton.OnCheckedChangeListener {
   final ReminderAdapter adapter;
   final Reminder reminder;

   ReminderCheckedListener(ReminderAdapter adapter, Reminder reminder) {
      this.adapter = adapter;
      this.reminder = reminder;
   }

   public void onCheckedChanged(CompoundButton button, boolean isChecked) {
      // Stored as 1 for on and 0 for off.
      reminder.setActive(isChecked ? 1 : 0);
      adapter.store.updateReminder(reminder);
      // Cancel runs on both paths; switching on then schedules again, switching off stops here.
      AppUtils.cancelAlarm(adapter.activity, reminder.getId());
      if (isChecked) {
         AppUtils.scheduleAlarm(adapter.activity, reminder);
      }
   }
}

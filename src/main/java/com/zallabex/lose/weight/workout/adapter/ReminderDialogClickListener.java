/*
 * Opens the sound dialog for one reminder when the attached view is clicked; the chosen sound is
 * applied through ReminderDialogCallback.
 */
package com.zallabex.lose.weight.workout.adapter;

import android.view.View;

import com.zallabex.lose.weight.workout.model.Reminder;
import com.zallabex.lose.weight.workout.widget.SoundDialog;

class ReminderDialogClickListener implements View.OnClickListener {
   final ReminderAdapter adapter;
   final Reminder reminder;

   ReminderDialogClickListener(ReminderAdapter adapter, Reminder reminder) {
      this.adapter = adapter;
      this.reminder = reminder;
   }

   public void onClick(View view) {
      // The callback reads the reminder and adapter back from this listener.
      new SoundDialog(adapter.activity, new ReminderDialogCallback(this)).show();
   }
}

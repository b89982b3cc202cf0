package com.zallabex.lose.weight.workout.adapter;

import android.view.View;

import com.zallabex.lose.weight.workout.model.Reminder;
import com.zallabex.lose.weight.workout.widget.SoundDialog;

class ReminderDialogClickListener implements View.OnClickListener {
   final ReminderAdapter adapter;
   final Reminder reminder;

   ReminderDialogClickListener(ReminderAdapter adapter0, Reminder reminder0) {
      super();
      adapter = adapter0;
      reminder = reminder0;
   }

   public void onClick(android.view.View view) {
      // Each click opens a new sound dialog whose callback saves the choice into this row's
      // reminder.
      new SoundDialog(adapter.activity, new ReminderDialogCallback(this)).show();
   }
}

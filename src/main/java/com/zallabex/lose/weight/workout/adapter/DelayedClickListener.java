package com.zallabex.lose.weight.workout.adapter;

import android.os.Handler;
import android.view.View;

import com.zallabex.lose.weight.workout.model.Reminder;

class DelayedClickListener implements View.OnClickListener {
   final ReminderAdapter adapter;
   final Reminder reminder;
   final int position;

   DelayedClickListener(ReminderAdapter adapter0, Reminder reminder0, int position0) {
      super();
      adapter = adapter0;
      reminder = reminder0;
      position = position0;
   }

   public void onClick(android.view.View view) {
      // The alarm cancel and the selection callback run 300 ms after the click, on the thread that
      // created this Handler.
      new Handler().postDelayed(new DelayedClickRunnable(this), 300L);
   }
}

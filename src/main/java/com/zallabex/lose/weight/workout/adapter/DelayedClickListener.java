/*
 * Defers a reminder row's click by 300 milliseconds, then lets DelayedClickRunnable cancel that
 * reminder's alarm and report the row position.
 */
package com.zallabex.lose.weight.workout.adapter;

import android.os.Handler;
import android.view.View;

import com.zallabex.lose.weight.workout.model.Reminder;

class DelayedClickListener implements View.OnClickListener {
   final ReminderAdapter adapter;
   final Reminder reminder;
   final int position;

   DelayedClickListener(ReminderAdapter adapter, Reminder reminder, int position) {
      this.adapter = adapter;
      this.reminder = reminder;
      this.position = position;
   }

   public void onClick(View view) {
      // The Handler binds to the looper of the thread that handled the click.
      new Handler().postDelayed(new DelayedClickRunnable(this), 300L);
   }
}

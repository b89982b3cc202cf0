/*
 * Runs the deferred click: it cancels the alarm for the clicked reminder's id, then reports the
 * row position to the adapter's listener if one is set.
 */
package com.zallabex.lose.weight.workout.adapter;

import com.zallabex.lose.weight.workout.ads.AppUtils;

class DelayedClickRunnable implements Runnable {
   final DelayedClickListener clickListener;

   DelayedClickRunnable(DelayedClickListener clickListener) {
      this.clickListener = clickListener;
   }

   public void run() {
      AppUtils.cancelAlarm(clickListener.adapter.activity, clickListener.reminder.getId());
      if (clickListener.adapter.listener != null) {
         clickListener.adapter.listener.onPositionSelected(clickListener.position);
      }
   }
}

/*
 * Holds one reminder row's switch, remove button and text views together with its adapter; only
 * the adapter is set at construction.
 */
package com.zallabex.lose.weight.workout.adapter;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

class ReminderViewHolder {
   final ReminderAdapter adapter;
   SwitchCompat activeSwitch;
   View removeButton;
   TextView repeatText;
   TextView timeText;
   TextView soundTitle;
   TextView soundText;
   TextView repeatTitle;

   ReminderViewHolder(ReminderAdapter adapter) {
      this.adapter = adapter;
   }
}

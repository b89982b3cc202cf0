package com.zallabex.lose.weight.workout.adapter;

import com.zallabex.lose.weight.workout.model.TimeSelection;
import com.zallabex.lose.weight.workout.widget.OnSoundSelectedListener;

class ReminderDialogCallback implements OnSoundSelectedListener {
   final ReminderDialogClickListener clickListener;

   ReminderDialogCallback(ReminderDialogClickListener clickListener) {
      this.clickListener = clickListener;
   }

   @Override
   public void onSoundSelected(TimeSelection selection) {
      // The selection's title becomes the sound and its uri the sound URI; the row is saved
      // before the list redraws.
      clickListener.reminder.setSound(selection.title);
      clickListener.reminder.setSoundUri(selection.uri);
      clickListener.adapter.store.updateReminder(clickListener.reminder);
      clickListener.adapter.notifyDataSetChanged();
   }
}

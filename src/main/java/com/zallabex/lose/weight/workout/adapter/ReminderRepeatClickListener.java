/*
 * Opens a RepeatDialog on the adapter's activity when the repeat title is tapped; the chosen days
 * go to a ReminderRepeatSelectListener, which reads this listener's adapter and reminder.
 */
package com.zallabex.lose.weight.workout.adapter;

import android.view.View;

import com.zallabex.lose.weight.workout.model.Reminder;
import com.zallabex.lose.weight.workout.widget.RepeatDialog;

class ReminderRepeatClickListener implements View.OnClickListener {
    final ReminderAdapter adapter;
    final Reminder reminder;

    ReminderRepeatClickListener(ReminderAdapter adapter, Reminder reminder) {
        this.adapter = adapter;
        this.reminder = reminder;
    }

    @Override
    public void onClick(View view) {
        new RepeatDialog(adapter.activity,
                new ReminderRepeatSelectListener(this))
                .show();
    }
}

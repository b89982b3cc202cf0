/*
 * Applies the days picked in the repeat dialog to one reminder and keeps its alarm, its stored row
 * and the list display in step.
 */
package com.zallabex.lose.weight.workout.adapter;

import java.util.ArrayList;

import com.zallabex.lose.weight.workout.ads.AppUtils;
import com.zallabex.lose.weight.workout.model.ExerciseItem;
import com.zallabex.lose.weight.workout.widget.OnDaysSelectedListener;

class ReminderRepeatSelectListener implements OnDaysSelectedListener {
    final ReminderRepeatClickListener repeatClickListener;

    ReminderRepeatSelectListener(ReminderRepeatClickListener repeatClickListener) {
        this.repeatClickListener = repeatClickListener;
    }

    @Override
    public void onDaysSelected(ArrayList<ExerciseItem> days) {
        // The alarm under the reminder's id is cancelled before the reminder changes and scheduled
        // again only after the new repeat text and timeId are set and saved, so scheduling reads
        // the new days.
        AppUtils.cancelAlarm(repeatClickListener.adapter.activity, repeatClickListener.reminder.getId());
        repeatClickListener.reminder.setRepeat(AppUtils.formatWeekNames(days,
                repeatClickListener.adapter.activity));
        // timeId is built from the same days list that formatWeekNames turned into display text.
        repeatClickListener.reminder.setTimeId(AppUtils.joinDayNumbers(days, repeatClickListener.adapter.activity));
        repeatClickListener.adapter.store.updateReminder(repeatClickListener.reminder);
        AppUtils.scheduleAlarm(repeatClickListener.adapter.activity, repeatClickListener.reminder);
        repeatClickListener.adapter.notifyDataSetChanged();
    }
}

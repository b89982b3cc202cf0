package com.zallabex.lose.weight.workout;

import com.zallabex.lose.weight.workout.ads.AppUtils;
import com.zallabex.lose.weight.workout.model.ExerciseItem;
import com.zallabex.lose.weight.workout.widget.OnDaysSelectedListener;

import java.util.ArrayList;

/**
 * Keeps the days chosen for a new reminder and shows their names.
 */
class WeekDaysListener implements OnDaysSelectedListener {
    final AddReminderActivity activity;

    WeekDaysListener(AddReminderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDaysSelected(ArrayList<ExerciseItem> days) {
        activity.repeatDays = AppUtils.joinDayNumbers(days, activity);
        activity.repeatTextView.setText(AppUtils.formatWeekNames(days, activity));
    }
}

/*
 * Item click listener for the reminder screen whose callback has an empty body, so tapping a row
 * runs no code here.
 */
package com.zallabex.lose.weight.workout;

import android.view.View;
import android.widget.AdapterView;

class ReminderItemClickListener implements AdapterView.OnItemClickListener {
    final ReminderActivity activity;

    ReminderItemClickListener(ReminderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}

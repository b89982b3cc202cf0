/*
 * Screen for creating a reminder. A 24-hour time picker updates the hour and minute fields, and
 * the repeat and sound rows open dialogs. Saving inserts the reminder into the database, schedules
 * its alarm, puts it at the front of the shared reminder list, and closes the screen.
 */
package com.zallabex.lose.weight.workout;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import com.zallabex.lose.weight.workout.ads.AppUtils;
import com.zallabex.lose.weight.workout.database.ReminderDatabaseHelper;
import com.zallabex.lose.weight.workout.model.Reminder;
import com.zallabex.lose.weight.workout.widget.RepeatDialog;
import com.zallabex.lose.weight.workout.widget.SoundDialog;

import java.util.ArrayList;
import java.util.List;

public class AddReminderActivity extends AppCompatActivity {

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(R.string.td_set_reminder);
    }

    /**
     * The picker starts at 07:00; these fields always hold the last time the user picked.
     */
    int hour = 7;
    int minute = 0;
    TextView repeatTextView;
    TextView soundTextView;

    private void setupTimePicker() {
        repeatTextView = (TextView) findViewById(R.id.repeat_content);
        soundTextView = (TextView) findViewById(R.id.sound_content);

        TimePicker timePicker = (TimePicker) findViewById(R.id.time_picker);
        // The listener is attached before the initial time is set, so the fields and the picker
        // stay in step from the start.
        timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hour, int minute) {
                AddReminderActivity.this.hour = hour;
                AddReminderActivity.this.minute = minute;
            }
        });
        timePicker.setCurrentHour(hour);
        timePicker.setCurrentMinute(minute);
        timePicker.setIs24HourView(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The language is applied before super.onCreate so that the inflated views use the chosen
        // locale.
        AppUtils.applyLanguage(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_reminder);

        setupToolbar();
        setupTimePicker();


    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The language is applied again after a configuration change, which could otherwise reset
        // the locale.
        AppUtils.applyLanguage(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Reuses an existing menu and renames its edit action to Save, so only the title shows
        // what the action does here.
        getMenuInflater().inflate(R.menu.create_workout_main, menu);

        MenuItem item = menu.findItem(R.id.action_edit);
        item.setTitle(R.string.save);
        return super.onCreateOptionsMenu(menu);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            onBackPressed();
        } else if (itemId == R.id.action_edit) {
            ReminderDatabaseHelper db = new ReminderDatabaseHelper(this);
            Reminder reminder = new Reminder();

            // Zero-pads both parts, so hour 7 and minute 5 are stored as "07:05".
            reminder.setTime(String.format("%02d:%02d", hour, minute));
            // New reminders are always saved as active.
            reminder.setActive(1);
            reminder.setRepeat(repeatTextView.getText().toString());
            reminder.setTimeId(repeatDays);
            reminder.setSoundUri(soundPath);
            reminder.setSound(soundTextView.getText().toString());
            // The generated database id is set on the reminder before the alarm is scheduled, so
            // the alarm refers to the stored row.
            int id = db.insertReminder(reminder);
            reminder.setId(id);
            AppUtils.scheduleAlarm(this, reminder);

            // Rebuilds the shared list with the new reminder first and the earlier ones after it,
            // in their old order; this is skipped when the list hasn't been created.
            if (ReminderActivity.reminders != null) {
                List<Reminder> othersReminder = new ArrayList<>(ReminderActivity.reminders);
                ReminderActivity.reminders.clear();
                ReminderActivity.reminders.add(reminder);
                ReminderActivity.reminders.addAll(othersReminder);
            }

            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays a slide-down exit animation to match how the screen is dismissed.
        overridePendingTransition(R.anim.stay, R.anim.slide_out_down);
    }

    /**
     * Starts empty, so a reminder saved without opening the repeat dialog stores an empty day
     * list.
     */
    String repeatDays = "";
    /**
     * Stays null until a sound is picked, and is stored as-is.
     */
    String soundPath;

    /**
     * Click handler for the repeat and sound rows. Each dialog gets a listener that holds this
     * activity.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.repeat) {
            RepeatDialog dialog = new RepeatDialog(this,new WeekDaysListener(this));
            dialog.show();
        } else if (view.getId() == R.id.sound) {
            SoundDialog dialog = new SoundDialog(this, new PickItemListener(this));
            dialog.show();
        }
    }
}

package com.zallabex.lose.weight.workout;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import com.zallabex.lose.weight.workout.adapter.OnPositionSelectedListener;
import com.zallabex.lose.weight.workout.adapter.ReminderAdapter;
import com.zallabex.lose.weight.workout.ads.AppUtils;
import com.zallabex.lose.weight.workout.database.ReminderDatabaseHelper;
import com.zallabex.lose.weight.workout.model.Reminder;

import java.util.ArrayList;

/**
 * The stored reminders, each with its own controls; the menu's action adds one. Removing a row
 * deletes its reminder.
 */
public class ReminderActivity extends AppCompatActivity implements OnPositionSelectedListener {
    /**
     * Shared with AddReminderActivity, which puts a new reminder first.
     */
    static ArrayList<Reminder> reminders;
    private ReminderAdapter adapter;
    private ReminderDatabaseHelper db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppUtils.applyLanguage(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reminder);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(R.string.reminders);

        db = new ReminderDatabaseHelper(this);
        reminders = db.getAllReminders();
        adapter = new ReminderAdapter(this, reminders);
        adapter.setListener(this);
        ListView listView = (ListView) findViewById(R.id.listView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ReminderItemClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shows a reminder added meanwhile.
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.create_workout_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            onBackPressed();
        } else if (itemId == R.id.action_edit) {
            startActivity(new Intent(this, AddReminderActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The remove control of that row: its alarm is already cancelled.
     */
    @Override
    public void onPositionSelected(int position) {
        db.deleteReminder(reminders.get(position).getId());
        reminders.remove(position);
        adapter.notifyDataSetChanged();
    }
}

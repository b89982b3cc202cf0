/*
 * Reads every stored reminder off the main thread and then, back on the main thread, schedules an
 * alarm for each active one. BootReceiver hands in the context. The list field carries the result
 * from doInBackground to onPostExecute.
 */
package com.zallabex.lose.weight.workout.receiver;

import android.content.Context;
import android.os.AsyncTask;

import com.zallabex.lose.weight.workout.ads.AppUtils;
import com.zallabex.lose.weight.workout.database.ReminderDatabaseHelper;
import com.zallabex.lose.weight.workout.model.Reminder;

import java.util.ArrayList;

class AlarmRestoreTask extends AsyncTask
{
    final BootReceiver bootReceiver;
    private Context context;
    private ArrayList<Reminder> alarms;

    public AlarmRestoreTask(BootReceiver bootReceiver, Context context)
    {
        this.bootReceiver = bootReceiver;
        this.context = context;
    }

    @Override
    protected Object doInBackground(Object[] params)
    {
        try
        {
            ReminderDatabaseHelper dbHelper = new ReminderDatabaseHelper(context);
            // If the database read throws, alarms stays null and nothing is scheduled.
            alarms = dbHelper.getAllReminders();
        }catch(Exception e)
        {

        }

        return null;
    }

    @Override
    protected void onPostExecute(Object o)
    {
        //set up alarms
        if(alarms != null)
        {
            for(Reminder reminder : alarms)
            {
                // Only a value of exactly 1 counts as active, and every other value is skipped.
                if(reminder.getActive() == 1)
                {
                    AppUtils.scheduleAlarm(context, reminder);
                }
            }
        }
        super.onPostExecute(o);
    }
}

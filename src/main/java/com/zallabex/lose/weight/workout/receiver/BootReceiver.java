package com.zallabex.lose.weight.workout.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Alarms do not survive a reboot, so the active reminders are scheduled again after boot.
 */
public class BootReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
        new AlarmRestoreTask(this, context).execute();
    }
}

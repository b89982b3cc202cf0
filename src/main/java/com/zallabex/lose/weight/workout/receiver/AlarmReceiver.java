/*
 * Shows the reminder notification when a scheduled alarm broadcast arrives, but only if the
 * alarm's repeat days include today or it has no repeat days. The alarm id and repeat string come
 * from the intent extras, and the id also selects the stored sound through ReminderDatabaseHelper.
 * Tapping the notification opens MainActivity.
 */
package com.zallabex.lose.weight.workout.receiver;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.zallabex.lose.weight.workout.MainActivity;
import com.zallabex.lose.weight.workout.R;
import com.zallabex.lose.weight.workout.database.ReminderDatabaseHelper;

import java.util.Calendar;

public class AlarmReceiver extends BroadcastReceiver
{
    /**
     * Static counter, so it lives as long as the process and starts again at 0 after a restart.
     * Each notification takes the next value, so a new one doesn't replace an earlier one still on
     * screen.
     */
    private static int notificationId = 0;

    @Override
    public void onReceive (Context context, Intent intent)
    {
        // Any exception in here is swallowed, and the broadcast then ends with no notification.
        try
        {
            // A missing extra gives 0, and the day check below never passes for 0 when repeat days
            // are set.
            int alarmId = intent.getIntExtra("alarm_id", 0);

            String repeatDays = intent.getStringExtra("repeat");
            Calendar calendar = Calendar.getInstance();
            // Passes when the repeat string is null or blank, or when the id is positive and the
            // string contains today's Calendar day digit (Sunday 1 to Saturday 7). For example, on
            // a Tuesday the digit is 3, so "2,3" passes and "1,5" does not. The match is a plain
            // substring test.
            if((alarmId > 0 && repeatDays != null && repeatDays.contains(""+calendar.get(Calendar.DAY_OF_WEEK))) || repeatDays == null ||
               (repeatDays != null && (repeatDays.trim().length() < 1)))
            {
                // notification
                long when = System.currentTimeMillis();              // notification time
                String title = context.getResources().getString(R.string.app_name);       // expanded message title
                String text = context.getResources().getString(R.string.content_reminder); // expanded message text

                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

                Intent notificationIntent = new Intent(context, MainActivity.class);
                notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The alarm id is the request code, and with FLAG_UPDATE_CURRENT a matching
                // pending intent is reused with its extras updated.
                PendingIntent contentIntent = PendingIntent.getActivity(context, alarmId, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(title)
                        .setContentText(text)
                        .setAutoCancel(true)
                        .setWhen(when)
                        .setContentIntent(contentIntent);
                // set sound

                ReminderDatabaseHelper dbHelper = new ReminderDatabaseHelper(context);
                String soundUri = dbHelper.getSoundUri(alarmId);
                // With no stored sound, nothing is passed to setSound.
                if(soundUri != null && !soundUri.equals(""))
                {
                    builder.setSound(Uri.parse(soundUri));
                }
                notificationManager.notify(notificationId, builder.build());
                notificationId++;
            }
        }catch(Exception e){}
    }

}

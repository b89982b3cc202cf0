/*
 * Static helpers shared across the app: resource lookups by name that fall back to defaults when a
 * lookup throws, screen and text measurements, text formatting for numbers and weekdays, daily
 * reminder alarms, media and text-to-speech setup, locale selection, and network and ringtone
 * queries. Reminder alarms tie several methods together: initDefaultReminder stores a reminder and
 * then calls scheduleAlarm, and cancelAlarm finds the same pending intent because both use the
 * reminder id as the request code. The static tts and ttsInitialized fields are the only state
 * kept here, and most helpers swallow exceptions and return their fallback value.
 */
package com.zallabex.lose.weight.workout.ads;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.speech.tts.TextToSpeech;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.zallabex.lose.weight.workout.R;
import com.zallabex.lose.weight.workout.database.ReminderDatabaseHelper;
import com.zallabex.lose.weight.workout.model.ExerciseItem;
import com.zallabex.lose.weight.workout.model.Reminder;
import com.zallabex.lose.weight.workout.model.TimeSelection;
import com.zallabex.lose.weight.workout.receiver.AlarmReceiver;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class AppUtils {

    /**
     * Starts from the app's own actionbar_bar_height dimen and replaces it with the theme's
     * actionBarSize, converted to pixels for this display, only when the attribute resolves; any
     * exception keeps the fallback.
     */
    public static int getActionBarHeight(final Activity activity) {
        final TypedValue typedValue = new TypedValue();
        int actionbarSize = activity.getResources().getDimensionPixelOffset(R.dimen.actionbar_bar_height);
        try {
            if (activity.getTheme().resolveAttribute(R.attr.actionBarSize, typedValue, true)) {
                actionbarSize = TypedValue.complexToDimensionPixelSize(typedValue.data, activity.getResources().getDisplayMetrics());
            }
        } catch (Exception e) {
        }
        return actionbarSize;
    }

    /**
     * ic_default is returned only when getIdentifier throws; otherwise its result is returned as
     * is.
     */
    public static int getDrawableId(Context context, String name) {
        int resID = R.drawable.ic_default;
        try {
            resID = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        } catch (Exception e) {
        }
        return resID;
    }

    /**
     * Lays out a throwaway TextView with fontSize in pixels. The AT_MOST width makes the text wrap
     * at width, and the UNSPECIFIED height lets it grow, so the result is the full height of the
     * wrapped text.
     */
    public static int measureTextHeight(Context context, String text, int fontSize, int width) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
        textView.measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        return textView.getMeasuredHeight();
    }

    /**
     * Returns the device language code when isSupportedLanguage accepts it, otherwise "en".
     */
    public static String getSupportedLanguage() {
        String lang = Locale.getDefault().getLanguage();
        if (!isSupportedLanguage()) {
            return "en";
        }
        return lang;
    }

    /**
     * Whole values print without a decimal part, so 3.0 gives "3". Values with up to five fraction
     * digits print as Java prints them, so 2.5 gives "2.5". Longer fractions are rounded to five
     * places, so 0.1234567 gives "0.12346".
     */
    public static String formatDouble(double value) {
        String s = "";
        if ((value % 1) == 0) {
            s += (int) value;
        } else {
            String[] values = String.valueOf(value).split("\\.");
            if (values != null && values.length > 1 && values[1].length() > 5) {
                s = new DecimalFormat("#0.00000").format(value);
            } else {
                s += value;
            }
        }
        return s;
    }

    /**
     * timeId is a comma list of 1-based indexes into week_simple, so "1,3" gives the first and
     * third short names joined by a comma. An entry that fails to parse or is out of range adds no
     * name, but its separating comma is still written. A null timeId, or "", which splits into one
     * unparsable entry, leaves the buffer empty, and the localized "never" text is returned
     * instead.
     */
    public static String toWeekNames(String timeId, Context context) {
        StringBuffer result = new StringBuffer();
        String[] dayOfWeeks = context.getResources().getStringArray(R.array.week_simple);
        if (timeId != null) {
            String[] days = timeId.split(",");
            for (int i = 0; i < days.length; i++) {
                String index = days[i];
                try {
                    result.append(dayOfWeeks[Integer.valueOf(index) - 1]);
                } catch (Exception e) {
                }
                if (i < days.length - 1) {
                    result.append(",");
                }
            }
        }
        if (result.length() == 0) {
            result.append(context.getResources().getString(R.string.never));
        }
        return result.toString();
    }

    /**
     * Each item's dayNumber is read as a 1-based weekday index. Numbers past the end of
     * week_simple fall back to the first three characters of the item's title, so such titles need
     * at least three characters or substring throws. An empty list gives the "never" text.
     */
    public static String formatWeekNames(ArrayList<ExerciseItem> days, Context context) {
        StringBuffer stringBuffer = new StringBuffer();
        String[] dayOfWeeks = context.getResources().getStringArray(R.array.week_simple);
        for (int i = 0; i < days.size(); i++) {
            ExerciseItem item = days.get(i);
            if ((item.dayNumber - 1) < dayOfWeeks.length) {
                stringBuffer.append(dayOfWeeks[item.dayNumber - 1]);
            } else {
                stringBuffer.append(item.title.substring(0, 3));
            }
            if (i < days.size() - 1) {
                stringBuffer.append(",");
            }
        }
        if (stringBuffer.length() == 0) {
            stringBuffer.append(context.getResources().getString(R.string.never));
        }
        return stringBuffer.toString();
    }

    /**
     * Runs the seeding at most once per install: the init_reminder flag is saved even when
     * reminders already exist. If anything throws before the flag is saved, the whole step is
     * retried on the next call.
     */
    public static void initDefaultReminder(Context context) {
        try {
            ReminderDatabaseHelper reminderDatabaseHelper = new ReminderDatabaseHelper(context);
            if (!PreferencesHelper.getFlag(context, "init_reminder")) {
                if (reminderDatabaseHelper.getAllReminders().size() == 0) {
                    Reminder reminder = new Reminder();
                    // Default reminder fires at 07:00 on all seven days, and its timeId
                    // "1,2,3,4,5,6,7" is in the same format toWeekNames reads.
                    reminder.setTime(String.format("%02d:%02d", 7, 0));
                    reminder.setActive(1);
                    reminder.setRepeat("Sun,Mon,Tue,Wed,Thu,Fri,Sat");
                    reminder.setSoundUri("");
                    reminder.setTimeId("1,2,3,4,5,6,7");
                    reminder.setSound(context.getResources().getString(R.string.none));
                    // The id returned by the insert is set before scheduling because scheduleAlarm
                    // uses it as the pending-intent request code.
                    reminder.setId(reminderDatabaseHelper.insertReminder(reminder));
                    scheduleAlarm(context, reminder);
                }
                PreferencesHelper.saveBoolean(context, "init_reminder", true);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Builds the same component and request code as scheduleAlarm. Extras are not part of
     * PendingIntent matching, so this finds and cancels that reminder's alarm.
     */
    public static void cancelAlarm(Context context, int reminderId) {
        Intent intent = new Intent(context, AlarmReceiver.class);
        PendingIntent pending = PendingIntent.getBroadcast(context, reminderId, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pending);
    }

    /**
     * Only active reminders are scheduled, with getTime() expected as "HH:mm". Parse or index
     * errors are swallowed, and no alarm is set.
     */
    public static void scheduleAlarm(Context context, Reminder reminder) {
        try {
            if (reminder.getActive() != 0) {
                String timeAlarm[] = reminder.getTime().split(":");
                Calendar firingCal = Calendar.getInstance();
                firingCal.set(Calendar.HOUR_OF_DAY, Integer.valueOf(timeAlarm[0]));
                firingCal.set(Calendar.MINUTE, Integer.valueOf(timeAlarm[1]));
                firingCal.set(Calendar.SECOND, 0);
                Calendar currentCal = Calendar.getInstance();
                // If today's time has passed, the first firing moves to tomorrow; for example, a
                // 07:00 reminder saved at 09:30 first fires at 07:00 the next day.
                if (currentCal.after(firingCal)) {
                    firingCal.add(Calendar.DAY_OF_MONTH, 1);
                }

                Intent intent = new Intent(context, AlarmReceiver.class);
                intent.putExtra("alarm_id", reminder.getId());
                intent.putExtra("repeat", reminder.getTimeId());
                // FLAG_CANCEL_CURRENT replaces any earlier pending intent with this request code,
                // so rescheduling a reminder replaces its alarm instead of adding a second one.
                PendingIntent pending = PendingIntent.getBroadcast(context, reminder.getId(), intent, PendingIntent.FLAG_CANCEL_CURRENT);
                AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                // A blank or null timeId gives a one-shot alarm; any day list gives a daily
                // repeat, and the day list itself is passed to the receiver in the "repeat" extra.
                if (reminder.getTimeId() == null || (reminder.getTimeId() != null && reminder.getTimeId().trim().length() < 1)) {
                    alarmManager.set(AlarmManager.RTC_WAKEUP, firingCal.getTimeInMillis(), pending);
                } else {
                    alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, firingCal.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pending);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Accepts null. The player is stopped only while playing and is then released, and errors such
     * as an illegal player state are swallowed.
     */
    public static void releasePlayer(MediaPlayer mediaPlayer) {
        try {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
            }
        } catch (Exception ex) {
        }
    }

    // NumberPicker has no public setter for the divider, so the private field is set by reflection
    public static void setDividerColor(NumberPicker picker, int color) {
        java.lang.reflect.Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (java.lang.reflect.Field pf : pickerFields) {
            // Stops at the first field with this name; if the platform has no such field, the
            // picker is left unchanged.
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);
                try {
                    ColorDrawable colorDrawable = new ColorDrawable(color);
                    pf.set(picker, colorDrawable);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    public static boolean isEmpty(String string) {
        return string == null || string.length() <= 0;
    }

    /**
     * Prefers the platform's status_bar_height dimen and falls back to the app's own dimen when
     * that id is not found or the lookup throws.
     */
    public static int getStatusBarHeight(Context context) {
        int result = context.getResources().getDimensionPixelOffset(R.dimen.status_bar_height);
        try {
            int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = context.getResources().getDimensionPixelSize(resourceId);
            }
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Joins the raw dayNumber values, so items for days 2 and 5 give "2,5"; an empty list gives an
     * empty string.
     */
    public static String joinDayNumbers(ArrayList<ExerciseItem> days, Context context) {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < days.size(); i++) {
            ExerciseItem item = days.get(i);
            stringBuffer.append("" + item.dayNumber);
            if (i < days.size() - 1) {
                stringBuffer.append(",");
            }
        }
        return stringBuffer.toString();
    }

    /**
     * Accepts exactly eight language codes, compared against the current default locale, which
     * applyLanguage can change.
     */
    public static boolean isSupportedLanguage() {
        String lang = Locale.getDefault().getLanguage();

        if (lang.equals("en") || lang.equals("de")
                || lang.equals("es") || lang.equals("fr")
                || lang.equals("it") || lang.equals("pt")
                || lang.equals("ru") || lang.equals("zh")
            ) {
            return true;
        }
        return false;
    }

    /**
     * A one-element placeholder array is returned if the lookup or read throws.
     */
    public static String[] getStringArrayByName(Context context, String name) {
        String result[] = new String[]{""};
        try {
            int resourceId = context.getResources().getIdentifier(name, "array", context.getPackageName());
            result = context.getResources().getStringArray(resourceId);
        } catch (Exception e) {
        }
        return result;
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return displayMetrics.widthPixels;
    }

    /**
     * Returns null when the lookup or getString throws.
     */
    public static String getStringByName(Context context, String name) {
        String string = null;
        try {
            int resID = context.getResources().getIdentifier(name, "string", context.getPackageName());
            string = context.getString(resID);
        } catch (Exception e) {
        }
        return string;
    }

    /**
     * Keeps 200 core threads. ThreadPoolExecutor adds threads beyond the core only once the
     * 200-slot queue is full, up to 500 threads. After that, submissions are refused by the
     * default rejection policy, and extra threads exit after 10 seconds idle.
     */
    public static Executor createThreadPool() {
        BlockingQueue<Runnable> blockingQueue = new LinkedBlockingQueue<>(200);
        return new ThreadPoolExecutor(200, 500, 10, TimeUnit.SECONDS, blockingQueue);
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return displayMetrics.heightPixels;
    }

    /**
     * MediaPlayer.create returns null when the raw resource cannot be prepared, so callers get
     * null rather than an exception.
     */
    public static MediaPlayer createMediaPlayer(Context context, String name) {
        int resID = context.getResources().getIdentifier(name, "raw", context.getPackageName());
        return MediaPlayer.create(context, resID);
    }

    /**
     * Shared engine, set by initTts.
     */
    public static TextToSpeech tts;
    public static boolean ttsInitialized = false;

    public static void initTts(Context context) {
        tts = new TextToSpeech(context, new TtsInitListener());
    }

    /**
     * A "language" value saved in the package-named preferences takes priority. Otherwise the
     * device language is used if it is supported, or else "en".
     */
    public static void applyLanguage(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        String langCode = prefs.getString("language", null);

        if (langCode == null) {
            langCode = getSupportedLanguage();
        }

        Locale locale = new Locale(langCode);
        // Changing the JVM default locale also changes what getSupportedLanguage and
        // isSupportedLanguage read on later calls.
        Locale.setDefault(locale);

        Configuration config = new Configuration();
        config.locale = locale;
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
    }

    public static Intent createMarketIntent(Context context) {
        Intent marketIntent = new Intent(Intent.ACTION_VIEW);
        // A market: URI for this app's own package; starting it needs an installed app that
        // handles that scheme.
        marketIntent.setData(Uri.parse("market://details?id=" + context.getPackageName()));
        return marketIntent;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // True only when an active network exists and reports itself connected.
        return connectivityManager.getActiveNetworkInfo() != null
                && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    /**
     * The list always begins with a "none" entry whose uri is empty, matching the sound and
     * soundUri the default reminder is created with.
     */
    public static ArrayList<TimeSelection> loadRingtones(Context context) {
        RingtoneManager ringMgr = new RingtoneManager(context);
        ringMgr.setType(RingtoneManager.TYPE_RINGTONE);
        Cursor alarmsCursor = ringMgr.getCursor();
        ArrayList<TimeSelection> alarms = new ArrayList<>();
        TimeSelection noneItem = new TimeSelection();
        noneItem.title = context.getResources().getString(R.string.none);
        noneItem.uri = "";
        alarms.add(noneItem);
        while (alarmsCursor.moveToNext()) {
            TimeSelection item = new TimeSelection();
            item.title = alarmsCursor.getString(RingtoneManager.TITLE_COLUMN_INDEX);
            // Each ringtone's uri is its column URI plus "/" plus its id.
            item.uri = alarmsCursor.getString(RingtoneManager.URI_COLUMN_INDEX) + "/" + alarmsCursor.getString(RingtoneManager.ID_COLUMN_INDEX);
            alarms.add(item);
        }
        return alarms;
    }

}

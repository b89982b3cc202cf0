/*
 * Checks the reminder feature from storage to notification: the database helper, alarm scheduling
 * through AppUtils, the reminder list and add screens, RepeatDialog, AlarmReceiver and restore
 * after boot. Each test first calls db, which waits for the background init to store the default
 * 07:00 reminder, so lists here hold that row besides the test's own. Rows are inserted with add
 * and read back with stored, which scans every reminder for the id. An alarm is found again
 * because scheduleAlarm uses the reminder id as the PendingIntent request code, so alarm can match
 * on it and return null once the alarm is cancelled. Day sets are comma lists of Calendar day
 * numbers where 1 is Sunday and 7 is Saturday, shown as short names such as "Mon,Wed" for "2,4".
 */
package com.zallabex.lose.weight.workout;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.zallabex.lose.weight.workout.ads.AppUtils;
import com.zallabex.lose.weight.workout.ads.PreferencesHelper;
import com.zallabex.lose.weight.workout.database.ReminderDatabaseHelper;
import com.zallabex.lose.weight.workout.model.ExerciseItem;
import com.zallabex.lose.weight.workout.model.Reminder;
import com.zallabex.lose.weight.workout.receiver.AlarmReceiver;
import com.zallabex.lose.weight.workout.widget.RepeatDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
    /**
     * The application Robolectric provides for this test.
     */
    Application app = RuntimeEnvironment.getApplication();

    /** Waits for the init thread's default reminder, then opens the reminder database. */
    ReminderDatabaseHelper db() throws Exception {
        // Polls up to 100 times at 50 ms, about 5 s; the assertTrue after it fails the test if the
        // flag never appeared.
        for (int i = 0; i < 100 && !PreferencesHelper.getFlag(app, "init_reminder"); i++) Thread.sleep(50);
        assertTrue(PreferencesHelper.getFlag(app, "init_reminder"));
        return new ReminderDatabaseHelper(app);
    }

    /**
     * repeat is stored as "?" and sound as "x"; databaseRoundTrip shows repeat is rebuilt from the
     * day list on read, so "?" never comes back.
     */
    Reminder add(ReminderDatabaseHelper db, String time, int active, String days, String uri) {
        Reminder r = new Reminder();
        r.setTime(time); r.setActive(active); r.setTimeId(days); r.setRepeat("?"); r.setSound("x"); r.setSoundUri(uri);
        // insertReminder returns the new row id; storing it on the reminder lets alarm and stored
        // find this row.
        r.setId(db.insertReminder(r));
        return r;
    }

    /**
     * Returns the first scheduled alarm whose request code equals the id, or null when none is
     * scheduled.
     */
    ScheduledAlarm alarm(int id) {
        for (ScheduledAlarm a : shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms())
            if (shadowOf(a.operation).getRequestCode() == id) return a;
        return null;
    }

    /**
     * Null once the row is deleted.
     */
    Reminder stored(ReminderDatabaseHelper db, int id) {
        for (Reminder r : db.getAllReminders()) if (r.getId() == id) return r;
        return null;
    }

    /**
     * Changes c itself: sets h:m:00.000, then adds days; at(now, 0, 0, 1) gives the coming
     * midnight.
     */
    static long at(Calendar c, int h, int m, int addDays) {
        c.set(Calendar.HOUR_OF_DAY, h); c.set(Calendar.MINUTE, m); c.set(Calendar.SECOND, 0); c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DAY_OF_MONTH, addDays);
        return c.getTimeInMillis();
    }

    /**
     * Builds a fresh row for each position and clicks it through the list, in the order given; a
     * position clicked twice would be toggled back.
     */
    static void pickDays(Dialog d, int... rows) {
        ListView lv = d.findViewById(R.id.listView);
        for (int p : rows) lv.performItemClick(lv.getAdapter().getView(p, null, lv), p, p);
    }

    // The main menu opens the reminder list; switch, time, repeat, sound and remove each store the row and follow with the alarm.
    @Test
    public void reminderListControls() throws Exception {
        ReminderDatabaseHelper db = db();
        Reminder r = add(db, "08:30", 1, "2,4", "");
        // Scheduled before the screen opens, so switching off has an alarm to cancel.
        AppUtils.scheduleAlarm(app, r);
        int id = r.getId();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.reminder);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ReminderActivity.class.getName(), intent.getComponent().getClassName());
        ReminderActivity a = Robolectric.buildActivity(ReminderActivity.class, intent).setup().get();
        ListView lv = a.findViewById(R.id.listView);
        // Two rows: the default 07:00 reminder first, then 08:30 at position 1.
        assertEquals(2, lv.getAdapter().getCount());
        assertEquals("07:00", ((Reminder) lv.getAdapter().getItem(0)).getTime());
        View row = lv.getAdapter().getView(1, null, lv);
        assertEquals("08:30", ((TextView) row.findViewById(R.id.time)).getText().toString());
        // Days "2,4" are Monday and Wednesday, because day 1 is Sunday.
        assertEquals("Mon,Wed", ((TextView) row.findViewById(R.id.repeat)).getText().toString());

        // Switching off stores active 0 and cancels this reminder's alarm.
        row.findViewById(R.id.swich).performClick();
        assertEquals(0, stored(db, id).getActive());
        assertNull(alarm(id));
        // Binding the on switch of the 07:00 reminder into this row must not store or schedule
        // anything for the 08:30 reminder, which the checks after it confirm.
        lv.getAdapter().getView(0, row, lv); // the row recycled for the 07:00 reminder, which is on
        assertEquals(0, stored(db, id).getActive());
        assertNull(alarm(id));
        // Binds the row back to the 08:30 reminder before it is switched on again.
        lv.getAdapter().getView(1, row, lv);
        row.findViewById(R.id.swich).performClick();
        assertEquals(1, stored(db, id).getActive());
        assertNotNull(alarm(id));

        row.findViewById(R.id.time).performClick();
        TimePickerDialog tp = (TimePickerDialog) ShadowDialog.getLatestDialog();
        tp.updateTime(21, 15);
        tp.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("21:15", stored(db, id).getTime());
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(alarm(id).triggerAtTime);
        // Compared as minutes of the day: 21 × 60 + 15 = 1275.
        assertEquals(21 * 60 + 15, c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE));

        row.findViewById(R.id.repeat_title).performClick();
        Dialog rd = ShadowDialog.getLatestDialog();
        // Positions 0 and 6 are Sunday and Saturday, stored as "1,7".
        pickDays(rd, 0, 6);
        rd.findViewById(R.id.ok).performClick();
        assertEquals("1,7", stored(db, id).getTimeId());
        assertEquals("Sun,Sat", ((Reminder) lv.getAdapter().getItem(1)).getRepeat());
        // The alarm intent's repeat extra holds the new days, so choosing days also rescheduled
        // the alarm.
        assertEquals("1,7", shadowOf(alarm(id).operation).getSavedIntent().getStringExtra("repeat"));

        row.findViewById(R.id.sound_title).performClick();
        // OK with no sound picked stores "None".
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        assertEquals("None", stored(db, id).getSound());

        row.findViewById(R.id.remove).performClick();
        // The removal runs as delayed work; idleFor moves the looper clock 300 ms so it runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertNull(alarm(id));
        assertNull(stored(db, id));
        assertEquals(1, lv.getAdapter().getCount());
    }

    // The list's add action opens AddReminderActivity; time, two days and sound are chosen; Save stores, schedules and lists it first.
    @Test
    public void addReminder() throws Exception {
        ReminderDatabaseHelper db = db();
        ReminderActivity list = Robolectric.buildActivity(ReminderActivity.class).setup().get();
        // On the list screen this menu item opens the add screen; on the add screen the same id
        // saves.
        shadowOf(list).clickMenuItem(R.id.action_edit);
        AddReminderActivity a = Robolectric.buildActivity(AddReminderActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        TimePicker tp = a.findViewById(R.id.time_picker);
        tp.setHour(9);
        tp.setMinute(5);
        a.findViewById(R.id.repeat).performClick();
        Dialog rd = ShadowDialog.getLatestDialog();
        assertTrue(rd instanceof RepeatDialog);
        // Days picked out of order, Wednesday then Monday, are stored in week order as "2,4".
        pickDays(rd, 3, 1);
        rd.findViewById(R.id.ok).performClick();
        a.findViewById(R.id.sound).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        shadowOf(a).clickMenuItem(R.id.action_edit);

        // Two rows: the new reminder at index 0, ahead of the default one.
        assertEquals(2, ReminderActivity.reminders.size());
        Reminder r = ReminderActivity.reminders.get(0);
        assertEquals("Mon,Wed", r.getRepeat());
        Reminder s = stored(db, r.getId());
        assertEquals(Arrays.asList("09:05", 1, "2,4", "None", ""),
                Arrays.asList(s.getTime(), s.getActive(), s.getTimeId(), s.getSound(), s.getSoundUri()));
        ScheduledAlarm al = alarm(r.getId());
        // A day list was chosen, so the alarm repeats daily.
        assertEquals(AlarmManager.INTERVAL_DAY, al.interval);
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(al.triggerAtTime);
        assertEquals(9 * 60 + 5, c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE));
        assertTrue(a.isFinishing());
    }

    // The scheduled alarm intent notifies on a repeat day (opens MainActivity, row's sound), not on another day; no repeat always notifies.
    @Test
    public void alarmFires() throws Exception {
        ReminderDatabaseHelper db = db();
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday).
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        Reminder r = add(db, "08:00", 1, "" + today, "content://media/internal/audio/media/5");
        AppUtils.scheduleAlarm(app, r);
        // The intent saved in the scheduled PendingIntent is what the alarm would deliver, so the
        // receiver gets the real extras.
        Intent fired = shadowOf(alarm(r.getId()).operation).getSavedIntent();
        ShadowNotificationManager nm = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        new AlarmReceiver().onReceive(app, fired);
        assertEquals(1, nm.getAllNotifications().size());
        Notification n = nm.getAllNotifications().get(0);
        assertEquals(Uri.parse(r.getSoundUri()), n.sound);
        assertEquals(MainActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());

        // putExtra changes fired itself; today % 7 + 1 is tomorrow, e.g. 7 → 1, so no notification
        // is added.
        new AlarmReceiver().onReceive(app, fired.putExtra("repeat", "" + (today % 7 + 1)));
        assertEquals(1, nm.getAllNotifications().size());
        // A blank repeat counts as no days, and the receiver notifies.
        new AlarmReceiver().onReceive(app, fired.putExtra("repeat", " "));
        assertEquals(2, nm.getAllNotifications().size());
        // An intent without extras also notifies.
        new AlarmReceiver().onReceive(app, new Intent());
        assertEquals(3, nm.getAllNotifications().size());
        // The notification built for the bare intent is expected to carry no sound.
        assertNull(nm.getNotification(2).sound);
    }

    // BOOT_COMPLETED makes AlarmRestoreTask schedule the active reminders only.
    @Test
    public void bootRestoresActiveAlarms() throws Exception {
        ReminderDatabaseHelper db = db();
        // Both rows use day 3, so only the active flag tells them apart.
        Reminder on = add(db, "10:00", 1, "3", ""), off = add(db, "11:00", 0, "3", "");
        // Inserting a row schedules nothing, so any alarm found later came from the boot
        // broadcast.
        assertNull(alarm(on.getId()));
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Drains the looper and sleeps up to 100 times at 50 ms, as the scheduling may finish on
        // another thread.
        for (int i = 0; i < 100 && alarm(on.getId()) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertNotNull(alarm(on.getId()));
        assertNull(alarm(off.getId()));
    }

    // Day numbers to week names and back ("Never" when none).
    @Test
    public void weekNames() {
        assertEquals("Sun,Tue,Sat", AppUtils.toWeekNames("1,3,7", app));
        // Null and empty day lists both give "Never".
        assertEquals("Never", AppUtils.toWeekNames(null, app));
        assertEquals("Never", AppUtils.toWeekNames("", app));
        ArrayList<ExerciseItem> days = new ArrayList<>();
        // An empty list of days gives "Never" as well.
        assertEquals("Never", AppUtils.formatWeekNames(days, app));
        for (int n : new int[]{1, 3, 7}) {
            ExerciseItem d = new ExerciseItem("Day");
            d.dayNumber = n;
            days.add(d);
        }
        assertEquals("Sun,Tue,Sat", AppUtils.formatWeekNames(days, app));
        // joinDayNumbers writes the day numbers in list order, separated by commas.
        assertEquals("1,3,7", AppUtils.joinDayNumbers(days, app));
    }

    // ScheduleAlarm sets a one-off alarm without days, a daily one with days (past times move to tomorrow), none when inactive.
    @Test
    public void scheduleAlarmRule() throws Exception {
        ReminderDatabaseHelper db = db();
        Calendar soon = Calendar.getInstance();
        // Two minutes ahead, so this time is still to come today.
        soon.add(Calendar.MINUTE, 2);
        String t = String.format("%02d:%02d", soon.get(Calendar.HOUR_OF_DAY), soon.get(Calendar.MINUTE));
        // once has no days, past is midnight already gone, later is two minutes ahead and inactive
        // is switched off.
        Reminder once = add(db, "00:00", 1, "", ""), past = add(db, "00:00", 1, "1", ""),
                later = add(db, t, 1, "1", ""), inactive = add(db, "00:00", 0, "1", "");
        for (Reminder r : Arrays.asList(once, past, later, inactive)) AppUtils.scheduleAlarm(app, r);
        // Interval 0 marks a one-off alarm.
        assertEquals(0, alarm(once.getId()).interval);
        // Midnight today has passed, so the one-off alarm moves to the next midnight; 999 ms is
        // the allowed difference.
        assertEquals(at(Calendar.getInstance(), 0, 0, 1), alarm(once.getId()).triggerAtTime, 999);
        assertEquals(AlarmManager.INTERVAL_DAY, alarm(past.getId()).interval);
        assertEquals(at(Calendar.getInstance(), 0, 0, 1), alarm(past.getId()).triggerAtTime, 999);
        // Both time arguments are read before at changes soon, so the result is today at that hour
        // and minute.
        assertEquals(at(soon, soon.get(Calendar.HOUR_OF_DAY), soon.get(Calendar.MINUTE), 0), alarm(later.getId()).triggerAtTime, 999);
        assertNull(alarm(inactive.getId()));
    }

    // ReminderDatabaseHelper insert, read (repeat rebuilt from time_id), update, sound uri lookup, delete.
    @Test
    public void databaseRoundTrip() throws Exception {
        ReminderDatabaseHelper db = db();
        Reminder r = add(db, "06:45", 1, "2,4", "content://a");
        // An id above 0 shows the insert succeeded.
        assertTrue(r.getId() > 0);
        Reminder s = stored(db, r.getId());
        // repeat comes back as "Mon,Wed", not the stored "?", because it is rebuilt from the day
        // list "2,4".
        assertEquals(Arrays.asList("06:45", 1, "Mon,Wed", "2,4", "x", "content://a"), Arrays.asList(s.getTime(),
                s.getActive(), s.getRepeat(), s.getTimeId(), s.getSound(), s.getSoundUri()));
        r.setTime("18:00"); r.setActive(0); r.setTimeId("7"); r.setSoundUri("content://b");
        db.updateReminder(r);
        s = stored(db, r.getId());
        assertEquals(Arrays.asList("18:00", 0, "Sat"), Arrays.asList(s.getTime(), s.getActive(), s.getRepeat()));
        assertEquals("content://b", db.getSoundUri(r.getId()));
        // An unknown id gives an empty string, not null.
        assertEquals("", db.getSoundUri(9999));
        // Counted relative to the current size because the default reminder and earlier inserts
        // are also present.
        int before = db.getAllReminders().size();
        db.deleteReminder(r.getId());
        assertNull(stored(db, r.getId()));
        assertEquals(before - 1, db.getAllReminders().size());
    }

    // RepeatDialog's OK reports only the checked days, in week order with day numbers 1..7; cancel reports nothing.
    @Test
    public void repeatOkFilters() {
        // The dialog is built on a started activity so it has a window context to show in.
        Context ctx = Robolectric.buildActivity(AddReminderActivity.class).setup().get();
        List<String> got = new ArrayList<>();
        // The callback records title and day number, e.g. "Sunday1", in the order it receives the
        // days.
        RepeatDialog d = new RepeatDialog(ctx, days -> { for (ExerciseItem e : days) got.add(e.title + e.dayNumber); });
        d.show();
        pickDays(d, 6, 2, 0);
        ListView lv = d.findViewById(R.id.listView);
        // A freshly built row 6 still shows checked, so the check state is held by the dialog, not
        // by the row view.
        assertTrue(((CompoundButton) lv.getAdapter().getView(6, null, lv).findViewById(R.id.checkbox)).isChecked());
        d.findViewById(R.id.cancel).performClick();
        assertTrue(got.isEmpty());
        // OK after cancel on the same dialog still reports the checks, in week order 1, 3, 7,
        // though they were picked as Saturday, Tuesday, Sunday.
        d.findViewById(R.id.ok).performClick();
        assertEquals(Arrays.asList("Sunday1", "Tuesday3", "Saturday7"), got);
    }
}

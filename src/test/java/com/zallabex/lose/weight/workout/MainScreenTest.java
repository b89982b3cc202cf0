/*
 * Drives MainActivity and the screens it reaches under Robolectric, where the UI runs on one
 * emulated main looper that the tests drain by hand. Each test starts in init, which takes the
 * network away and waits for the application's background init to store its default reminder, so
 * reminder and alarm counts are not raced. Activities are built through start, which keeps the
 * controller in ctl and runs posted work before any assertion. The workout and exercise lists have
 * no data of their own here, so tests put items in through the fragment's adapter or the
 * application's exercise map and then check what the rows show and which activity a click starts.
 */
package com.zallabex.lose.weight.workout;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.gms.b.a_2;
import com.google.android.gms.b.b_2;
import com.google.android.gms.b.i;
import com.google.android.gms.b.j;
import com.google.android.gms.b.m;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.zallabex.lose.weight.workout.ads.AdManager;
import com.zallabex.lose.weight.workout.ads.AppUtils;
import com.zallabex.lose.weight.workout.ads.PreferencesHelper;
import com.zallabex.lose.weight.workout.database.ReminderDatabaseHelper;
import com.zallabex.lose.weight.workout.fragment.ExerciseListFragment;
import com.zallabex.lose.weight.workout.model.Exercise;
import com.zallabex.lose.weight.workout.model.ExerciseItem2;
import com.zallabex.lose.weight.workout.model.Reminder;
import com.zallabex.lose.weight.workout.widget.LanguageDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Application under test, fetched again before every test.
     */
    MainApplication app;
    /**
     * Controller from the latest start call; after a recreate its get returns the new activity
     * instance, which the language test relies on.
     */
    ActivityController<MainActivity> ctl;

    /**
     * Runs before each test; the order matters because the flag wait must end before any test
     * counts reminders or alarms.
     */
    @Before
    public void init() throws Exception {
        app = (MainApplication) RuntimeEnvironment.getApplication();
        // With no active network the app behaves as offline, so the purchase and ad paths below
        // take their failure branches.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Polls at most 500 times at 10 ms, about 5 s; if the flag never appears the loop simply
        // ends and the test goes on.
        for (int t = 0; t < 500 && !PreferencesHelper.getFlag(app, "init_reminder"); t++) Thread.sleep(10);
        AdManager.resetInstance();
    }

    /**
     * setup drives create, start and resume, then idle runs the work those steps posted to the
     * main looper.
     */
    MainActivity start() {
        ctl = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return ctl.get();
    }

    /**
     * Runs every task already due on the main looper; tasks posted with a delay stay queued and
     * the clock is not moved.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Throws ClassCastException if the id names a view that is not a TextView, and
     * NullPointerException if no view has that id.
     */
    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test // start creates the daily 07:00 reminder and its alarm once, and opens the workouts section
    public void startCreatesDefaultReminderOnce() {
        MainActivity a = start();
        // A second run of the init runnable after start; finding one reminder and one alarm shows
        // a repeat run adds nothing.
        new ApplicationInitRunnable(app).run();
        List<Reminder> r = new ReminderDatabaseHelper(app).getAllReminders();
        assertEquals(1, r.size());
        assertEquals("07:00", r.get(0).getTime());
        assertEquals("1,2,3,4,5,6,7", r.get(0).getTimeId());
        List<ScheduledAlarm> al = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
        assertEquals(1, al.size());
        assertEquals(AlarmManager.INTERVAL_DAY, al.get(0).getIntervalMs());
        // The trigger time is turned back into a Calendar in the default time zone, so hour 7 is
        // checked as local time.
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(al.get(0).getTriggerAtMs());
        assertEquals(7, cal.get(Calendar.HOUR_OF_DAY));
        assertTrue(a.getFragmentManager().findFragmentById(R.id.content) instanceof ExerciseListFragment);
        assertEquals(R.id.excercise, a.selectedItem);
    }

    @Test // a workout row shows its name and opens DetailsWorkOutActivity with it as "object"
    @SuppressWarnings("unchecked")
    public void workoutRowOpensDetails() {
        MainActivity a = start();
        ListView lv = a.getFragmentManager().findFragmentById(R.id.content).getView().findViewById(R.id.listView);
        // The list is empty before the test adds to it, so the single row checked later can only
        // be the workout added here.
        assertEquals(0, lv.getCount());
        // The workout data is hidden: the test builds a workout and adds it to the
        // fragment's list through its adapter, which shares that list.
        ExerciseItem2 w = new ExerciseItem2();
        w.setName("caculate_bmi");
        w.setDescription("caculate_fat");
        w.setIcon("ic_default");
        ((ArrayAdapter<ExerciseItem2>) lv.getAdapter()).add(w);
        // The adapter's add marks the data changed; idle lets the ListView lay out the new row
        // before getChildAt reads it.
        idle();
        View row = lv.getChildAt(0);
        // The name is "caculate_bmi" but the row shows "BMI", so the row maps the name to display
        // text rather than showing it as stored.
        assertEquals("BMI", text(row, R.id.txtText));
        lv.performItemClick(row, 0, 0);
        Intent in = shadowOf(a).getNextStartedActivity();
        assertEquals(DetailsWorkOutActivity.class.getName(), in.getComponent().getClassName());
        // Same instance, not an equal copy: the started intent keeps the extra in memory without
        // parceling it.
        assertSame(w, in.getParcelableExtra("object"));
    }

    @Test // the exercises section shows the loading row, then the map's exercises; a row opens its details
    public void exercisesSectionOpensDetails() throws Exception {
        MainActivity a = start();
        // The exercise data is hidden: the test builds an exercise and puts it in the
        // app's map, which holds the loader back until the loading row has been seen.
        CountDownLatch gate = new CountDownLatch(1);
        // entrySet blocks on the latch, so whatever iterates this map waits there and the list
        // stays in its loading state until countDown; if countDown never ran it would wait
        // forever.
        app.exerciseMap = new HashMap<Integer, Exercise>() {
            @Override
            public Set<Map.Entry<Integer, Exercise>> entrySet() {
                try {
                    // An interrupt is swallowed and the entries are returned at once.
                    gate.await();
                } catch (InterruptedException e) {
                }
                return super.entrySet();
            }
        };
        Exercise e = new Exercise();
        e.setId(1);
        e.setName("caculate_bmi");
        e.setImagePath("x");
        app.getExerciseMap().put(1, e);
        // The second exercise has no name or image; only one list item is expected later, so the
        // loader leaves this blank entry out.
        app.getExerciseMap().put(2, new Exercise());
        // Switches the content fragment to the exercises section while the map is still gated.
        shadowOf(a).clickMenuItem(R.id.instructions);
        idle();
        RecyclerView rv = a.getFragmentManager().findFragmentById(R.id.content).getView().findViewById(R.id.listView);
        // The first row is the loading row, which holds progressBar1, seen while the gate is still
        // closed.
        assertNotNull(rv.getChildAt(0).findViewById(R.id.progressBar1));
        gate.countDown();
        // The loaded list reaches the adapter's list on the main thread only.
        for (int t = 0; t < 500 && shadowOf(Looper.getMainLooper()).isIdle(); t++) Thread.sleep(10);
        assertEquals(1, rv.getAdapter().getItemCount());
        // Each pass sleeps and drains the looper until the first row holds txtText, meaning the
        // bound exercise row has replaced the loading row.
        for (int t = 0; t < 500 && rv.getChildAt(0).findViewById(R.id.txtText) == null; t++) {
            Thread.sleep(10);
            idle();
        }
        assertEquals("BMI", text(rv.getChildAt(0), R.id.txtText));
        // The click goes to the click view inside the row, not to the row itself.
        rv.getChildAt(0).findViewById(R.id.click).performClick();
        Intent in = shadowOf(a).getNextStartedActivity();
        assertEquals(DetailsExerciseActivity.class.getName(), in.getComponent().getClassName());
        assertSame(e, in.getParcelableExtra("object"));
    }

    @Test // choosing French saves it and rebuilds the screen in French
    public void languageChoiceSavedAndApplied() {
        MainActivity a = start();
        shadowOf(a).clickMenuItem(R.id.language);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof LanguageDialog);
        ((RadioGroup) d.findViewById(R.id.language)).getChildAt(3).performClick();
        idle();
        assertEquals("fr", app.getSharedPreferences(app.getPackageName(), 0).getString("language", null));
        // A different activity from ctl means the choice recreated the screen rather than only
        // updating its text.
        assertNotSame(a, ctl.get());
        assertEquals("fr", ctl.get().getResources().getConfiguration().locale.getLanguage());
    }

    @Test // remove ads answers unpaid and keeps ads; with ads off the item is hidden and the banner slot hides
    public void removeAds() {
        MainActivity a = start();
        Toolbar tb = a.findViewById(R.id.toolbar);
        assertTrue(tb.getMenu().findItem(R.id.remove_ads).isVisible());
        shadowOf(a).clickMenuItem(R.id.remove_ads);
        // Offline, the purchase path ends in this failure toast and the banner slot stays visible.
        assertEquals("Purchase failed , please try again a later", ShadowToast.getTextOfLatestToast());
        assertTrue(AppUtils.ttsInitialized);
        assertEquals(View.VISIBLE, a.findViewById(R.id.view_ad).getVisibility());
        // commit writes at once, so the second start below reads show ads as false.
        app.getSharedPreferences(app.getPackageName(), 0).edit().putBoolean("show ads", false).commit();
        a = start();
        tb = a.findViewById(R.id.toolbar);
        assertFalse(tb.getMenu().findItem(R.id.remove_ads).isVisible());
        // clickMenuItem calls the handler directly, so the hidden item's handler still runs and
        // the banner slot is hidden.
        shadowOf(a).clickMenuItem(R.id.remove_ads);
        assertEquals(View.GONE, a.findViewById(R.id.view_ad).getVisibility());
    }

    @Test // banners fall back and stay empty, interstitial errors retry after 20 s, closing a calculator slides out
    public void adsFallbacks() {
        // Set before the activity is built, the state the remove-ads path left in the earlier
        // test.
        AppUtils.ttsInitialized = true;
        CaculateActivity a = Robolectric.buildActivity(CaculateActivity.class).setup().get();
        // The banner slot has no child view, so no banner was added offline.
        assertEquals(0, ((ViewGroup) a.findViewById(R.id.view_ad)).getChildCount());
        ShadowLooper l = shadowOf(Looper.getMainLooper());
        l.idle();
        // Delay left before the next queued task: its due time minus the current uptime.
        long retry = l.getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis();
        // The range (19000, 20000] ms allows for time that passed since the retry was posted 20 s
        // ahead.
        assertTrue(retry > 19000 && retry <= 20000);
        a.finish();
        // finish sets the slide-out exit animation, recorded by the shadow activity.
        assertEquals(R.anim.slide_out_right, shadowOf(a).getPendingTransitionExitAnimationResourceId());
    }

    @Test // back asks; ok opens the store page, cancel closes the app
    public void backAsksRateOrExit() {
        MainActivity a = start();
        a.onBackPressed();
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.ok).performClick();
        // OK starts a view intent with the store URI built from this package name, and the
        // activity stays open.
        assertEquals("market://details?id=com.zallabex.lose.weight.workout", shadowOf(a).getNextStartedActivity().getDataString());
        assertFalse(a.isFinishing());
        d.findViewById(R.id.cancel).performClick();
        assertTrue(a.isFinishing());
    }

    @Test // j and m read their fields from a safe parcel and skip unknown ones
    public void safeParcelReaders() {
        // The object header reserves room for the object's length, which finishObjectHeader fills
        // in, so a reader knows where the object ends.
        Parcel p = Parcel.obtain();
        int h = SafeParcelWriter.beginObjectHeader(p);
        // Field 9 is written before fields 2 and 3; reading 42 and two entries afterwards shows
        // the reader passes over it.
        SafeParcelWriter.writeString(p, 9, "unknown", false);
        SafeParcelWriter.writeLong(p, 2, 42L);
        SafeParcelWriter.writeTypedArray(p, 3, new a_2[]{new a_2(), new a_2()}, 0, false);
        SafeParcelWriter.finishObjectHeader(p, h);
        // Rewinds the parcel so createFromParcel reads from the header.
        p.setDataPosition(0);
        i r = (i) new j().createFromParcel(p);
        assertEquals(42L, r.value);
        assertEquals(2, r.entries.length);
        p = Parcel.obtain();
        h = SafeParcelWriter.beginObjectHeader(p);
        SafeParcelWriter.writeString(p, 2, "s", false);
        // Only fields 2 and 9 are written, so dataHolder has nothing to be filled from and is
        // expected to stay null.
        SafeParcelWriter.writeInt(p, 9, 7);
        SafeParcelWriter.finishObjectHeader(p, h);
        p.setDataPosition(0);
        b_2 b = (b_2) new m().createFromParcel(p);
        assertEquals("s", b.value);
        assertNull(b.dataHolder);
    }
}

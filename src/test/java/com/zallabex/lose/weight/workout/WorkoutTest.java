/*
 * Drives the workout screens under Robolectric: a details screen listing a workout's exercises, an
 * exercise details screen with its video, and the exercise player. setUp waits for the
 * application's start-up work, then puts exercises 7 and 9 in its map and registers the ding sound
 * so the player can prepare it. openWorkout opens the details screen and waits until the
 * application's exercise list is filled. The player tests either run the player end to end in real
 * time, with the main looper advanced in step, or stop its timer and call its tick task by hand.
 * Each player built is destroyed after its test.
 */
package com.zallabex.lose.weight.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.TextView;

import com.zallabex.lose.weight.workout.ads.PreferencesHelper;
import com.zallabex.lose.weight.workout.model.Exercise;
import com.zallabex.lose.weight.workout.model.ExerciseItem2;
import com.zallabex.lose.weight.workout.widget.custom.CustomVideoView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.Timer;

/**
 * Workout details, exercise details and the player. The workout data is hidden (not shipped), so
 * the tests put exercises they build into MainApplication's map and hand the workout as "object".
 */
@RunWith(RobolectricTestRunner.class)
public class WorkoutTest {
    /**
     * The running application, whose exercise map and exercise list the screens read and the tests
     * fill.
     */
    private MainApplication app;
    /**
     * Every player controller built by play(), kept so stopPlayers can destroy each one after the
     * test.
     */
    private final List<ActivityController<DoExerciseActivity>> players = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = (MainApplication) RuntimeEnvironment.getApplication();
        // The start thread replaces the exercise map: wait for it before filling the map.
        for (int i = 0; i < 100 && !PreferencesHelper.getFlag(app, "init_reminder"); i++) {
            Thread.sleep(50);
        }
        app.getExerciseMap().put(7, exercise(7, "caculate_bmi"));
        app.getExerciseMap().put(9, exercise(9, "caculate_fat"));
        // Gives the ding resource a 300 ms duration and no prepare delay, so the shadow media
        // player can prepare and play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + R.raw.ding),
                new ShadowMediaPlayer.MediaInfo(300, 0));
    }

    @After
    public void stopPlayers() {
        // A player left running would keep its timers ticking into the next test.
        for (ActivityController<DoExerciseActivity> player : players) {
            player.destroy();
        }
    }

    private static Exercise exercise(int id, String name) {
        Exercise exercise = new Exercise();
        exercise.setId(id);
        exercise.setName(name);
        // exerciseDetailsShowVideoAndColour expects the video path built from this to end in
        // raw/video_<id>, e.g. raw/video_7 for id 7.
        exercise.setImagePath("video_" + id);
        return exercise;
    }

    /**
     * Sleeps in real time first, so work on other threads such as a Timer gets that long. It then
     * runs the main looper's tasks due in the same span, keeping both clocks in step: idle(20)
     * moves each by 20 ms.
     */
    private static void idle(long millis) throws InterruptedException {
        Thread.sleep(millis);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private DetailsWorkOutActivity openWorkout() throws Exception {
        ExerciseItem2 workout = new ExerciseItem2();
        workout.setName("caculate_1mr");
        workout.setDescription("mr_description");
        // Ids 7 and 9 match the exercises setUp put in the map; their order fixes list positions 0
        // and 1.
        workout.setExerciseIds(new ArrayList<>(Arrays.asList(7, 9)));
        DetailsWorkOutActivity activity = Robolectric.buildActivity(DetailsWorkOutActivity.class,
                new Intent(app, DetailsWorkOutActivity.class).putExtra("object", workout)).setup().get();
        // The exercise list is filled after setup returns, so this polls up to 100 times 20 ms,
        // about 2 seconds, until it is set.
        for (int i = 0; i < 100 && app.getExercises() == null; i++) {
            idle(20);
        }
        return activity;
    }

    // The details show the workout and its exercises by id; a tap opens one, Start plays.
    @Test
    public void workoutDetailsOpenExerciseAndStart() throws Exception {
        DetailsWorkOutActivity activity = openWorkout();
        assertEquals(app.getString(R.string.mr_description), ((TextView) activity.findViewById(R.id.exercise_content)).getText().toString());
        GridView grid = (GridView) activity.findViewById(R.id.listView);
        assertEquals(2, grid.getAdapter().getCount());
        // Position 1 holds id 9, so the list follows the order of the ids.
        assertSame(app.getExerciseMap().get(9), app.getExercises().get(1));
        // Clicks position 1, which the next lines expect to open the details of id 9,
        // caculate_fat.
        grid.performItemClick(null, 1, 1);
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsExerciseActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("caculate_fat", ((Exercise) details.getParcelableExtra("object")).getName());
        activity.findViewById(R.id.btnStart).performClick();
        assertEquals(DoExerciseActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    // Exercise details show the title, the bulleted instructions, the looping video and its
    // background colour.
    @Test
    public void exerciseDetailsShowVideoAndColour() {
        Exercise exercise = exercise(7, "caculate_bmi");
        Bitmap frame = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.GREEN);
        // Puts a green frame at time 0 of the video; the screen is expected to take its background
        // colour from that frame.
        ShadowMediaMetadataRetriever.addFrame(app, Uri.parse(exercise.getVideoPath()), 0, frame);
        DetailsExerciseActivity activity = Robolectric.buildActivity(DetailsExerciseActivity.class,
                new Intent(app, DetailsExerciseActivity.class).putExtra("object", exercise)).setup().get();
        assertEquals(app.getString(R.string.caculate_bmi), activity.getTitle().toString());
        assertTrue(((TextView) activity.findViewById(R.id.excercise_content)).getText().toString().startsWith("\u2022 "));
        CustomVideoView video = (CustomVideoView) activity.findViewById(R.id.imageContent);
        assertEquals("android.resource://com.zallabex.lose.weight.workout/raw/video_7", shadowOf(video).getVideoPath());
        android.media.MediaPlayer player = new android.media.MediaPlayer();
        // Calls the video's prepared listener by hand with a fresh MediaPlayer, to check that the
        // screen turns looping on.
        shadowOf(video).getOnPreparedListener().onPrepared(player);
        assertTrue(player.isLooping());
        assertEquals(Color.GREEN, ((android.graphics.drawable.ColorDrawable) activity.findViewById(R.id.backgroundView).getBackground()).getColor());
    }

    // The player runs get-ready, each exercise with its cues, rests, a second round through
    // the round dialog, then congratulations, whose button closes it.
    @Test
    public void playWorkoutToCongratulations() throws Exception {
        openWorkout();
        // An exercise time, rest time and countdown of 1 each keep the whole run short; the
        // countdown is written straight to the shared preferences under its key.
        PreferencesHelper.saveExerciseTime(app, 1);
        PreferencesHelper.saveRestTime(app, 1);
        app.getSharedPreferences(app.getPackageName(), 0).edit().putInt("time countdown", 1).commit();
        DoExerciseActivity player = play();
        assertEquals(app.getString(R.string.get_ready), ((TextView) player.rootLayout.findViewById(R.id.title)).getText().toString());
        boolean roundDialogSeen = false;
        // Runs up to 2000 steps of 20 ms, about 40 seconds, until the congratulations view with id
        // text appears. Each step presses ok on any showing dialog, which is the round dialog, so
        // the second round starts.
        for (int i = 0; i < 2000 && player.rootLayout.findViewById(R.id.text) == null; i++) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                roundDialogSeen = true;
                dialog.findViewById(R.id.ok).performClick();
            }
            idle(20);
        }
        assertTrue(roundDialogSeen);
        assertEquals(2, player.currentRound);
        assertEquals(app.getString(R.string.congratulations), ((TextView) player.rootLayout.findViewById(R.id.text)).getText().toString());
        List<String> spoken = shadowOf(player.tts).getSpokenTextList();
        assertTrue(spoken.contains(app.getString(R.string.caculate_fat)));
        assertTrue(spoken.contains("Half the time"));
        // The ding is 300 ms long, so by the end it may still be playing or already done; either
        // state shows it was started.
        assertTrue(EnumSet.of(ShadowMediaPlayer.State.STARTED, ShadowMediaPlayer.State.PLAYBACK_COMPLETED).contains(shadowOf(player.dingPlayer).getState()));
        player.rootLayout.findViewById(R.id.ok).performClick();
        assertTrue(player.isFinishing());
    }

    // The player takes its settings from PreferencesHelper.
    @Test
    public void playerReadsSettings() {
        DoExerciseActivity player = startPlayer();
        // With nothing saved, the exercise lasts 30000 ms and the countdown shows 5. The saved
        // time is in seconds, so 45 becomes 45000 below.
        assertEquals(30000, player.exerciseDuration);
        assertEquals("5", ((TextView) player.rootLayout.findViewById(R.id.countdown)).getText().toString());
        assertTrue((player.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        PreferencesHelper.saveExerciseTime(app, 45);
        PreferencesHelper.saveSoundControl(app, false);
        PreferencesHelper.saveTtsControl(app, false);
        PreferencesHelper.saveKeepScreen(app, false);
        // A new player reads the saved settings when it is created; the first player keeps its old
        // values.
        player = startPlayer();
        assertEquals(45000, player.exerciseDuration);
        assertTrue(!player.soundEnabled && !player.speechEnabled);
        assertEquals(0, player.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    private DoExerciseActivity startPlayer() {
        ArrayList<Exercise> exercises = new ArrayList<>(Arrays.asList(exercise(7, "caculate_bmi"), exercise(9, "caculate_fat")));
        // Sets the exercise list directly, without the details screen, so the player has two
        // exercises at positions 0 and 1.
        app.setExercises(exercises);
        DoExerciseActivity player = play();
        // The rule tests drive the player by hand, so its own countdown is stopped.
        if (player.timer != null) {
            player.timer.cancel();
        }
        // A new Timer with nothing scheduled leaves the field set while no countdown runs.
        player.timer = new Timer();
        return player;
    }

    private DoExerciseActivity play() {
        // setup() drives the player through create, start and resume; keeping the controller lets
        // stopPlayers destroy it.
        players.add(Robolectric.buildActivity(DoExerciseActivity.class).setup());
        return players.get(players.size() - 1).get();
    }

    // The tick rule: the name at the start, half time, 3-2-1, the ding at the end, advance one tick
    // later, seconds left on the progress; no tick while paused.
    @Test
    public void ticksCueAndPause() {
        DoExerciseActivity player = startPlayer();
        // 16 cues over 8000 ms means each run of the task moves 500 ms. The name comes on the
        // first tick and Half the time on the eighth, at 4000 ms. Then 3, 2 and 1 follow one
        // second apart, and the ding plays at the end.
        player.exerciseDuration = 8000;
        player.speechEnabled = true;
        player.soundEnabled = true;
        // A layout built by hand, whose progress bar is set as the player's, so the tick task can
        // update it outside the player's own flow.
        View view = player.getLayoutInflater().inflate(R.layout.layout_exercise, player.rootLayout, false);
        player.progressView = (android.widget.ProgressBar) view.findViewById(R.id.progress);
        ExerciseTimerTask task = new ExerciseTimerTask(new TimerStartAnimationListener(player, view));
        ShadowTextToSpeech tts = shadowOf(player.tts);
        // Paused: a tick changes nothing; resumed: the ticks run.
        player.onClick(view.findViewById(R.id.pause));
        task.run();
        assertEquals(0, player.elapsed);
        player.onClick(view.findViewById(R.id.pause));
        String[] cues = {app.getString(R.string.caculate_bmi), null, null, null, null, null, null,
                "Half the time", null, "3", null, "2", null, "1", null, null};
        for (int tick = 0; tick < cues.length; tick++) {
            tts.clearLastSpokenText();
            task.run();
            assertEquals("tick " + tick, cues[tick], tts.getLastSpokenText());
            // On whole seconds the progress shows the seconds left, e.g. 8000 - 4000 gives 4.
            if (player.elapsed % 1000 == 0) {
                assertEquals((8000 - player.elapsed) / 1000, player.progressView.getProgress());
            }
        }
        assertTrue(player.dingPlayer.isPlaying());
        assertEquals(0, player.currentIndex);
        // The tick after the end moves to the next exercise, index 1.
        task.run();
        assertEquals(1, player.currentIndex);
        // Runs the main-thread work queued by the advance within 400 ms, after which the title
        // reads rest.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(app.getString(R.string.rest), ((TextView) player.rootLayout.findViewById(R.id.title)).getText().toString());
    }

    // Rounds: after the last exercise with rounds left, the dialog asks; "finish" ends the workout;
    // after the last round no dialog comes.
    @Test
    public void roundDialogFinishAndLastRound() {
        DoExerciseActivity player = startPlayer();
        // Index 1 is the last of the two exercises, so advance reaches the end of a round while
        // rounds are left.
        player.currentIndex = 1;
        player.advance();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Cancel is the finish choice: the dialog closes and the congratulations view appears.
        dialog.findViewById(R.id.cancel).performClick();
        assertTrue(!dialog.isShowing());
        assertNotNull(player.rootLayout.findViewById(R.id.text));

        // Clears the recorded dialogs, so a null latest dialog below shows that none was opened.
        ShadowDialog.reset();
        player = startPlayer();
        // Round 2 is the last, as the full run ends in round 2, so the end comes without a dialog.
        player.currentRound = 2;
        player.currentIndex = 1;
        player.advance();
        assertNull(ShadowDialog.getLatestDialog());
        assertNotNull(player.rootLayout.findViewById(R.id.text));
    }
}

package com.zallabex.lose.weight.workout;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zallabex.lose.weight.workout.ads.AppUtils;
import com.zallabex.lose.weight.workout.ads.PreferencesHelper;
import com.zallabex.lose.weight.workout.model.Exercise;
import com.zallabex.lose.weight.workout.widget.custom.CustomVideoView;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Plays the exercises of the workout last opened, in order: a rest screen counts down to each one
 * (the get-ready countdown before the first), then the exercise is timed. Rounds repeat the list.
 */
public class DoExerciseActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Milliseconds into the current exercise, and its length.
     */
    int elapsed;
    int exerciseDuration;
    boolean speechEnabled;
    boolean soundEnabled;
    boolean ttsLanguageSet;
    /**
     * The exercise ticks run only while this is true; the pause control clears it.
     */
    boolean controlsVisible = true;
    /**
     * Input is ignored while a screen animates in.
     */
    boolean locked;
    TextToSpeech tts;
    MediaPlayer dingPlayer;
    ProgressBar progressView;
    Timer timer;
    ViewGroup rootLayout;
    int currentIndex;
    int currentRound = 1;

    private ArrayList<Exercise> exercises;
    private int restTime;
    private int countdownTime;
    private int rounds;
    private int secondsLeft;
    private TextView countdownText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppUtils.applyLanguage(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_do_exercise);
        rootLayout = (ViewGroup) findViewById(R.id.rootView);

        exercises = ((MainApplication) getApplication()).getExercises();
        exerciseDuration = PreferencesHelper.getExerciseTime(this) * 1000;
        restTime = PreferencesHelper.getRestTime(this);
        countdownTime = PreferencesHelper.getCountdownTime(this);
        rounds = PreferencesHelper.getRepeatTimes(this);
        soundEnabled = PreferencesHelper.isSoundControl(this);
        speechEnabled = PreferencesHelper.isTtsControl(this);
        if (PreferencesHelper.isKeepScreen(this)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        tts = AppUtils.tts;
        ttsLanguageSet = tts.setLanguage(Locale.getDefault()) >= TextToSpeech.LANG_AVAILABLE;
        dingPlayer = AppUtils.createMediaPlayer(this, "ding");

        startRest();
    }

    String getExerciseText() {
        return AppUtils.getStringByName(this, exercises.get(currentIndex).getName());
    }

    /**
     * The rest screen before the current exercise; its countdown starts once it has come in.
     */
    void startRest() {
        View view = getLayoutInflater().inflate(R.layout.layout_rest, rootLayout, false);
        ((TextView) view.findViewById(R.id.title)).setText(currentIndex == 0 ? R.string.get_ready : R.string.rest);
        ((TextView) view.findViewById(R.id.name)).setText(getExerciseText());
        secondsLeft = currentIndex == 0 ? countdownTime : restTime;
        countdownText = (TextView) view.findViewById(R.id.countdown);
        countdownText.setText(String.valueOf(secondsLeft));
        slideIn(new ViewSwapAnimationListener(this, view));
    }

    /**
     * Counts the rest down by one second a tick; at zero the exercise comes in.
     */
    void startTimer() {
        timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        countDown();
                    }
                });
            }
        }, 1000L, 1000L);
    }

    private void countDown() {
        // A tick that was already posted when the timer stopped changes nothing.
        if (secondsLeft <= 0) {
            return;
        }
        secondsLeft--;
        countdownText.setText(String.valueOf(secondsLeft));
        if (secondsLeft == 0) {
            timer.cancel();
            startExercise();
        }
    }

    private void startExercise() {
        View view = getLayoutInflater().inflate(R.layout.layout_exercise, rootLayout, false);
        ((TextView) view.findViewById(R.id.name)).setText(getExerciseText());
        CustomVideoView video = (CustomVideoView) view.findViewById(R.id.imageContent);
        video.setVideoPath(exercises.get(currentIndex).getVideoPath());
        video.setListener(new BackgroundColorListener(this, view));
        progressView = (ProgressBar) view.findViewById(R.id.progress);
        progressView.setMax(exerciseDuration / 1000);
        progressView.setProgress(exerciseDuration / 1000);
        view.findViewById(R.id.pause).setOnClickListener(this);
        elapsed = 0;
        slideIn(new TimerStartAnimationListener(this, view));
    }

    private void slideIn(Animation.AnimationListener listener) {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_in_left);
        animation.setAnimationListener(listener);
        rootLayout.startAnimation(animation);
    }

    /**
     * Called one tick after the current exercise ends.
     */
    void advance() {
        timer.cancel();
        currentIndex++;
        if (currentIndex < exercises.size()) {
            startRest();
        } else if (currentRound < rounds) {
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.popup_round);
            dialog.setCancelable(false);
            View.OnClickListener listener = new ExerciseDialogClickListener(this, dialog);
            dialog.findViewById(R.id.ok).setOnClickListener(listener);
            dialog.findViewById(R.id.cancel).setOnClickListener(listener);
            dialog.show();
        } else {
            showCongratulations();
        }
    }

    void showCongratulations() {
        View view = getLayoutInflater().inflate(R.layout.layout_congratulations, rootLayout, false);
        view.findViewById(R.id.ok).setOnClickListener(this);
        rootLayout.removeAllViews();
        rootLayout.addView(view);
    }

    @Override
    public void onClick(View v) {
        if (locked) {
            return;
        }
        if (v.getId() == R.id.pause) {
            controlsVisible = !controlsVisible;
            ((Button) v).setText(controlsVisible ? R.string.pause : R.string.resume);
        } else if (v.getId() == R.id.ok) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        AppUtils.releasePlayer(dingPlayer);
        tts.stop();
        super.onDestroy();
    }
}

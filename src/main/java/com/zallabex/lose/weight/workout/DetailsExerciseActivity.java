/*
 * Detail screen for one exercise passed as the "object" intent extra. It shows the name as a
 * scrolling toolbar title, the instructions as a bullet list, and the exercise video. It then
 * sizes the square video and the content area from the screen size and the measured height of the
 * text. Closing the screen asks the ad manager to show an interstitial.
 */
package com.zallabex.lose.weight.workout;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallabex.lose.weight.workout.ads.AdManager;
import com.zallabex.lose.weight.workout.ads.AppUtils;
import com.zallabex.lose.weight.workout.model.Exercise;
import com.zallabex.lose.weight.workout.widget.custom.CustomVideoView;

import java.lang.reflect.Field;

public class DetailsExerciseActivity extends AppCompatActivity {

    private void loadExercise() {
        // Set here because finish uses it, so loadExercise must run before the screen can close.
        adHelper = AdManager.getInstance(getApplicationContext());
        exercise = getIntent().getParcelableExtra("object");
        setTitle(AppUtils.getStringByName(this, exercise.getName()));

        TextView excerciseContent = (TextView) findViewById(R.id.excercise_content);
        // Turns each instruction into a bullet line with no trailing newline: ["a", "b"] becomes
        // "• a\n• b", and an empty array gives "".
        String[] items = AppUtils.getStringArrayByName(this, exercise.getInstructions());
        String contentInstruction = "";
        for (int i = 0; i < items.length; i++) {
            contentInstruction = contentInstruction.concat("\u2022 " + items[i]);
            if (i < items.length - 1) {
                contentInstruction = contentInstruction.concat("\n");
            }
        }
        // Stored for adjustLayout, which measures this text, so it must be assigned before that
        // call.
        instructions = contentInstruction;
        excerciseContent.setText(contentInstruction);

        CustomVideoView videoView = (CustomVideoView) findViewById(R.id.imageContent);
        videoView.setVideoPath(exercise.getVideoPath());
        videoView.setListener(new DetailsBackgroundListener(this));

        // Make the toolbar title scroll as a marquee
        try {
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            // Reaches the Toolbar's private title view through reflection. If the field can't be
            // found or read, the catch leaves the plain title set earlier.
            Field field = toolbar.getClass().getDeclaredField("mTitleTextView");
            field.setAccessible(true);
            TextView mTitleTextView = (TextView) field.get(toolbar);
            mTitleTextView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            mTitleTextView.setFocusable(true);
            mTitleTextView.setFocusableInTouchMode(true);
            mTitleTextView.requestFocus();
            mTitleTextView.setSingleLine(true);
            mTitleTextView.setSelected(true);
            // A limit of -1 makes the marquee repeat without end; it only scrolls while the view
            // is selected and single-line.
            mTitleTextView.setMarqueeRepeatLimit(-1);
            mTitleTextView.setText(AppUtils.getStringByName(this, exercise.getName()));
        } catch (NoSuchFieldException | IllegalAccessException e) {
        }

        adjustLayout();

    }

    private void adjustLayout() {

        View contentVideo = findViewById(R.id.contentVideo);
        FrameLayout.LayoutParams videoLayoutParams = (FrameLayout.LayoutParams) contentVideo.getLayoutParams();

        int marginLeftContent = getResources().getDimensionPixelSize(R.dimen.instruction_margin_left);
        // The video is a square as wide as the screen minus a margin on each side. For example, a
        // 1080 px screen with 48 px margins gives 984 px.
        int videoSize = AppUtils.getScreenWidth(this) - (marginLeftContent * 2);
        videoLayoutParams.width = videoSize;
        videoLayoutParams.height = videoSize;
        contentVideo.setLayoutParams(videoLayoutParams);

        // The usable height excludes the status bar and the action bar.
        int height = AppUtils.getScreenHeight(this) - AppUtils.getStatusBarHeight(this) - AppUtils.getActionBarHeight(this);
        int heightContent = AppUtils.measureTextHeight(this,
                instructions,
                getResources().getDimensionPixelSize(R.dimen.instruction_text_size),
                videoSize);


        View contentView = findViewById(R.id.contentView);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) contentView.getLayoutParams();

        // When the text, video and one margin don't fit, the content view takes the video's size.
        // Otherwise it fills the rest: with a height of 1700, text of 300 and a margin of 48, the
        // height is 1700 − 348 = 1352.
        if ((heightContent + videoSize + marginLeftContent) > height) {
            layoutParams.height = videoSize;
        } else {
            layoutParams.height = height - (heightContent + marginLeftContent);
        }
        contentView.setLayoutParams(layoutParams);


    }


    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish, so the ad appears as the screen closes.
        adHelper.showInterstitial();
    }

    private Exercise exercise;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instruction_exercise);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Runs after the toolbar is installed, because it reads the toolbar's title view.
        loadExercise();

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    private String instructions = "";
    private AdManager adHelper;
}

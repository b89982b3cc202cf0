/*
 * Detail screen for one workout passed as the "object" intent extra. It shows the workout's title,
 * description and image, and a three-column grid with one slot for each exercise id. The slots
 * start empty and a background task fills them. The start button opens the exercise player only
 * when the application already holds an exercise list.
 */
package com.zallabex.lose.weight.workout;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallabex.lose.weight.workout.adapter.PrepareExerciseAdapter;
import com.zallabex.lose.weight.workout.ads.AppUtils;
import com.zallabex.lose.weight.workout.model.Exercise;
import com.zallabex.lose.weight.workout.model.ExerciseItem2;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class DetailsWorkOutActivity extends AppCompatActivity implements View.OnClickListener {


    PrepareExerciseAdapter adapter;
    ArrayList<Exercise> exercises;

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Reflection into the Toolbar's private title view turns the title into a never-ending
        // marquee. If the field is missing, the catch keeps the default title.
        TextView textView = null;

        // Make the toolbar title scroll as a marquee
        try {
            Field field = toolbar.getClass().getDeclaredField("mTitleTextView");
            field.setAccessible(true);
            textView = (TextView) field.get(toolbar);

            textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            textView.setFocusable(true);
            textView.setFocusableInTouchMode(true);
            textView.requestFocus();
            textView.setSingleLine(true);
            textView.setSelected(true);
            textView.setMarqueeRepeatLimit(-1);
            // Reads workout, so onCreate must load the workout before calling setupToolbar.
            textView.setText(AppUtils.getStringByName(this, workout.getTitle()));
        } catch (NoSuchFieldException | IllegalAccessException e) {
        }
    }

    private GridView exerciseGrid;
    ExerciseItem2 workout;

    private void loadWorkout() {
        workout = getIntent().getParcelableExtra("object");
        exerciseGrid = (GridView) findViewById(R.id.listView);
        exerciseGrid.setOnItemClickListener(new WorkOutItemClickListener(this));
        setupContent();
    }

    private void setupContent() {
        // One placeholder per exercise; filled in by LoadExercisesTask
        exercises = new ArrayList<>();
        for (Integer i : workout.getExerciseIds()) {
            exercises.add(null);
        }

        adapter = new PrepareExerciseAdapter(this, exercises);
        exerciseGrid.setAdapter(adapter);

        TextView excerciseContent = (TextView) findViewById(R.id.exercise_content);
        excerciseContent.setText(AppUtils.getStringByName(this, workout.getDescription()));
        setTitle(AppUtils.getStringByName(this, workout.getTitle()));
        ImageView imgThumb = (ImageView) findViewById(R.id.ic_logo);


        int resourceId = AppUtils.getDrawableId(this, workout.getImageName());
        // A result of -1 means the drawable wasn't found, so the layout's default image is kept.
        if (resourceId != -1) {
            imgThumb.setImageResource(resourceId);
        }

        int heightExercise = getResources().getDimensionPixelSize(R.dimen.gridview_list_item_workout_height_1);

        // Grid shows three items per row
        int rowCount = workout.getExerciseIds().size() / 3;
        if (workout.getExerciseIds().size() % 3 != 0) {
            ++rowCount;
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) exerciseGrid
                .getLayoutParams();
        // The grid's height is fixed to hold every row.
        layoutParams.height = rowCount * heightExercise;
        exerciseGrid.setLayoutParams(layoutParams);

        LoadExercisesTask loadExercisesTask = new LoadExercisesTask(this);
        // Runs the loader on a thread pool from AppUtils instead of the default serial executor.
        loadExercisesTask.executeOnExecutor(AppUtils.createThreadPool());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The language is applied after super.onCreate but before the layout is inflated.
        AppUtils.applyLanguage(this);
        setContentView(R.layout.activity_details_workout);
        loadWorkout();


        setupToolbar();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnStart: {
                // Does nothing when the application has no exercise list yet.
                if (((MainApplication) getApplication()).getExercises() != null) {
                    startActivity(new Intent(this, DoExerciseActivity.class));
                }
            }
            break;
        }
    }
}

package com.zallabex.lose.weight.workout;

import android.app.Application;

import com.zallabex.lose.weight.workout.ads.AppUtils;
import com.zallabex.lose.weight.workout.ads.PurchaseManager;
import com.zallabex.lose.weight.workout.model.Exercise;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Holds the exercises by id, and the exercises of the workout last opened, which the player plays.
 */
public class MainApplication extends Application {
    HashMap<Integer, Exercise> exerciseMap = new HashMap<>();
    private ArrayList<Exercise> exercises;

    @Override
    public void onCreate() {
        super.onCreate();
        PurchaseManager.loadAdsSetting(this);
        AppUtils.initTts(this);
        // The exercise map and the default reminder are read from files, off the main thread.
        new Thread(new ApplicationInitRunnable(this)).start();
    }

    public HashMap<Integer, Exercise> getExerciseMap() {
        return exerciseMap;
    }

    public ArrayList<Exercise> getExercises() {
        return exercises;
    }

    void setExercises(ArrayList<Exercise> exercises) {
        this.exercises = exercises;
    }
}

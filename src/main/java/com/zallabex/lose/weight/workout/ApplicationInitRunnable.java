/*
 * Startup work for the application: it loads the exercise data into the application's exerciseMap
 * field and then sets up the default reminder through AppUtils.
 */
package com.zallabex.lose.weight.workout;

import com.zallabex.lose.weight.workout.ads.AppUtils;
import com.zallabex.lose.weight.workout.ads.WorkoutDataLoader;

class ApplicationInitRunnable implements Runnable {
    final MainApplication application;

    ApplicationInitRunnable(MainApplication application) {
        this.application = application;
    }

    @Override
    public void run() {
        application.exerciseMap = WorkoutDataLoader.loadExercises(application);
        AppUtils.initDefaultReminder(application);
    }
}

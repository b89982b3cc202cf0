/*
 * Reads the app's exercise and workout lists from two JSON assets, each passed through
 * Decryptor.decrypt before parsing. loadExercises builds a map from exercise id to Exercise and
 * also stores it in the static exercisesById. loadWorkouts builds the workout list in asset order,
 * and each workout keeps only the ids listed under its "exercises" entries. exercisesById is null
 * until loadExercises has run.
 */
package com.zallabex.lose.weight.workout.ads;

import android.content.Context;

import com.example.encrypt.Decryptor;
import com.example.encrypt.JNIUtil;
import com.zallabex.lose.weight.workout.model.Exercise;
import com.zallabex.lose.weight.workout.model.ExerciseItem2;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class WorkoutDataLoader {
    /**
     * Replaced on every loadExercises call, even by an empty or partial map after an error.
     */
    public static Map<Integer, Exercise> exercisesById;

    public static HashMap<Integer, Exercise> loadExercises(Context context) {
        HashMap<Integer, Exercise> items = new HashMap<Integer, Exercise>();
        try {
            InputStream is = context.getAssets().open("weight_lose_all_exercises.json");
            // The whole asset is read into one buffer sized by available(), then decoded as UTF-8.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            String json = new String(buffer, "UTF-8");
            JSONArray array = new JSONArray(Decryptor.decrypt(JNIUtil.a(context), json));
            // Each entry becomes one Exercise keyed by its "id"; a repeated id replaces the
            // earlier entry.
            for (int i = 0; i < array.length(); i++) {
                Exercise item = new Exercise();
                JSONObject object = array.getJSONObject(i);
                int id = object.getInt("id");
                item.setName(object.getString("name"));
                item.setImagePath(object.getString("imagePath"));
                item.setId(id);
                items.put(id, item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        exercisesById = items;
        return items;
    }

    public static ArrayList<ExerciseItem2> loadWorkouts(Context context) {
        ArrayList<ExerciseItem2> items = new ArrayList<ExerciseItem2>();
        try {
            InputStream is = context.getAssets().open("weight_lose_list_workout.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            String json = new String(buffer, "UTF-8");
            JSONArray array = new JSONArray(Decryptor.decrypt(JNIUtil.a(context), json));
            // Workouts keep the asset's order; a missing field in any entry throws and ends the
            // loop there.
            for (int i = 0; i < array.length(); i++) {
                ExerciseItem2 item = new ExerciseItem2();
                JSONObject object = array.getJSONObject(i);
                item.setName(object.getString("name"));
                item.setLongName(object.getString("long_name"));
                item.setDescription(object.getString("description"));
                item.setLongDescription(object.getString("long_description"));
                item.setIcon(object.getString("icon"));
                item.setLearnIcon(object.getString("learn_icon"));
                JSONArray exerciseArray = object.getJSONArray("exercises");
                ArrayList<Integer> exercises = new ArrayList<Integer>();
                // Only the "id" of each exercise object is kept, in order.
                for (int j = 0; j < exerciseArray.length(); j++) {
                    exercises.add(exerciseArray.getJSONObject(j).getInt("id"));
                }
                item.setExerciseIds(exercises);
                items.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return items;
    }
}

/*
 * Static getters and setters for workout settings kept in the app's private SharedPreferences file
 * named after the package, the same file the purchase classes use for "show ads" and "show all
 * lessons". Each setter commits synchronously, and each getter supplies a default when its key is
 * absent.
 */
package com.zallabex.lose.weight.workout.ads;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesHelper {

    /**
     * Stored under "time exercise"; getExerciseTime returns 30 until this is called.
     */
    public static void saveExerciseTime(Context context, int time) {
        SharedPreferences.Editor editor = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit();
        editor.putInt("time exercise", time);
        editor.commit();
    }

    /**
     * Removes and commits before putting, so the key is written in two commits; with null data the
     * key ends up removed and getString returns null.
     */
    public static void saveString(Context context, String key, String data) {
        SharedPreferences.Editor editor = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit();
        editor.remove(key);
        editor.commit();
        editor.putString(key, data);
        editor.commit();
    }

    /**
     * Same two-commit pattern as saveString; read back with getFlag.
     */
    public static void saveBoolean(Context context, String key, boolean data) {
        SharedPreferences.Editor editor = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit();
        editor.remove(key);
        editor.commit();
        editor.putBoolean(key, data);
        editor.commit();
    }

    /**
     * isKeepScreen defaults to true, so this setting is on until it is saved as false.
     */
    public static void saveKeepScreen(Context context, boolean keep) {
        SharedPreferences.Editor editor = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit();
        editor.putBoolean("keep screen", keep);
        editor.commit();
    }

    public static boolean isKeepScreen(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getBoolean("keep screen", true);
    }

    /**
     * Generic boolean read; unlike the named getters, its default is false for every key.
     */
    public static boolean getFlag(Context context, String key) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getBoolean(key, false);
    }

    /**
     * Returns null for a missing key, so callers must handle null.
     */
    public static String getString(Context context, String key) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString(key, null);
    }

    /**
     * Paired with getRestTime, which defaults to 10.
     */
    public static void saveRestTime(Context context, int time) {
        SharedPreferences.Editor editor = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit();
        editor.putInt("time rest", time);
        editor.commit();
    }

    /**
     * Paired with isSoundControl, which defaults to true.
     */
    public static void saveSoundControl(Context context, boolean isSound) {
        SharedPreferences.Editor editor = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit();
        editor.putBoolean("sound control", isSound);
        editor.commit();
    }

    public static boolean isSoundControl(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getBoolean("sound control", true);
    }


    /**
     * Paired with getRepeatTimes, which defaults to 2.
     */
    public static void saveRepeatTimes(Context context, int times) {
        SharedPreferences.Editor editor = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit();
        editor.putInt("times repeat", times);
        editor.commit();
    }

    /**
     * Paired with isTtsControl; the "tts control" key is not the one PurchaseManager loads into
     * AppUtils.ttsInitialized, which comes from "show ads".
     */
    public static void saveTtsControl(Context context, boolean isTts) {
        SharedPreferences.Editor editor = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit();
        editor.putBoolean("tts control", isTts);
        editor.commit();
    }

    public static boolean isTtsControl(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getBoolean("tts control", true);
    }

    /**
     * Default 30 applies until saveExerciseTime stores a value.
     */
    public static int getExerciseTime(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getInt("time exercise", 30);
    }

    public static int getRestTime(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getInt("time rest", 10);
    }

    /**
     * Reads "time countdown" with a default of 5; this class has no matching setter.
     */
    public static int getCountdownTime(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getInt("time countdown", 5);
    }

    public static int getRepeatTimes(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getInt("times repeat", 2);
    }


}

package com.zallabex.lose.weight.workout.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * One workout: names of its string and drawable resources and the ids of its exercises, in order.
 */
public class ExerciseItem2 implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ReminderCreator();

    private String name;
    private String longName;
    private String description;
    private String longDescription;
    private String icon;
    private String learnIcon;
    private ArrayList<Integer> exerciseIds = new ArrayList<>();

    public ExerciseItem2() {
    }

    ExerciseItem2(Parcel source) {
        name = source.readString();
        longName = source.readString();
        description = source.readString();
        longDescription = source.readString();
        icon = source.readString();
        learnIcon = source.readString();
        source.readList(exerciseIds, Integer.class.getClassLoader());
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLongName(String longName) {
        this.longName = longName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLongDescription(String longDescription) {
        this.longDescription = longDescription;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setLearnIcon(String learnIcon) {
        this.learnIcon = learnIcon;
    }

    public void setExerciseIds(ArrayList<Integer> exerciseIds) {
        this.exerciseIds = exerciseIds;
    }

    public String getTitle() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    /**
     * The drawable shown in the workouts list.
     */
    public String getImage() {
        return icon;
    }

    /**
     * The drawable shown at the top of the workout details.
     */
    public String getImageName() {
        return learnIcon;
    }

    public ArrayList<Integer> getExerciseIds() {
        return exerciseIds;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(longName);
        dest.writeString(description);
        dest.writeString(longDescription);
        dest.writeString(icon);
        dest.writeString(learnIcon);
        dest.writeList(exerciseIds);
    }
}

package com.zallabex.lose.weight.workout.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One exercise. Only id, name and imagePath are stored; the instructions array and the video are
 * found by name from them: the string array "<name>_instructions" and the raw resource named
 * after imagePath.
 */
public class Exercise implements Parcelable {
    private int id;
    private String name;
    private String imagePath;

    public static final Parcelable.Creator<Exercise> CREATOR = new Parcelable.Creator<Exercise>() {
        @Override
        public Exercise createFromParcel(Parcel source) {
            Exercise exercise = new Exercise();
            exercise.id = source.readInt();
            exercise.name = source.readString();
            exercise.imagePath = source.readString();
            return exercise;
        }

        @Override
        public Exercise[] newArray(int size) {
            return new Exercise[size];
        }
    };

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    /**
     * The thumbnail's name, used as assets thumb_image/<image>.png.
     */
    public String getImage() {
        return imagePath;
    }

    public String getInstructions() {
        return name + "_instructions";
    }

    public String getVideoPath() {
        return "android.resource://com.zallabex.lose.weight.workout/raw/" + imagePath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(imagePath);
    }
}

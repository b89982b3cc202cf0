/*
 * Parcelable creator that rebuilds ExerciseItem2 objects through their Parcel constructor; the
 * generic methods delegate to the typed ones.
 */
package com.zallabex.lose.weight.workout.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ReminderCreator implements Parcelable.Creator {
   public ExerciseItem2 createWorkout(Parcel source) {
      return new ExerciseItem2(source);
   }

   public ExerciseItem2[] newWorkoutArray(int size) {
      return new ExerciseItem2[size];
   }

   public Object createFromParcel(Parcel source) {
      return this.createWorkout(source);
   }

   /**
    * Returns an ExerciseItem2 array of the requested size with every slot null.
    */
   public Object[] newArray(int size) {
      return this.newWorkoutArray(size);
   }
}

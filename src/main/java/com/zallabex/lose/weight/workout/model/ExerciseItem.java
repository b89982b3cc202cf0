package com.zallabex.lose.weight.workout.model;

/**
 * A day of the repeat dialog: its name and its number, Sunday 1 to Saturday 7; it starts
 * unchecked.
 */
public class ExerciseItem {
   public boolean checked = false;
   public int dayNumber;
   public String title;

   public ExerciseItem(String title) {
      this.title = title;
   }
}

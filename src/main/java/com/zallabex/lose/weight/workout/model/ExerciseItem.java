package com.zallabex.lose.weight.workout.model;

/**
 * A titled exercise entry with a count; it starts unchecked.
 */
public class ExerciseItem {
   public boolean checked = false;
   public int count;
   public String title;

   public ExerciseItem(String title) {
      super();
      this.title = title;
   }
}

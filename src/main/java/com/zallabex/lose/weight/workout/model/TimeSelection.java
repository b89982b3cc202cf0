package com.zallabex.lose.weight.workout.model;

/**
 * Dialog result; time and repeat are saved as a reminder's sound and sound URI.
 */
public class TimeSelection {
   public String repeat;
   public String time;
}

package com.zallabex.lose.weight.workout.model;

/**
 * A sound of the sound dialog; title and uri are saved as a reminder's sound and sound URI.
 */
public class TimeSelection {
   public String uri;
   public String title;
}

/*
 * A plain mutable key and value pair of strings.
 */
package com.zallabex.lose.weight.workout.model;

public class TextPair {
   public String key;
   public String value;

   public TextPair(String key, String value) {
      this.key = key;
      this.value = value;
   }
}

/*
 * Mutable record of one reminder row as stored by ReminderDatabaseHelper: id, time, active flag,
 * repeat text, sound title, sound URI and time_id.
 */
package com.zallabex.lose.weight.workout.model;

public class Reminder {
   private int id;
   /**
    * 1 for on, 0 for off, as the switch listener sets it.
    */
   private int active;
   /**
    * Display text built from timeId on each load, not read from the table.
    */
   private String repeat;
   private String sound;
   private String soundUri;
   private String time;
   /**
    * The stored day selection from which repeat is derived on each load.
    */
   private String timeId;

   public String getTimeId() {
      return this.timeId;
   }

   public void setId(int id) {
      this.id = id;
   }

   public void setTimeId(String timeId) {
      this.timeId = timeId;
   }

   public String getSoundUri() {
      return this.soundUri;
   }

   public void setActive(int active) {
      this.active = active;
   }

   public void setSoundUri(String soundUri) {
      this.soundUri = soundUri;
   }

   public String getSound() {
      return this.sound;
   }

   public void setSound(String sound) {
      this.sound = sound;
   }

   public int getId() {
      return this.id;
   }

   public void setTime(String time) {
      this.time = time;
   }

   public int getActive() {
      return this.active;
   }

   public void setRepeat(String repeat) {
      this.repeat = repeat;
   }

   public String getTime() {
      return this.time;
   }

   public String getRepeat() {
      return this.repeat;
   }
}

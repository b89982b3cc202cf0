/*
 * Supplies the reminder table from a SQLite file unpacked once from database.zip in the assets,
 * then reads and writes rows by opening that file directly. The constructor sets the shared path
 * and calls prepareDatabase, which copies the asset unless a preference flag is set and the file
 * exists. Each data method opens a connection into one shared field and closes it before
 * returning.
 */
package com.zallabex.lose.weight.workout.database;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.zallabex.lose.weight.workout.ads.AppUtils;
import com.zallabex.lose.weight.workout.model.Reminder;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.zip.ZipInputStream;

public class ReminderDatabaseHelper extends SQLiteOpenHelper {
   /**
    * Fixed to database.db by the static initializer; it is also the file name the asset copy
    * writes.
    */
   public static String databaseName;
   public static String databasePath;
   private SQLiteDatabase database;
   private final Context context;

   static {
      databaseName = "database.db";
   }

   public ReminderDatabaseHelper(Context context) {
      // Version 1; the schema comes with the copied file, so onCreate has nothing to build.
      super(context, databaseName, null, 1);
      this.context = context;
      // Static and rebuilt from the app's database folder by every constructor, so all instances
      // share one file path.
      databasePath = context.getDatabasePath(databaseName).getParent() + "/";

      this.prepareDatabase();
   }

   /**
    * True only when the copy flag is set and the file still exists, so a file deleted later is
    * copied again.
    */
   private boolean isDatabaseSaved() {
      try {
         SharedPreferences prefs = this.context.getSharedPreferences(this.context.getPackageName(), Context.MODE_PRIVATE);
         if (prefs.getBoolean("save database", false)) {
            String path = databasePath + databaseName;
            File dbFile = new File(path);
            return dbFile.exists();
         }
      } catch (SQLiteException e) {
      }

      return false;
   }

   /**
    * An IOException is caught and printed here, so the flag stays unset and the next construction
    * retries. Every zip entry is written to the same path, so the last entry's bytes remain.
    */
   private void copyDatabaseFromAssets() throws IOException {
      try {
         InputStream assetStream = this.context.getAssets().open("database.zip");
         ZipInputStream zipStream = new ZipInputStream(new BufferedInputStream(assetStream));

         for (; zipStream.getNextEntry() != null; zipStream.closeEntry()) {
            byte[] buf = new byte[1024];
            String path = databasePath + databaseName;
            FileOutputStream fileStream = new FileOutputStream(path);

            int read;
            while ((read = zipStream.read(buf)) != -1) {
               fileStream.write(buf, 0, read);
            }

            fileStream.close();
         }

         zipStream.close();
         SharedPreferences prefs = this.context.getSharedPreferences(this.context.getPackageName(), Context.MODE_PRIVATE);
         SharedPreferences.Editor editor = prefs.edit();
         editor.putBoolean("save database", true);
         editor.commit();
      } catch (IOException e) {
         e.printStackTrace();
      }

   }

   /**
    * SQLiteDatabase.insert returns -1 on failure, narrowed here to int; no id is put, so the table
    * assigns it.
    */
   public int insertReminder(Reminder reminder) {
      this.openDatabase();
      ContentValues values = new ContentValues();
      values.put("time", reminder.getTime());
      values.put("repeat", reminder.getRepeat());
      values.put("active", reminder.getActive());
      values.put("sound", reminder.getSound());
      values.put("sound_uri", reminder.getSoundUri());
      values.put("time_id", reminder.getTimeId());
      int id = (int)this.database.insert("reminder", null, values);
      this.database.close();
      return id;
   }

   /**
    * Returns an empty string when no row has this id, otherwise the stored value, which can be
    * null.
    */
   public String getSoundUri(int id) {
      this.openDatabase();
      String query = "SELECT sound_uri from reminder where id = " + id;
      Cursor c = this.database.rawQuery(query, null);
      String uri = "";
      if (c.moveToFirst()) {
         uri = c.getString(0);
      }

      c.close();
      this.database.close();
      return uri;
   }

   public void onCreate(SQLiteDatabase db) {
   }

   /**
    * A newer version deletes the file; the next prepareDatabase then finds it missing and copies
    * the asset again.
    */
   public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
      if (newVersion > oldVersion) {
         this.deleteDatabaseFile();
      }

   }

   /**
    * getReadableDatabase creates the folder and file before the copy, and close releases that
    * connection so the copy can overwrite the file.
    */
   public void prepareDatabase() {
      if (this.isDatabaseSaved()) {
         // the copied database is already in place
      }

      if (!this.isDatabaseSaved()) {
         this.getReadableDatabase();

         try {
            this.close();
            this.copyDatabaseFromAssets();
         } catch (IOException e) {
            throw new Error("Error copying database");
         }
      }

   }

   /**
    * Leaves the saved flag set; isDatabaseSaved still reports false because it also checks the
    * file.
    */
   public void deleteDatabaseFile() {
      String path = databasePath + databaseName;
      File dbFile = new File(path);
      if (dbFile.exists()) {
         dbFile.delete();
         System.out.println("delete database file.");
      }

   }

   public void deleteReminder(int id) {
      this.openDatabase();
      this.database.delete("reminder", "id = ?", new String[]{"" + id});
      this.database.close();
   }

   /**
    * Overwrites all six data columns of the row whose id matches; an unknown id updates nothing.
    */
   public void updateReminder(Reminder selectedReminder) {
      this.openDatabase();
      ContentValues values = new ContentValues();
      values.put("time", selectedReminder.getTime());
      values.put("repeat", selectedReminder.getRepeat());
      values.put("active", selectedReminder.getActive());
      values.put("sound", selectedReminder.getSound());
      values.put("sound_uri", selectedReminder.getSoundUri());
      values.put("time_id", selectedReminder.getTimeId());
      this.database.update("reminder", values, "id = ?", new String[]{"" + selectedReminder.getId()});
      this.database.close();
   }

   public void openDatabase() {
      this.database = SQLiteDatabase.openDatabase(databasePath + databaseName, null, SQLiteDatabase.CREATE_IF_NECESSARY);
   }

   /**
    * Returns an empty list when the table has no rows; each row becomes a new Reminder.
    */
   public ArrayList<Reminder> getAllReminders() {
      this.openDatabase();
      ArrayList reminders = new ArrayList();
      // Column order fixes the cursor indexes below: 0 id, 1 time, 2 active, 4 sound, 5 sound_uri,
      // 6 time_id; index 3 is not read.
      String query = "SELECT id,time,active,repeat,sound,sound_uri,time_id from reminder";
      Cursor c = this.database.rawQuery(query, null);
      if (c.moveToFirst()) {
         do {
            Reminder reminder = new Reminder();
            reminder.setId(c.getInt(0));
            reminder.setTime(c.getString(1));
            reminder.setActive(c.getInt(2));
            String timeId = c.getString(6);
            // repeat is rebuilt from time_id through AppUtils.toWeekNames on every load rather
            // than taken from the stored repeat column.
            reminder.setRepeat(AppUtils.toWeekNames(timeId, this.context));
            reminder.setSound(c.getString(4));
            reminder.setSoundUri(c.getString(5));
            reminder.setTimeId(timeId);
            reminders.add(reminder);
         } while (c.moveToNext());
      }

      c.close();
      this.database.close();
      return reminders;
   }
}

/*
 * Builds one Room database for the whole process on the first call and hands out its two DAOs.
 */
package fi.branotor.nutritionalvalue.data.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.data.local.DetailsDao;
import app.data.local.FavoritesDao;

/**
 * The app's one database: favorite foods and saved food details, keyed by fdcId. Room builds it
 * as AppDatabase_Impl.
 */
public abstract class AppDatabase extends RoomDatabase {
  private static volatile AppDatabase instance;

  /**
   * Uses double-checked locking. The volatile field makes a finished instance visible to other
   * threads. The second read inside the lock stops two threads that both saw null from each
   * building a database. The application context is used so the singleton never holds an activity.
   */
  public static AppDatabase getInstance(Context context) {
    AppDatabase database = instance;
    if (database == null) {
      synchronized (AppDatabase.class) {
        database = instance;
        if (database == null) {
          database = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class,
              "nutritional_value.db").build();
          instance = database;
        }
      }
    }
    return database;
  }

  public abstract DetailsDao dao();

  public abstract FavoritesDao favoritesDao();
}

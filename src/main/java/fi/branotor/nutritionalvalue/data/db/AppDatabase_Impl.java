/*
 * Supplies the concrete Room database behind AppDatabase. Its open helper creates the favorites
 * and details tables at schema version 1 on first open, and on every open it starts the
 * invalidation tracker. The tracker watches both tables, so LiveData queries from the DAOs run
 * again after writes. Each DAO is built once with this database and returned on every call.
 */
package fi.branotor.nutritionalvalue.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.local.DetailsDao;
import app.data.local.DetailsDaoImpl;
import app.data.local.FavoritesDao;
import app.data.local.FavoritesDaoImpl;

/**
 * The database that Room.databaseBuilder loads for AppDatabase: it creates the two tables on first
 * open and tracks writes to them for the DAOs' LiveData queries.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Both DAOs are built once, at construction, and the same instance is returned by every call, so
   * all callers share it.
   */
  private final DetailsDao detailsDao = new DetailsDaoImpl(this);
  private final FavoritesDao favoritesDao = new FavoritesDaoImpl(this);

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    return configuration.sqliteOpenHelperFactory.create(
        SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name)
            .callback(new SupportSQLiteOpenHelper.Callback(1) {
              @Override
              public void onCreate(SupportSQLiteDatabase db) {
                // fdcId is the primary key, so there is at most one row per fdcId. isFavorite is
                // an INTEGER because SQLite has no boolean type. IF NOT EXISTS lets the statement
                // run harmlessly when the table is already there.
                db.execSQL("CREATE TABLE IF NOT EXISTS `favorites` (`fdcId` TEXT NOT NULL, `name` TEXT,"
                    + " `brandOwner` TEXT, `type` TEXT, `isFavorite` INTEGER NOT NULL, PRIMARY KEY(`fdcId`))");
                // nutrients is one TEXT column, so a food's whole nutrient list is kept as a
                // single string per row.
                db.execSQL("CREATE TABLE IF NOT EXISTS `details` (`fdcId` TEXT NOT NULL, `description` TEXT,"
                    + " `brandOwner` TEXT, `nutrients` TEXT, PRIMARY KEY(`fdcId`))");
              }

              @Override
              public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
              }

              @Override
              public void onOpen(SupportSQLiteDatabase db) {
                // Runs on every open, before any query. It records the open database and starts
                // the tracker on it, so writes made through the DAOs can reach LiveData observers.
                mDatabase = db;
                internalInitInvalidationTracker(db);
              }
            })
            .build());
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only the tables named here are watched. A table missing from this list would never refresh
    // its observers.
    return new InvalidationTracker(this, "favorites", "details");
  }

  @Override
  public void clearAllTables() {
    // Both deletes run in one transaction, so a failure partway leaves neither table emptied.
    runInTransaction(() -> {
      getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `favorites`");
      getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `details`");
    });
  }

  @Override
  public DetailsDao dao() {
    return detailsDao;
  }

  @Override
  public FavoritesDao favoritesDao() {
    return favoritesDao;
  }
}

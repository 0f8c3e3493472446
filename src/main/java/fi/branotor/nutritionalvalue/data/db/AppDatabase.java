package fi.branotor.nutritionalvalue.data.db;

import android.content.Context;

import app.context.j_2;
import app.data.local.DetailsDao;
import app.data.local.DetailsDaoImpl;
import app.data.local.FavoritesDao;
import app.data.local.FavoritesDaoImpl;

/**
 * The app's one database: favorite foods and saved food details, keyed by fdcId.
 */
public final class AppDatabase extends j_2 {
  private static volatile AppDatabase instance;

  private final DetailsDao detailsDao = new DetailsDaoImpl(this);
  private final FavoritesDao favoritesDao = new FavoritesDaoImpl(this);

  private AppDatabase(Context context) {
    super(context, "nutritional_value.db",
        "CREATE TABLE IF NOT EXISTS `favorites` (`fdcId` TEXT NOT NULL, `name` TEXT, `brandOwner` TEXT,"
            + " `type` TEXT, `isFavorite` INTEGER NOT NULL, PRIMARY KEY(`fdcId`))",
        "CREATE TABLE IF NOT EXISTS `details` (`fdcId` TEXT NOT NULL, `description` TEXT, `brandOwner` TEXT,"
            + " `nutrients` TEXT, PRIMARY KEY(`fdcId`))");
  }

  public static AppDatabase getInstance(Context context) {
    AppDatabase database = instance;
    if (database == null) {
      synchronized (AppDatabase.class) {
        database = instance;
        if (database == null) {
          database = new AppDatabase(context.getApplicationContext());
          instance = database;
        }
      }
    }
    return database;
  }

  public DetailsDao dao() {
    return detailsDao;
  }

  public FavoritesDao favoritesDao() {
    return favoritesDao;
  }
}

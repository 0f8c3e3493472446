/*
 * Shared test plumbing: one food-data server per class loader, started lazily and wired into the
 * app through a system property; a way to drop the app's database singleton between tests; and a
 * bounded wait that pumps the paused Robolectric main looper. Tests call server and resetDatabase
 * during setup, and waitFor after any action whose effect is posted to the main thread.
 */
package fi.branotor.nutritionalvalue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.data.network.RetrofitFactory;

import fi.branotor.nutritionalvalue.data.db.AppDatabase;

import fooddata.FoodDataServer;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

/** The food-data stand-in for the tests, and waiting for the app's background work. */
public final class TestSupport {
  private static FoodDataServer server;
  /**
   * Kept after the first start, so a restart after stopServer binds the same port and the base URL
   * already set stays valid; it starts at 0, meaning any free port.
   */
  private static int port;

  /** Starts the stand-in once per class loader and points the app's base URL at it. */
  public static synchronized FoodDataServer server() throws Exception {
    if (server == null) {
      server = FoodDataServer.start(port, Paths.get("stubs/fooddata/foods.json"));
      port = server.port();
      System.setProperty(RetrofitFactory.BASE_URL_PROPERTY, server.baseUrl());
    }
    return server;
  }

  public static synchronized void stopServer() {
    server.stop();
    server = null;
  }

  /** Each test gets a database of its own. */
  public static void resetDatabase() throws Exception {
    // The singleton is closed and its static field emptied, so nothing left over from one test's
    // database reaches the next test.
    Field field = AppDatabase.class.getDeclaredField("instance");
    field.setAccessible(true);
    AppDatabase database = (AppDatabase) field.get(null);
    if (database != null) {
      database.close();
    }
    field.set(null, null);
  }

  /** Runs the main looper until the condition holds, for at most ten seconds. */
  public static void waitFor(BooleanSupplier condition) throws InterruptedException {
    long end = System.currentTimeMillis() + 10_000;
    // The looper is idled once before the first check, so posted work is counted even when the
    // condition is checked only a single time.
    shadowOf(Looper.getMainLooper()).idle();
    while (!condition.getAsBoolean()) {
      if (System.currentTimeMillis() > end) {
        throw new AssertionError("condition not met in time");
      }
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
  }
}

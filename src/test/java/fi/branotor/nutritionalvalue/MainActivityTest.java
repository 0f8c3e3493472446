/*
 * Checks under Robolectric that the bottom navigation bar swaps the fragment shown in the
 * navHostFragment container between the search and favorites screens. Each test starts from a
 * fresh database through TestSupport. Every switch is awaited rather than asserted at once,
 * because the swap runs through fragment transactions on the main looper.
 */
package fi.branotor.nutritionalvalue;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import app.ui.main.FavoritesFragment;
import app.ui.main.SearchFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import fi.branotor.nutritionalvalue.view.main.MainActivity;
import fi.branotor.nutritionvalue.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  @Before
  public void setUp() throws Exception {
    TestSupport.resetDatabase();
  }

  @Test
  public void bottomNavigationSwapsSearchAndFavorites() throws Exception {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    BottomNavigationView navigation = activity.findViewById(R.id.navigation);
    assertTrue(shown(activity) instanceof SearchFragment);

    navigation.setSelectedItemId(R.id.navigation_favorites);
    TestSupport.waitFor(() -> shown(activity) instanceof FavoritesFragment);

    navigation.setSelectedItemId(R.id.navigation_search);
    TestSupport.waitFor(() -> shown(activity) instanceof SearchFragment);
  }

  private static Fragment shown(MainActivity activity) {
    // Pending transactions run first, so a swap queued by the bottom bar is already visible rather
    // than the fragment it replaces.
    activity.getSupportFragmentManager().executePendingTransactions();
    return activity.getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
  }
}

/*
 * Checks favorites end to end in MainActivity under Robolectric. It marks foods from search
 * results, checks the confirming toasts, then checks the Favorites tab with its empty notice and
 * removal from that tab. Last, it checks that a second activity sees the same stored favorites.
 * Helpers read each row's name and whether its image came from the on drawable. Tab switches go
 * through the BottomNavigationView and then wait, because the fragment replacement commits later.
 */
package fi.branotor.nutritionalvalue

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import fi.branotor.nutritionalvalue.view.main.MainActivity
import fi.branotor.nutritionvalue.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FavoritesTest {
    @Before
    fun setUp() {
        TestSupport.server()
        TestSupport.resetDatabase()
    }

    private fun names(list: RecyclerView) = Screens.rows(list).map { it.view<TextView>(R.id.primaryText).text.toString() }

    private fun markers(list: RecyclerView) =
        Screens.rows(list).map { shadowOf(it.view<ImageView>(R.id.image).drawable).createdFromResId == R.drawable.ic_favorite_on }

    private fun favoritesTab(activity: MainActivity): RecyclerView {
        // Setting selectedItemId runs the same listener as a tap, so MainActivity replaces the
        // fragment.
        activity.view<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_favorites
        // The replacement commits later, so the list is looked up only once it exists.
        TestSupport.waitFor { activity.findViewById<View>(R.id.rvFavorites) != null }
        return activity.view(R.id.rvFavorites)
    }

    @Test
    fun markersAddAndRemoveFavoritesThatOutliveTheActivity() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var favorites = favoritesTab(activity)
        val notice = activity.view<TextView>(R.id.tvNoFavorites)
        // With no favorites stored, the notice is shown.
        TestSupport.waitFor { notice.isShown }

        activity.view<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_search
        TestSupport.waitFor { activity.findViewById<View>(R.id.rvFoods) != null }
        val foods = activity.view<RecyclerView>(R.id.rvFoods)
        Screens.search(activity, "apple")
        TestSupport.waitFor { foods.adapter!!.itemCount == 3 }
        // Tapping the image runs the toggle handler rather than the row click, and each change is
        // confirmed by a toast straight away.
        Screens.rows(foods)[0].view<ImageView>(R.id.image).performClick()
        assertEquals("Added Apple juice, unsweetened as a new favorite of yours!", ShadowToast.getTextOfLatestToast())
        Screens.rows(foods)[2].view<ImageView>(R.id.image).performClick()
        assertEquals("Added Apple pie, baked as a new favorite of yours!", ShadowToast.getTextOfLatestToast())
        // The markers change only once the write is seen, so the test waits for the first and
        // third rows on and the second off.
        TestSupport.waitFor { markers(foods) == listOf(true, false, true) }

        // A new FavoritesFragment is built, so its list is looked up again.
        favorites = favoritesTab(activity)
        TestSupport.waitFor { favorites.adapter!!.itemCount == 2 }
        assertEquals(listOf("Apple juice, unsweetened", "Apple pie, baked"), names(favorites))
        // The notice hides once the list has items.
        assertEquals(View.GONE, activity.view<TextView>(R.id.tvNoFavorites).visibility)
        // Tapping a marker in the Favorites tab removes that food from the list.
        Screens.rows(favorites)[0].view<ImageView>(R.id.image).performClick()
        assertEquals("Removed Apple juice, unsweetened from your favorites.", ShadowToast.getTextOfLatestToast())
        TestSupport.waitFor { favorites.adapter!!.itemCount == 1 }
        assertEquals(listOf("Apple pie, baked"), names(favorites))

        // A new activity reads the same database.
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The second activity finds the one remaining favorite, because the database outlives the
        // first activity.
        val kept = favoritesTab(again)
        TestSupport.waitFor { kept.adapter!!.itemCount == 1 }
        again.view<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_search
        TestSupport.waitFor { again.findViewById<View>(R.id.rvFoods) != null }
        val searched = again.view<RecyclerView>(R.id.rvFoods)
        Screens.search(again, "apple")
        // Only the kept favorite, the third row, is marked, so the markers come from the stored
        // favorites.
        TestSupport.waitFor { searched.adapter!!.itemCount == 3 && markers(searched) == listOf(false, false, true) }
    }
}

/*
 * Drives the search screen under Robolectric against the local food-data server that TestSupport
 * starts, with a fresh database for each test. Each test builds MainActivity, submits a term
 * through Screens.search, and pumps the main looper until the adapter or fragment shows the
 * server's answer. The tests cover matching with favorite marks, an empty term, pull-to-refresh,
 * the no-results notice, and an older search that finishes after a newer one.
 */
package fi.branotor.nutritionalvalue

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.food.model.Food
import app.ui.base.CoroutineScopes
import app.ui.main.FoodAdapter
import app.ui.main.SearchFragment
import app.ui.main.SearchUpdateCoroutine
import fi.branotor.nutritionalvalue.data.db.AppDatabase
import fi.branotor.nutritionalvalue.view.main.MainActivity
import fi.branotor.nutritionvalue.R
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    @Before
    fun setUp() {
        TestSupport.server()
        TestSupport.resetDatabase()
    }

    @Test
    fun submittedTermListsMatchingFoodsWithFavoritesMarked() {
        // runBlocking makes the insert finish before the activity is built, so the search that
        // follows can already see this food as a favorite.
        runBlocking {
            AppDatabase.getInstance(RuntimeEnvironment.getApplication()).favoritesDao()
                .insert(Food("1003", "Apple pie, baked", "Sunny Bakery", "Baked Products", true))
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = activity.view<RecyclerView>(R.id.rvFoods)

        // The term is uppercase on purpose: the server lowercases both sides, so it still matches
        // all three apple foods.
        Screens.search(activity, "APPLE")
        TestSupport.waitFor { list.adapter!!.itemCount == 3 }
        val rows = Screens.rows(list)
        assertEquals(listOf("Apple juice, unsweetened", "Apple, raw, with skin", "Apple pie, baked"),
            rows.map { it.view<TextView>(R.id.primaryText).text.toString() })
        assertEquals("Sunny Bakery", rows[2].view<TextView>(R.id.secondaryText).text.toString())
        // Only the stored favorite, the third row, should show the filled icon; createdFromResId
        // gives the drawable resource each image was loaded from.
        assertEquals(listOf(R.drawable.ic_favorite_off, R.drawable.ic_favorite_off, R.drawable.ic_favorite_on),
            rows.map { shadowOf(it.view<ImageView>(R.id.image).drawable).createdFromResId })

        // An empty term leaves the list as it is.
        Screens.search(activity, "")
        // A condition that is already true still drains the main looper once, so whatever the
        // empty submit queued has run before the count is read.
        TestSupport.waitFor { true }
        assertEquals(3, list.adapter!!.itemCount)

        // Pulling down runs the term again.
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as SearchFragment
        val swipe = activity.view<RecyclerView>(R.id.rvFoods).parent.parent as SwipeRefreshLayout
        val before = fragment.results
        // SwipeRefreshLayout offers no getter for its listener, so the private mListener field is
        // read reflectively and called the way a pull-down gesture would call it.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        assertTrue(swipe.isRefreshing)
        // A new results object, not merely equal contents, shows the search really ran again; the
        // spinner must also have been switched off.
        TestSupport.waitFor { fragment.results !== before && !swipe.isRefreshing }
        assertEquals(3, (list.adapter as FoodAdapter).items.size)
    }

    @Test
    fun termWithoutMatchShowsNotice() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val notice = activity.view<TextView>(R.id.tvNoSearchResults)
        Screens.search(activity, "pizza")
        val snackbar = com.google.android.material.R.id.snackbar_text
        // Both the empty-list notice and a Snackbar must appear; the Snackbar's message sits in
        // the Material library's snackbar_text view.
        TestSupport.waitFor { notice.isShown && activity.findViewById<TextView>(snackbar) != null }
        assertEquals("No foods found", activity.view<TextView>(snackbar).text.toString())
        assertEquals(0, activity.view<RecyclerView>(R.id.rvFoods).adapter!!.itemCount)
    }

    @Test
    fun olderSearchFinishingLastLeavesTheNewerResults() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as SearchFragment
        Screens.search(activity, "juice")
        TestSupport.waitFor { activity.view<RecyclerView>(R.id.rvFoods).adapter!!.itemCount == 1 }

        // The search for "apple", started before "juice", finishes only now.
        val older = CoroutineScopes.defaultScope.launch { SearchUpdateCoroutine(fragment, "apple", null)(this) }
        TestSupport.waitFor { older.isCompleted }
        assertEquals(listOf("Apple juice, unsweetened"), fragment.results.map { it.name })
    }
}

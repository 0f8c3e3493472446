package fi.branotor.nutritionalvalue

import android.content.Intent
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import fi.branotor.nutritionalvalue.view.details.DetailsActivity
import fi.branotor.nutritionalvalue.view.main.MainActivity
import fi.branotor.nutritionvalue.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DetailsTest {
    @Before
    fun setUp() {
        TestSupport.server()
        TestSupport.resetDatabase()
    }

    /** Opens the details screen and gives the texts of its rows once they show. */
    private fun open(intent: Intent): Pair<DetailsActivity, List<List<String>>> {
        // setup() takes the activity through create, start, resume and visible, so onCreate has
        // already launched the lookup.
        val activity = Robolectric.buildActivity(DetailsActivity::class.java, intent).setup().get()
        val amounts = activity.view<LinearLayout>(R.id.amounts)
        // Rows are added by the coroutine after onCreate returns, so the test waits for the first
        // child.
        TestSupport.waitFor { amounts.childCount > 0 }
        // drop(1) leaves out the first view returned, and the parent check keeps only direct
        // children of amounts, so each row's texts become one list.
        return activity to Screens.views(amounts).drop(1).filter { it.parent == amounts }.map { row ->
            Screens.views(row).filterIsInstance<TextView>().map { it.text.toString() }
        }
    }

    @Test
    fun tappedFoodShowsItsNutrientsAndOpensAgainFromTheDatabase() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val foods = main.view<RecyclerView>(R.id.rvFoods)
        Screens.search(main, "raw apple")
        TestSupport.waitFor { foods.adapter!!.itemCount == 1 }
        Screens.rows(foods)[0].performClick()
        // Robolectric records the started intent instead of opening the activity, so the test
        // opens it itself below.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(DetailsActivity::class.java.name, intent.component!!.className)
        // The id travels as a string extra under FDCID, the key DetailsActivity reads.
        assertEquals("1002", intent.getStringExtra("FDCID"))

        val (details, rows) = open(intent)
        assertEquals("Apple, raw, with skin", details.title)
        assertEquals("Fresh Produce Co", details.supportActionBar!!.subtitle)
        // Rows follow the order of the nutrients in the answer, and amounts use the 0.## format,
        // so 52.0 shows as 52.
        assertEquals(
            listOf(
                listOf("ENERGY", "Energy", "52 KCAL"),
                listOf("ENERGY", "Energy", "218 kJ"),
                listOf("PROXIMATES", "Fiber, total dietary", "2.4 G"),
                listOf("VITAMINS", "Vitamin A, IU", "54 IU"),
                listOf("VITAMINS", "Vitamin E (alpha-tocopherol)", "0.18 MG Alpha-TE"),
                listOf("VITAMINS", "Folate, total", "3 UG")
            ), rows
        )

        // With the server stopped, the second open can only get its rows from the details saved
        // during the first open.
        TestSupport.stopServer()
        try {
            assertEquals(rows, open(intent).second)
        } finally {
            TestSupport.server()
        }
    }

    @Test
    fun unknownFoodShowsMessage() {
        val intent = Intent(RuntimeEnvironment.getApplication(), DetailsActivity::class.java).putExtra("FDCID", "9999")
        assertEquals(listOf(listOf("No details found for this food")), open(intent).second)
    }
}

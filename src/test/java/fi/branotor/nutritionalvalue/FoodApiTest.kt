package fi.branotor.nutritionalvalue

import app.data.network.NetworkProvider
import app.viewmodel.SearchViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FoodApiTest {
    @Before
    fun setUp() {
        TestSupport.server()
    }

    @Test
    fun foodApiSearchesAndFetchesDetailsFromTheStandIn() {
        val api = NetworkProvider.foodApi.value
        // Only the food with fdcId 1006 matches milk VITAMIN, and its group arrives as Dairy.
        val found = api.searchFoods("milk VITAMIN", 250).execute().body()!!.data
        assertEquals(listOf("1006"), found.map { it.fdcId })
        assertEquals("Dairy", found[0].group)
        // The second argument caps the count: apple gives two foods here.
        assertEquals(2, api.searchFoods("apple", 2).execute().body()!!.data.size)
        // A search with no match gives an empty list, not a null body.
        assertEquals(emptyList<Any>(), api.searchFoods("pizza", 250).execute().body()!!.data)

        val details = api.getFoodDetails("1005", "abridged").execute().body()!!
        assertEquals("Cheddar cheese", details.description)
        // The details keep the answer's nutrient numbers in order.
        assertEquals(listOf(208, 203, 301), details.foodNutrients.map { it.number })
        // An unknown id gives a 404 response with a null body; execute() returns it instead of
        // throwing.
        val unknown = api.getFoodDetails("9999", "abridged").execute()
        assertEquals(404, unknown.code())
        assertNull(unknown.body())
    }

    @Test
    fun failedSearchGivesNoFoods() {
        // With the server stopped the request fails, yet getFoodsFor still returns, with no foods.
        TestSupport.stopServer()
        try {
            assertTrue(runBlocking { SearchViewModel().getFoodsFor("apple") }.isEmpty())
        } finally {
            // The server is restarted in finally, so later tests find it running.
            TestSupport.server()
        }
    }
}

/*
 * Checks both DAOs against the real AppDatabase under Robolectric. Each test resets the database,
 * takes the shared instance, writes through runBlocking and reads either directly or through
 * forever-observed LiveData. Because LiveData answers arrive asynchronously, assertions wait with
 * TestSupport.waitFor instead of reading at once.
 */
package fi.branotor.nutritionalvalue

import androidx.lifecycle.Observer
import app.food.model.Food
import app.food.model.FoodDetails
import app.food.model.NutrientGroup
import app.food.model.NutrientUnit
import fi.branotor.nutritionalvalue.data.db.AppDatabase
import fi.branotor.nutritionalvalue.model.Amount
import fi.branotor.nutritionalvalue.model.Nutrient
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DaoTest {
    private lateinit var database: AppDatabase

    @Before
    fun setUp() {
        // The database is reset before each test, so rows written by earlier tests do not carry
        // over.
        TestSupport.resetDatabase()
        database = AppDatabase.getInstance(RuntimeEnvironment.getApplication())
    }

    @Test
    fun favoritesKeepTheFirstRowDeleteByIdAndAnswerAgainAfterEachWrite() {
        val dao = database.favoritesDao()
        val seen = mutableListOf<List<String>>()
        // observeForever needs no lifecycle owner, so the query starts at once. Every answer is
        // kept in seen, which shows that each write brings a new one.
        dao.favoriteIds.observeForever(Observer { seen.add(it) })
        // The first answer is the empty list from an empty table.
        TestSupport.waitFor { seen == listOf(emptyList<String>()) }

        runBlocking {
            dao.insert(Food("1", "First", "Owner", "Group", true))
            // Both inserts use fdcId 1. The second is ignored and the first row stays, as the
            // assertion below shows.
            dao.insert(Food("1", "Second", "Other", "Other", false))
        }
        // The test waits only on the last answer, so it passes whether the two inserts arrive as
        // one answer or two.
        TestSupport.waitFor { seen.last() == listOf("1") }
        val favorites = dao.favorites
        // The LiveData only runs its query while observed, so an empty observer is attached before
        // value is read.
        favorites.observeForever { }
        TestSupport.waitFor { favorites.value != null }
        assertEquals(listOf(Food("1", "First", "Owner", "Group", true)), favorites.value)

        // The delete matches on fdcId alone: every other field differs from the stored row, yet
        // the row is removed.
        runBlocking { dao.delete(Food("1", "Another name", "", "", false)) }
        TestSupport.waitFor { seen.last().isEmpty() }
        // The suspending fetch agrees with the LiveData after the delete.
        assertEquals(emptyList<String>(), runBlocking { dao.fetchFavoriteIds() })
    }

    @Test
    fun detailsReplaceTheSavedRow() {
        val dao = database.dao()
        val energy = Nutrient(208, "Energy", Amount(52.0, NutrientUnit.KCAL), NutrientGroup.ENERGY)
        runBlocking {
            dao.insert(FoodDetails("1", "Old", "Owner", listOf(energy)))
            // Unlike favorites, a second insert with the same fdcId replaces the row, including
            // its two-item nutrient list.
            dao.insert(FoodDetails("1", "New", "Owner", listOf(energy, energy)))
        }
        assertEquals(FoodDetails("1", "New", "Owner", listOf(energy, energy)), runBlocking { dao.findById("1") })
        // An id that was never stored gives null rather than an exception.
        assertNull(runBlocking { dao.findById("2") })
    }
}

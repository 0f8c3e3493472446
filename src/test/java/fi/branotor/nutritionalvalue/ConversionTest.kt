/*
 * Checks the data conversions directly, with no activity involved. It covers the generated Moshi
 * adapters for the search and details answers, FoodDetails' mapping from DetailsDto to Nutrient
 * values, and NutrientsConverter's parsing of the stored nutrient list. Each test feeds in small
 * JSON strings or hand-built DTOs and asserts either the exact result or the exception thrown.
 */
package fi.branotor.nutritionalvalue

import app.data.local.NutrientsConverter
import app.food.model.FoodDetails
import app.food.model.NutrientGroup
import app.food.model.NutrientUnit
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import fi.branotor.nutritionalvalue.data.network.dto.DetailsDto
import fi.branotor.nutritionalvalue.data.network.dto.FoodDto
import fi.branotor.nutritionalvalue.data.network.dto.FoodsWrapper
import fi.branotor.nutritionalvalue.data.network.dto.NutrientDto
import fi.branotor.nutritionalvalue.model.Amount
import fi.branotor.nutritionalvalue.model.Nutrient
import java.io.IOException
import kotlin.UninitializedPropertyAccessException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

/** The JSON adapters of the web API's answers, the details' nutrient mapping and its stored form. */
class ConversionTest {
    /**
     * A Moshi with no custom adapters, so only the adapters found for the DTO types are used.
     */
    private val moshi = Moshi.Builder().build()

    @Test
    fun foodAdaptersDefaultMissingFieldsAndRefuseNulls() {
        // The type is built as FoodsWrapper<List<FoodDto>> because FoodsWrapperJsonAdapter accepts
        // exactly one type argument.
        val foods = moshi.adapter<FoodsWrapper<List<FoodDto>>>(
            Types.newParameterizedType(FoodsWrapper::class.java, Types.newParameterizedType(List::class.java, FoodDto::class.java))
        )
        // The numeric fdcId 7 is read back as the string "7". The unknown keys extra and totalHits
        // are skipped.
        val food = foods.fromJson("""{"data": [{"fdcId": 7, "description": "Oats", "extra": [1]}], "totalHits": 1}""")!!.data.single()
        // brandOwner and group are absent from the JSON, so both take their declared defaults.
        assertEquals(listOf("7", "Oats", "", ""), listOf(food.fdcId, food.description, food.brandOwner, food.group))
        // An object with no data key parses to a wrapper whose data is null, not to an error.
        assertNull(foods.fromJson("{}")!!.data)
        // A food missing its description fails through an unset lateinit property, not through
        // Moshi's own missing-field check.
        assertThrows(UninitializedPropertyAccessException::class.java) { foods.fromJson("""{"data": [{"fdcId": "7"}]}""") }
        assertThrows(JsonDataException::class.java) {
            // An explicit null for group is refused, while leaving group out is accepted, as the
            // first food shows.
            foods.fromJson("""{"data": [{"fdcId": "7", "description": "Oats", "group": null}]}""")
        }
    }

    @Test
    fun detailsAdapterDefaultsTheBrandOwnerAndRefusesMissingOrNullFields() {
        val adapter = moshi.adapter(DetailsDto::class.java)
        // number may be null, and the absent amount is read as 0 in its float field.
        val dto = adapter.fromJson("""{"fdcId": "1", "description": "Oats", "foodNutrients": [{"name": "Energy", "number": null, "unitName": "KCAL"}]}""")!!
        assertEquals("", dto.brandOwner)
        assertNull(dto.foodNutrients.single().number)
        assertEquals(0f, dto.foodNutrients.single().amount)
        // foodNutrients has no default, so leaving it out fails.
        assertThrows(JsonDataException::class.java) { adapter.fromJson("""{"fdcId": "1", "description": "Oats"}""") }
        assertThrows(JsonDataException::class.java) {
            // brandOwner has a default but is not nullable. Leaving it out works, but writing null
            // fails.
            adapter.fromJson("""{"fdcId": "1", "description": "Oats", "brandOwner": null, "foodNutrients": []}""")
        }
        assertThrows(UninitializedPropertyAccessException::class.java) {
            // A nutrient without a name or unitName fails through an unset lateinit property
            // rather than a JsonDataException.
            adapter.fromJson("""{"fdcId": "1", "description": "Oats", "foodNutrients": [{"number": 208}]}""")
        }
    }

    private fun nutrient(number: Int?, unitName: String) =
        NutrientDto().apply { this.number = number; name = "N$number"; amount = 1.5f; this.unitName = unitName }

    @Test
    fun detailsMapUnitsAndGroupsByNumberAndFailWithoutNumber() {
        // The mapping keeps the input order, so the expected lists below line up with these ten
        // nutrients by index.
        val dto = DetailsDto("1", "Oats", "Mill", listOf(
            nutrient(208, "KCAL"), nutrient(268, "kJ"), nutrient(268, "KJ"), nutrient(291, "G"), nutrient(204, "G"),
            nutrient(301, "MG"), nutrient(417, "UG"), nutrient(318, "IU"), nutrient(323, "MG_ATE"), nutrient(207, "G")
        ))
        val nutrients = FoodDetails(dto).nutrients
        // The group follows the number alone. Both entries numbered 268 give ENERGY even though
        // their unit names differ, 204 gives LIPIDS and 207 gives OTHER.
        assertEquals(
            listOf(NutrientGroup.ENERGY, NutrientGroup.ENERGY, NutrientGroup.ENERGY, NutrientGroup.PROXIMATES, NutrientGroup.LIPIDS,
                NutrientGroup.MINERALS, NutrientGroup.VITAMINS, NutrientGroup.VITAMINS, NutrientGroup.VITAMINS, NutrientGroup.OTHER),
            nutrients.map { it.group }
        )
        // Each unit is checked through its toString, which for the MG_ATE input reads MG Alpha-TE.
        assertEquals(listOf("KCAL", "kJ", "G", "G", "G", "MG", "UG", "IU", "MG Alpha-TE", "G"), nutrients.map { it.amount.unit.toString() })
        // The float 1.5 widens exactly to the double 1.5, so the whole first Nutrient can be
        // compared with equals.
        assertEquals(Nutrient(208, "N208", Amount(1.5, NutrientUnit.KCAL), NutrientGroup.ENERGY), nutrients[0])
        // A nutrient with a null number makes FoodDetails throw while mapping, so no details are
        // built.
        assertThrows(NullPointerException::class.java) { FoodDetails(DetailsDto("1", "Oats", "Mill", listOf(nutrient(null, "G")))) }
    }

    @Test
    fun storedNutrientsReadBackAndRejectTrailingData() {
        val converter = NutrientsConverter()
        val nutrients = listOf(Nutrient(268, "Energy", Amount(218.0, NutrientUnit.KJ), NutrientGroup.ENERGY))
        // In the stored form, amount is a nested object, and unit and group are written by their
        // constant names.
        val stored = """[{"id": 268, "name": "Energy", "amount": {"value": 218.0, "unit": "KJ"}, "group": "ENERGY"}]"""
        assertEquals(nutrients, converter.fromJson(stored))
        // The JSON literal null reads back as an empty list, not as null.
        assertEquals(emptyList<Nutrient>(), converter.fromJson("null"))
        // Text after the first JSON value is rejected, so the stored string must be exactly one
        // array.
        assertThrows(IOException::class.java) { converter.fromJson("[] []") }
    }
}

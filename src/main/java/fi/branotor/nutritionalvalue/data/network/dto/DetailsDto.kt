package fi.branotor.nutritionalvalue.data.network.dto

import com.squareup.moshi.JsonClass

/**
 * Model entity to parse the details of a food from the api
 */
@JsonClass(generateAdapter = true)
class DetailsDto(
    @JvmField val fdcId: String,
    @JvmField val description: String,
    @JvmField val brandOwner: String = "",
    @JvmField val foodNutrients: List<NutrientDto>
)

/*
 * Units for nutrient amounts, each printed by toString as a short display label.
 */
package app.food.model

enum class NutrientUnit {
    GRAMS, MILLIGRAMS, MICROGRAMS, KCAL, IU, KJ, MG_ATE;

    /**
     * String conversion yields these labels instead of the constant names; for example, MICROGRAMS
     * prints as UG.
     */
    override fun toString(): String = when (this) {
        GRAMS -> "G"
        MILLIGRAMS -> "MG"
        MICROGRAMS -> "UG"
        KCAL -> "KCAL"
        IU -> "IU"
        KJ -> "kJ"
        MG_ATE -> "MG Alpha-TE"
    }

    companion object
}

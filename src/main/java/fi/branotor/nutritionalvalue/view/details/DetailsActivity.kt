/*
 * Shows one food's details. onCreate reads the FDCID extra and asks DetailsRepository for the
 * details off the main thread, then builds the screen on the main context. The action bar takes
 * the description and brand owner. Each nutrient becomes an inflated item_nutrient row showing its
 * group, name and formatted amount. A null result shows a single no_details text instead.
 */
package fi.branotor.nutritionalvalue.view.details

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import app.food.model.FoodDetails
import app.repository.DetailsRepository
import app.ui.base.CoroutineScopes
import app.ui.binding.TwoTextBinding
import app.ui.binding.ViewPairBinding
import fi.branotor.nutritionvalue.R
import java.text.DecimalFormat
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A food's nutrients, one row each; the description and brand owner stand in the action bar.
 */
class DetailsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.activity_details, null)
        val binding = ViewPairBinding(root, root.findViewById<View>(R.id.amounts)!!)
        setContentView(binding.root)
        // A missing extra becomes an empty id rather than null, so the repository always receives
        // a String.
        val fdcId = intent.getStringExtra("FDCID").orEmpty()
        val repository = DetailsRepository(this)
        // The lookup runs on the default scope so it never blocks the main thread. Views are
        // touched only inside withContext(mainContext), because Android views may only be changed
        // on the main thread.
        CoroutineScopes.defaultScope.launch {
            val details = repository.getDetails(fdcId)
            withContext(CoroutineScopes.mainContext) { show(binding, details) }
        }
    }

    private fun show(binding: ViewPairBinding, details: FoodDetails?) {
        val amounts = binding.amounts as ViewGroup
        // When the repository gives null, the screen shows only the no_details text and the title
        // stays unchanged.
        if (details == null) {
            amounts.addView(TextView(this).apply { setText(R.string.no_details) })
            return
        }
        title = details.description
        supportActionBar?.subtitle = details.brandOwner
        // The pattern 0.## keeps at most two decimals and drops trailing zeros. For example, 52.0
        // shows as 52, 2.4 as 2.4 and 0.18 as 0.18.
        val format = DecimalFormat("0.##")
        for (nutrient in details.nutrients) {
            // The row is inflated with amounts as its parent so its layout params fit, but it is
            // not attached; addView below attaches it.
            val row = layoutInflater.inflate(R.layout.item_nutrient, amounts, false) as ConstraintLayout
            val label = row.findViewById<TextView>(R.id.labelText)!!
            // The label is the group's name, for example ENERGY.
            label.text = nutrient.group.name
            val rowBinding = TwoTextBinding(row, row.findViewById<ImageView>(R.id.image)!!, label, row.findViewById<TextView>(R.id.primaryText)!!,
                row.findViewById<TextView>(R.id.secondaryText)!!)
            rowBinding.primaryText.text = nutrient.name
            // The amount and unit are joined by a space. For example, 218.0 with NutrientUnit.KJ
            // shows as 218 kJ, since the text comes from the unit's toString.
            rowBinding.secondaryText.text = "${format.format(nutrient.amount.value)} ${nutrient.amount.unit}"
            amounts.addView(rowBinding.root)
        }
    }
}

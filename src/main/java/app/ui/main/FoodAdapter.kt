/*
 * Binds a list of Food values to rows inflated from item_food: each row shows the food's name and
 * brand owner, and its image shows the on or off favorite drawable. The adapter keeps no state
 * beyond items and the two callbacks, and it hands both kinds of click back to the caller. Because
 * onBindViewHolder reads items on every bind, a caller that assigns a new list must also notify
 * the adapter before the change shows.
 */
package app.ui.main

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.food.model.Food
import app.ui.binding.ImageTextBinding
import fi.branotor.nutritionvalue.R

/**
 * One row per food: name, brand owner and the favorite marker. A row click opens the food, a click
 * on the marker toggles it as a favorite.
 */
class FoodAdapter(
    @JvmField var items: List<Food>,
    private val onClick: (Food) -> Any?,
    private val onToggle: (Food, Int) -> Any?
) : RecyclerView.Adapter<FoodAdapter.ViewHolder>() {

    /**
     * Keeps the binding with the holder, so each bind reaches the three views without looking them
     * up again.
     */
    class ViewHolder(val binding: ImageTextBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        /**
         * attachToRoot is false because RecyclerView attaches the row itself. The cast requires
         * item_food's root to be a ConstraintLayout.
         */
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_food, parent, false) as ConstraintLayout
        return ViewHolder(
            ImageTextBinding(view, view, view.findViewById<ImageView>(R.id.image)!!, view.findViewById<TextView>(R.id.primaryText)!!,
                view.findViewById<TextView>(R.id.secondaryText)!!)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val food = items[position]
        with(holder.binding) {
            primaryText.text = food.name
            secondaryText.text = food.brandOwner
            image.setImageResource(if (food.favorite) R.drawable.ic_favorite_on else R.drawable.ic_favorite_off)
            // The listeners are set again on every bind, so a recycled row always calls back with
            // the food it currently shows.
            root.setOnClickListener { onClick(food) }
            // The position is read when the click happens, not when the row is bound, so it
            // follows moves made after binding.
            image.setOnClickListener { onToggle(food, holder.adapterPosition) }
        }
    }

    override fun getItemCount() = items.size
}

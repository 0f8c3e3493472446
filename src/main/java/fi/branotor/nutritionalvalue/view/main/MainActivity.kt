/*
 * Hosts the main screen. onCreate builds the layout, gets the FavoritesViewModel and puts a
 * SearchFragment or a FavoritesFragment into navHostFragment whenever the bottom navigation
 * changes. The SearchView in the options menu publishes each submitted query to SharedViewModel.
 * setupRecyclerView gives a RecyclerView a vertical list and a FoodAdapter. It wires the adapter's
 * click and toggle to handlers that receive this activity.
 */
package fi.branotor.nutritionalvalue.view.main

import android.os.Bundle
import android.view.Menu
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.food.model.Food
import app.ui.binding.NavBinding
import app.ui.main.FavoriteClickHandler
import app.ui.main.FavoriteToggleHandler
import app.ui.main.FavoritesFragment
import app.ui.main.FoodAdapter
import app.ui.main.SearchFragment
import app.viewmodel.FavoritesViewModel
import app.viewmodel.SharedViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import fi.branotor.nutritionvalue.R

/**
 * Search and Favorites in one screen, swapped by the bottom navigation; the search field sits in
 * the action bar.
 */
class MainActivity : AppCompatActivity() {
    /**
     * Set in onCreate. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var favoritesViewModel: FavoritesViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.activity_main, null) as ConstraintLayout
        val binding = NavBinding(root, root, root.findViewById<FrameLayout>(R.id.navHostFragment)!!, root.findViewById<BottomNavigationView>(R.id.navigation)!!)
        setContentView(binding.root)
        favoritesViewModel = ViewModelProvider(this).get(FavoritesViewModel::class.java)
        // Returning true marks the tapped item as selected in the navigation bar.
        binding.navigation.setOnNavigationItemSelectedListener { item ->
            show(item.itemId)
            true
        }
        // Runs only on a fresh start. After recreation the fragment manager restores its own
        // fragment, and adding one here would replace it with a new search screen.
        if (savedInstanceState == null) {
            show(R.id.navigation_search)
        }
    }

    private fun show(itemId: Int) {
        // Any id other than favorites falls back to search, so every item shows some screen.
        val fragment = if (itemId == R.id.navigation_favorites) FavoritesFragment() else SearchFragment()
        // replace drops the current fragment, so its views are rebuilt each time the tab is
        // picked. commit runs later, not at once, which is why the tests wait for the list views
        // to appear.
        supportFragmentManager.beginTransaction().replace(R.id.navHostFragment, fragment).commit()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.search_menu, menu)
        val searchView = menu.findItem(R.id.search).actionView as SearchView
        // Scoped to this activity, so every caller that asks ViewModelProvider with this activity
        // gets the same instance and sees the term.
        val sharedViewModel = ViewModelProvider(this).get(SharedViewModel::class.java)
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // setValue notifies observers even when the same query is submitted twice, so a
                // repeated search runs again.
                sharedViewModel.searchTerm.value = query
                searchView.clearFocus()
                return true
            }

            // Returning false leaves typing to SearchView's default handling; only a submit
            // changes the shared term.
            override fun onQueryTextChange(newText: String) = false
        })
        return true
    }

    fun setupRecyclerView(recyclerView: RecyclerView, items: List<Food>) {
        recyclerView.layoutManager = LinearLayoutManager(this)
        // A new adapter is built on each call, so the list shows exactly the items passed in.
        recyclerView.adapter = FoodAdapter(items, FavoriteClickHandler(this), FavoriteToggleHandler(this, recyclerView))
    }
}

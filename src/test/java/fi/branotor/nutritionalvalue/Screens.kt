/*
 * Reads a screen by walking its whole view tree: views flattens the tree depth-first, each parent
 * before its children, and the other helpers filter that list. search waits until the action bar's
 * SearchView exists before submitting to it. rows forces a layout so that a RecyclerView under
 * Robolectric actually creates its row views.
 */
package fi.branotor.nutritionalvalue

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView

/** Reading what a screen shows, as a person would see it. */
object Screens {
    fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    fun shownTexts(activity: Activity): List<String> = views(activity.window.decorView)
        .filterIsInstance<TextView>().filter { it.isShown && it.text.isNotEmpty() }.map { it.text.toString() }

    /** Submits a term in the action bar's search field. */
    fun search(activity: Activity, term: String) {
        TestSupport.waitFor { views(activity.window.decorView).any { it is SearchView } }
        // single() fails when there is no SearchView or more than one; true submits the query
        // instead of only typing it.
        views(activity.window.decorView).filterIsInstance<SearchView>().single().setQuery(term, true)
    }

    /** Lays the list out and gives its rows' views. */
    fun rows(list: RecyclerView): List<View> {
        // An exact 1080 by 1920 size, so childCount afterwards counts only the rows laid out
        // within that area.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }
}

inline fun <reified T : View> Activity.view(id: Int): T = findViewById<T>(id)!!

inline fun <reified T : View> View.view(id: Int): T = findViewById<T>(id)!!

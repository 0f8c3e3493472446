/*
 * Creates the view binding in onCreateView through the supplied inflate function and clears it in
 * onDestroyView, so binding is non-null only between those two calls.
 */
package app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BindingFragment<VB : ViewBinding>(
    layoutId: Int,
    val inflater: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : Fragment(layoutId) {

    @JvmField
    var binding: VB? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflate with the fragment's own layout inflater, not the one passed in
        binding = this.inflater(layoutInflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old view tree be freed while the fragment instance lives
        // on.
        binding = null
    }
}

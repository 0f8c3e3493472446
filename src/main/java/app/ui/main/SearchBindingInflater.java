/*
 * Inflates the search layout and wraps it in a RefreshListBinding built from the root
 * SwipeRefreshLayout, the rvFoods list and the tvNoSearchResults label. If a child view is
 * missing, it throws with the resource name of the first one it cannot find.
 */
package app.ui.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.binding.RefreshListBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class SearchBindingInflater extends FunctionReferenceImpl implements Function3
{
	public static final SearchBindingInflater INSTANCE = new SearchBindingInflater();

	public SearchBindingInflater()
	{
		super(3, RefreshListBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lfi/branotor/nutritionalvalue/databinding/FragmentSearchBinding;", 0);
	}

	@Override
	public Object invoke(final Object inflaterArg, final Object parentArg, final Object attachArg)
	{
		final LayoutInflater inflater = (LayoutInflater) inflaterArg;
		final ViewGroup parent = (ViewGroup) parentArg;
		final boolean attachToParent = (Boolean) attachArg;
		Intrinsics.checkNotNullParameter(inflater, "p1");
		// Attach is forced to false and the view is added by hand, so the returned view is the
		// layout's own root.
		final View view = inflater.inflate(fi.branotor.nutritionvalue.R.layout.fragment_search, parent, false);
		if (attachToParent)
		{
			parent.addView(view);
		}
		// id of the first child view that could not be found
		int missingId = fi.branotor.nutritionvalue.R.id.rvFoods;
		final RecyclerView list = view.findViewById(fi.branotor.nutritionvalue.R.id.rvFoods);
		if (list != null)
		{
			// the root view is the swipe refresh layout itself
			final SwipeRefreshLayout layout = (SwipeRefreshLayout) view;
			// The cast above throws ClassCastException if the root is not a SwipeRefreshLayout,
			// and it does so before the label is looked up.
			final TextView text = view.findViewById(fi.branotor.nutritionvalue.R.id.tvNoSearchResults);
			if (text != null)
			{
				// The root fills both the root slot and the swipe-refresh slot of the binding.
				return new RefreshListBinding(layout, list, layout, text);
			}
			// Reached only when rvFoods exists but the label does not, so the error then names
			// tvNoSearchResults.
			missingId = fi.branotor.nutritionvalue.R.id.tvNoSearchResults;
		}
		final String resourceName = view.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}

/*
 * Inflates the favorites layout and wraps its root, its RecyclerView and its empty-state TextView
 * in a ListBinding. If a required child view is missing, it fails at once with the resource name
 * of the first child it cannot find.
 */
package app.ui.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ListBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class FavoritesBindingInflater extends FunctionReferenceImpl implements Function3
{
	public static final FavoritesBindingInflater INSTANCE = new FavoritesBindingInflater();

	public FavoritesBindingInflater()
	{
		super(3, ListBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lfi/branotor/nutritionalvalue/databinding/FragmentFavoritesBinding;", 0);
	}

	@Override
	public Object invoke(final Object inflaterArg, final Object parentArg, final Object attachArg)
	{
		final LayoutInflater inflater = (LayoutInflater) inflaterArg;
		final ViewGroup parent = (ViewGroup) parentArg;
		final boolean attachToParent = (Boolean) attachArg;
		Intrinsics.checkNotNullParameter(inflater, "p1");
		// Inflating with attach set to false and adding the view by hand means the returned view
		// is always the layout's own root, never the parent.
		final View view = inflater.inflate(fi.branotor.nutritionvalue.R.layout.fragment_favorites, parent, false);
		if (attachToParent)
		{
			parent.addView(view);
		}
		// id of the first child view that could not be found
		int missingId = fi.branotor.nutritionvalue.R.id.rvFavorites;
		// missingId follows the lookup. It names rvFavorites until the list is found, then
		// tvNoFavorites, so a layout that has the list but lacks the label reports tvNoFavorites.
		final RecyclerView list = view.findViewById(fi.branotor.nutritionvalue.R.id.rvFavorites);
		if (list != null)
		{
			missingId = fi.branotor.nutritionvalue.R.id.tvNoFavorites;
			final TextView text = view.findViewById(fi.branotor.nutritionvalue.R.id.tvNoFavorites);
			if (text != null)
			{
				// The root is cast to ConstraintLayout, so any other root type throws
				// ClassCastException.
				return new ListBinding((ConstraintLayout) view, list, text);
			}
		}
		final String resourceName = view.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}

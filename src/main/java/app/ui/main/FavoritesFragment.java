/*
 * Shows the user's favorite foods. onAttach fetches a FavoritesViewModel, then onActivityCreated
 * prepares an empty list and starts FavoritesObserveCoroutine on the shared main scope.
 */
package app.ui.main;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BindingFragment;
import app.ui.base.CoroutineScopes;
import app.ui.binding.ListBinding;
import app.viewmodel.FavoritesViewModel;

import fi.branotor.nutritionalvalue.view.main.MainActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.Collections;

public final class FavoritesFragment extends BindingFragment<ListBinding>
{
	public FavoritesViewModel favoritesViewModel;

	@Override
	public void onActivityCreated(final Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		final FragmentActivity host = getActivity();
		// The list is prepared only when the host is MainActivity; any other host leaves the
		// RecyclerView untouched here.
		final MainActivity activity = (MainActivity) (!(host instanceof MainActivity) ? null : host);
		if (activity != null)
		{
			final ListBinding viewBinding = binding;
			Intrinsics.checkNotNull(viewBinding);
			RecyclerView recyclerView = viewBinding.list;
			Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rvFavorites");
			activity.setupRecyclerView(recyclerView, Collections.emptyList());
		}
		// The coroutine runs on the static mainScope, which is not tied to this fragment's
		// lifecycle.
		BuildersKt.launch(CoroutineScopes.mainScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FavoritesObserveCoroutine(this, null));
	}

	@Override
	public void onAttach(final Context context)
	{
		Intrinsics.checkNotNullParameter(context, "context");
		super.onAttach(context);
		// ViewModelProvider(this) scopes the ViewModel to this fragment. onAttach runs before
		// onActivityCreated, so the field is set before the observer coroutine starts.
		this.favoritesViewModel = new ViewModelProvider(this).get(FavoritesViewModel.class);
	}

	public FavoritesFragment()
	{
		super(fi.branotor.nutritionvalue.R.layout.fragment_favorites, FavoritesBindingInflater.INSTANCE);
	}
}

package app.ui.main;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BindingFragment;
import app.ui.base.CoroutineScopes;
import app.ui.binding.ListBinding;
import app.viewmodel.FavoritesViewModel;

import fi.branotor.nutritionalvalue.view.main.MainActivity;

import j.n.b.n_2;

public final class FavoritesFragment extends BindingFragment<ListBinding>
{
	public FavoritesViewModel favoritesViewModel;

	@Override
	public void onActivityCreated(final Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		final FragmentActivity host = getActivity();
		// The list is set up only when the host is MainActivity. Under any other host the list
		// gets no setup here.
		final MainActivity activity = (MainActivity) (!(host instanceof MainActivity) ? null : host);
		if (activity != null)
		{
			final g.w.a viewBinding = binding;
			j.n.b.i_2.c(viewBinding);
			RecyclerView recyclerView = ((ListBinding) viewBinding).list;
			j.n.b.i_2.d(recyclerView, "binding.rvFavorites");
			// The list starts with an empty list. Items arrive later through
			// FavoritesObserveCoroutine.
			activity.setupRecyclerView(recyclerView, j.j.h_2.e_3);
		}
		h.b.a.a.a.V(CoroutineScopes.mainScope, null, null, new FavoritesObserveCoroutine(this, null), 3, null);
	}

	@Override
	public void onAttach(final Context context)
	{
		j.n.b.i_2.e(context, "context");
		super.onAttach(context);
		this.favoritesViewModel = (FavoritesViewModel) h.b.a.a.a.L(this, n_2.a(FavoritesViewModel.class));
	}

	public FavoritesFragment()
	{
		super(fi.branotor.nutritionvalue.R.layout.fragment_favorites, FavoritesBindingInflater.INSTANCE);
	}
}

package app.ui.main;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.food.model.Food;
import app.ui.base.BindingFragment;
import app.ui.base.CoroutineScopes;
import app.ui.binding.RefreshListBinding;
import app.viewmodel.FavoritesViewModel;
import app.viewmodel.SearchViewModel;
import app.viewmodel.SharedViewModel;

import fi.branotor.nutritionalvalue.view.main.MainActivity;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import j.n.b.n_2;

import java.util.List;
import java.util.Objects;

public final class SearchFragment extends BindingFragment<RefreshListBinding>
{
	public FavoritesViewModel favoritesViewModel;

	/**
	 * Last term passed to performSearch. SearchObserver checks new terms against it, and a pull to
	 * refresh reruns it.
	 */
	public volatile String searchTerm = "";

	/**
	 * Empty until a search fills it. An empty list makes SearchUpdateTask show tvNoSearchResults.
	 */
	public List<Food> results = j.j.h_2.e_3;

	public SearchViewModel searchViewModel;

	public SharedViewModel sharedViewModel;

	/**
	 * Shows the refresh spinner and records s before SearchUpdateCoroutine is handed to
	 * defaultScope. This way a repeat of the same term from SharedViewModel is already filtered by
	 * SearchObserver.
	 */
	public static final void performSearch(final SearchFragment searchFragment, final String s)
	{
		final g.w.a viewBinding = searchFragment.binding;
		j.n.b.i_2.c(viewBinding);
		final SwipeRefreshLayout swipeRefresh = ((RefreshListBinding) viewBinding).swipeRefresh;
		j.n.b.i_2.d(swipeRefresh, "binding.swipeRefresh");
		swipeRefresh.setRefreshing(true);
		searchFragment.searchTerm = s;
		h.b.a.a.a.V(CoroutineScopes.defaultScope, null, null, new SearchUpdateCoroutine(searchFragment, s, null), 3, null);
	}

	/**
	 * The search runs on defaultScope, so view changes are sent to mainScope instead.
	 */
	public static final void updateUI(final SearchFragment searchFragment)
	{
		Objects.requireNonNull(searchFragment);
		h.b.a.a.a.V(CoroutineScopes.mainScope, null, null, new SearchUpdateTask(searchFragment, null), 3, null);
	}

	@Override
	public void onActivityCreated(final Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		final FragmentActivity host = getActivity();
		final MainActivity activity = (MainActivity) (!(host instanceof MainActivity) ? null : host);
		if (activity != null)
		{
			final g.w.a viewBinding = binding;
			j.n.b.i_2.c(viewBinding);
			RecyclerView recyclerView = ((RefreshListBinding) viewBinding).list;
			j.n.b.i_2.d(recyclerView, "binding.rvFoods");
			final int marker = MainActivity.classInitMarker;
			activity.setupRecyclerView(recyclerView, j.j.h_2.e_3);
		}
		final g.w.a viewBinding = binding;
		j.n.b.i_2.c(viewBinding);
		((RefreshListBinding) viewBinding).swipeRefresh.setOnRefreshListener(new SearchRefreshListener(this));
		h.b.a.a.a.V(CoroutineScopes.mainScope, null, null, new SearchObserveCoroutine(this, null), 3, null);
		SharedViewModel sharedViewModel = this.sharedViewModel;
		if (sharedViewModel == null)
		{
			j.n.b.i_2.k("sharedViewModel");
			throw null;
		}
		// The shared term is observed only after the list, refresh listener and observe coroutine
		// are set up, so a delivered term finds them ready.
		sharedViewModel.searchTerm.observe(getViewLifecycleOwner(), new SearchObserver<>(this));
	}

	@Override
	public void onAttach(final Context context)
	{
		j.n.b.i_2.e(context, "context");
		super.onAttach(context);
		this.searchViewModel = (SearchViewModel) h.b.a.a.a.L(this, n_2.a(SearchViewModel.class));
		this.favoritesViewModel = (FavoritesViewModel) h.b.a.a.a.L(this, n_2.a(FavoritesViewModel.class));
		final ViewModel viewModel = new ViewModelProvider(this.requireActivity()).get(SharedViewModel.class);
		j.n.b.i_2.d(viewModel, "ViewModelProvider(requir\u2026redViewModel::class.java)");
		this.sharedViewModel = (SharedViewModel) viewModel;
	}

	public SearchFragment()
	{
		super(fi.branotor.nutritionvalue.R.layout.fragment_search, SearchBindingInflater.INSTANCE);
	}
}

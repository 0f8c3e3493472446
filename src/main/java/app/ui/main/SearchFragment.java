/*
 * Runs food searches and shows their results. A term from SharedViewModel or a pull-to-refresh
 * goes through performSearch, which shows the spinner, records the term and starts
 * SearchUpdateCoroutine on the background scope. updateUI moves rendering back to mainScope, where
 * SearchUpdateTask draws the results. onAttach fetches the ViewModels before onActivityCreated
 * wires up the list, the refresh listener, the observer coroutine and the LiveData observer.
 */
package app.ui.main;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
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

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class SearchFragment extends BindingFragment<RefreshListBinding>
{
	public FavoritesViewModel favoritesViewModel;

	/**
	 * Holds the last term searched and starts empty, so an empty term from SharedViewModel matches
	 * it and starts no search. It is volatile so a write is visible to other threads at once.
	 */
	public volatile String searchTerm = "";

	/**
	 * These are the results SearchUpdateTask renders. Because the list starts empty, a render
	 * before any search shows the no-results label.
	 */
	public List<Food> results = Collections.emptyList();

	public SearchViewModel searchViewModel;

	public SharedViewModel sharedViewModel;

	/**
	 * Shows the refresh spinner and records term before SearchUpdateCoroutine is handed to
	 * defaultScope. This way a repeat of the same term from SharedViewModel is already filtered by
	 * SearchObserver.
	 */
	public static final void performSearch(final SearchFragment searchFragment, final String term)
	{
		final RefreshListBinding viewBinding = searchFragment.binding;
		Intrinsics.checkNotNull(viewBinding);
		final SwipeRefreshLayout swipeRefresh = viewBinding.swipeRefresh;
		Intrinsics.checkNotNullExpressionValue(swipeRefresh, "binding.swipeRefresh");
		swipeRefresh.setRefreshing(true);
		searchFragment.searchTerm = term;
		// The term is passed as an argument, so a later change to searchTerm does not alter this
		// run.
		BuildersKt.launch(CoroutineScopes.defaultScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SearchUpdateCoroutine(searchFragment, term, null));
	}

	public static final void updateUI(final SearchFragment searchFragment)
	{
		Objects.requireNonNull(searchFragment);
		// Launching on mainScope lets any thread call this while the view work still runs on the
		// main thread.
		BuildersKt.launch(CoroutineScopes.mainScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SearchUpdateTask(searchFragment, null));
	}

	@Override
	public void onActivityCreated(final Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		final FragmentActivity host = getActivity();
		final MainActivity activity = (MainActivity) (!(host instanceof MainActivity) ? null : host);
		if (activity != null)
		{
			final RefreshListBinding viewBinding = binding;
			Intrinsics.checkNotNull(viewBinding);
			RecyclerView recyclerView = viewBinding.list;
			Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rvFoods");
			activity.setupRecyclerView(recyclerView, Collections.emptyList());
		}
		final RefreshListBinding viewBinding = binding;
		Intrinsics.checkNotNull(viewBinding);
		viewBinding.swipeRefresh.setOnRefreshListener(new SearchRefreshListener(this));
		// SearchObserveCoroutine runs on the static mainScope, which is not bound to the view
		// lifecycle.
		BuildersKt.launch(CoroutineScopes.mainScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SearchObserveCoroutine(this, null));
		SharedViewModel sharedViewModel = this.sharedViewModel;
		if (sharedViewModel == null)
		{
			Intrinsics.throwUninitializedPropertyAccessException("sharedViewModel");
			throw null;
		}
		// Observing with the view lifecycle owner stops delivery once the view is destroyed.
		// LiveData also delivers its current term when the observer becomes active, and
		// SearchObserver checks that term against searchTerm.
		sharedViewModel.searchTerm.observe(getViewLifecycleOwner(), new SearchObserver(this));
	}

	@Override
	public void onAttach(final Context context)
	{
		Intrinsics.checkNotNullParameter(context, "context");
		super.onAttach(context);
		this.searchViewModel = new ViewModelProvider(this).get(SearchViewModel.class);
		this.favoritesViewModel = new ViewModelProvider(this).get(FavoritesViewModel.class);
		// Scoped to the activity, so other fragments of the same activity get this same
		// SharedViewModel, unlike the two fragment-scoped ViewModels above.
		final SharedViewModel viewModel = new ViewModelProvider(this.requireActivity()).get(SharedViewModel.class);
		Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(requir\u2026redViewModel::class.java)");
		this.sharedViewModel = viewModel;
	}

	public SearchFragment()
	{
		super(fi.branotor.nutritionvalue.R.layout.fragment_search, SearchBindingInflater.INSTANCE);
	}
}

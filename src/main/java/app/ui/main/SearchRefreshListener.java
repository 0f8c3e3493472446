package app.ui.main;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SearchRefreshListener implements SwipeRefreshLayout.h_2
{
	public final SearchFragment fragment;

	public SearchRefreshListener(final SearchFragment fragment)
	{
		this.fragment = fragment;
	}

	/**
	 * Reruns the last term as stored, even when it is empty.
	 */
	@Override
	public final void a()
	{
		final SearchFragment fragment = this.fragment;
		SearchFragment.performSearch(fragment, fragment.searchTerm);
	}
}

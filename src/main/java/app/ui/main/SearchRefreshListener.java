/*
 * Reruns the current search on pull-to-refresh by reusing searchTerm, so with the initial empty
 * term it searches for the empty string.
 */
package app.ui.main;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SearchRefreshListener implements SwipeRefreshLayout.OnRefreshListener
{
	public final SearchFragment fragment;

	public SearchRefreshListener(final SearchFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onRefresh()
	{
		final SearchFragment fragment = this.fragment;
		SearchFragment.performSearch(fragment, fragment.searchTerm);
	}
}

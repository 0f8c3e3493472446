/*
 * Starts a search when SharedViewModel emits a term that differs from the fragment's last one.
 * Example: with last term "egg", "egg" does nothing and "milk" starts a search.
 */
package app.ui.main;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class SearchObserver implements Observer<String>
{
	public final SearchFragment fragment;

	public SearchObserver(final SearchFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onChanged(final String searchTerm)
	{
		if (!Intrinsics.areEqual(this.fragment.searchTerm, searchTerm))
		{
			final SearchFragment fragment = this.fragment;
			Intrinsics.checkNotNullExpressionValue(searchTerm, "searchTerm");
			SearchFragment.performSearch(fragment, searchTerm);
		}
	}
}

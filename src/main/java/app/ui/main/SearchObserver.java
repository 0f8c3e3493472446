package app.ui.main;

import androidx.lifecycle.Observer;

public final class SearchObserver<T> implements Observer<String>
{
	public final SearchFragment fragment;

	public SearchObserver(final SearchFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onChanged(final String o)
	{
		final String searchTerm = (String) o;
		// performSearch runs only past the check against fragment.searchTerm, and performSearch
		// sets that field to each term it searches.
		if (!j.n.b.i_2.a(this.fragment.searchTerm, searchTerm))
		{
			final SearchFragment fragment = this.fragment;
			j.n.b.i_2.d(searchTerm, "searchTerm");
			SearchFragment.performSearch(fragment, searchTerm);
		}
	}
}

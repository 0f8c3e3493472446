package app.ui.main;

import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.food.model.Food;
import app.viewmodel.FavoritesAddCoroutine;
import app.viewmodel.FavoritesDeleteCoroutine;
import app.viewmodel.FavoritesViewModel;

import f.a.e0;

import fi.branotor.nutritionalvalue.view.main.MainActivity;

import j.n.a.p;

import java.util.Objects;

/**
 * Toggles a food's favorite flag, starts the matching add or delete coroutine on the view model,
 * shows a toast and notifies the adapter about the row at position.
 */
public final class FavoriteToggleHandler extends j.n.b.j_2 implements p<Food, Integer, j.i_2>
{
	public final MainActivity activity;

	public final RecyclerView recyclerView;

	public FavoriteToggleHandler(final MainActivity activity, final RecyclerView recyclerView)
	{
		super(2);
		this.activity = activity;
		this.recyclerView = recyclerView;
	}

	@Override
	public Object e(final Object foodArg, final Object positionArg)
	{
		final Food food = (Food) foodArg;
		final int position = ((Number) positionArg).intValue();
		j.n.b.i_2.e(food, "food");
		final MainActivity activity = this.activity;
		final int marker = MainActivity.classInitMarker;
		Objects.requireNonNull(activity);
		// favorite keeps the old value to choose delete or add. The field itself is flipped first,
		// so the row refreshed below already reflects the new state.
		final boolean favorite = food.favorite;
		food.favorite = !favorite;
		String str;
		if (favorite)
		{
			final FavoritesViewModel u = activity.favoritesViewModel;
			// Throws when favoritesViewModel was never set. By then food.favorite has already been
			// flipped.
			if (u == null)
			{
				j.n.b.i_2.k("favoritesViewModel");
				throw null;
			}
			j.n.b.i_2.e(food, "favorite");
			h.b.a.a.a.V(g.h.b.e.C(u), e0.b_3, null, new FavoritesDeleteCoroutine(u, food, null), 2, null);
			final StringBuilder builder = h.a.a.a.a.g("Removed ");
			builder.append(food.name);
			builder.append(" from your favorites.");
			str = builder.toString();
		}
		else
		{
			final FavoritesViewModel u2 = activity.favoritesViewModel;
			if (u2 == null)
			{
				j.n.b.i_2.k("favoritesViewModel");
				throw null;
			}
			j.n.b.i_2.e(food, "favorite");
			h.b.a.a.a.V(g.h.b.e.C(u2), e0.b_3, null, new FavoritesAddCoroutine(u2, food, null), 2, null);
			final StringBuilder builder = h.a.a.a.a.g("Added ");
			builder.append(food.name);
			builder.append(" as a new favorite of yours!");
			str = builder.toString();
		}
		j.n.b.i_2.e(activity, "$this$toast");
		j.n.b.i_2.e(str, "msg");
		// Duration 0 is Toast.LENGTH_SHORT.
		Toast.makeText(activity, str, 0).show();
		final RecyclerView recyclerView = this.recyclerView;
		final RecyclerView.Adapter adapter = recyclerView.getAdapter();
		if (adapter != null)
		{
			adapter.notifyItemRangeChanged(position, 1);
		}
		return j.i_2.a;
	}
}

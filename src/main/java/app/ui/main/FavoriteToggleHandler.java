/*
 * Toggles a food's favorite flag when its row control is used. It flips the flag on the Food
 * object itself, launches an add or delete coroutine on the activity's FavoritesViewModel, shows a
 * toast and asks the list adapter to redraw that one row. The database work runs on the IO
 * dispatcher in the ViewModel's scope and launch returns at once, so the toast and the redraw
 * happen before that work finishes.
 */
package app.ui.main;

import android.widget.Toast;

import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;

import app.food.model.Food;
import app.viewmodel.FavoritesAddCoroutine;
import app.viewmodel.FavoritesDeleteCoroutine;
import app.viewmodel.FavoritesViewModel;

import fi.branotor.nutritionalvalue.view.main.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.Objects;

public final class FavoriteToggleHandler extends Lambda<Unit> implements Function2<Food, Integer, Unit>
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
	public Unit invoke(final Food food, final Integer position)
	{
		Intrinsics.checkNotNullParameter(food, "food");
		final MainActivity activity = this.activity;
		Objects.requireNonNull(activity);
		// The old value picks the branch, and flipping it before the launch lets the row redraw
		// with the new state. Example: favorite true becomes false, and a delete coroutine is
		// launched with the message "Removed <name> from your favorites."
		final boolean favorite = food.favorite;
		food.favorite = !favorite;
		String message;
		if (favorite)
		{
			final FavoritesViewModel viewModel = activity.favoritesViewModel;
			// If MainActivity's favoritesViewModel is still unset, this throws instead of
			// launching.
			if (viewModel == null)
			{
				Intrinsics.throwUninitializedPropertyAccessException("favoritesViewModel");
				throw null;
			}
			BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new FavoritesDeleteCoroutine(viewModel, food, null));
			final StringBuilder builder = new StringBuilder("Removed ");
			builder.append(food.name);
			builder.append(" from your favorites.");
			message = builder.toString();
		}
		else
		{
			final FavoritesViewModel viewModel = activity.favoritesViewModel;
			if (viewModel == null)
			{
				Intrinsics.throwUninitializedPropertyAccessException("favoritesViewModel");
				throw null;
			}
			BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new FavoritesAddCoroutine(viewModel, food, null));
			final StringBuilder builder = new StringBuilder("Added ");
			builder.append(food.name);
			builder.append(" as a new favorite of yours!");
			message = builder.toString();
		}
		Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
		final RecyclerView recyclerView = this.recyclerView;
		final RecyclerView.Adapter adapter = recyclerView.getAdapter();
		if (adapter != null)
		{
			// Only the toggled row is rebound. The position is unboxed here, so a null position
			// throws NullPointerException, and a missing adapter skips the redraw.
			adapter.notifyItemChanged(position);
		}
		return Unit.INSTANCE;
	}
}

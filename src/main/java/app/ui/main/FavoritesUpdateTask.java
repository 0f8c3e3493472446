/*
 * Applies one favorites change to the screen on the main thread. It sets the visibility of the
 * no-favorites label, then replaces the FoodAdapter's items with newItems and redraws the whole
 * list. The task reaches the views through holder.outer.fragment.binding, so that binding must be
 * non-null when it runs. create copies the three captured values into a fresh task for each start,
 * and the coroutine machinery then runs invokeSuspend.
 */
package app.ui.main;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ListBinding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import java.util.List;

@DebugMetadata(c = "fi.branotor.nutritionalvalue.view.main.FavoritesFragment$observeFavorites$1$1$1$1", f = "FavoritesFragment.kt", l = {}, m = "invokeSuspend")
public final class FavoritesUpdateTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object>
{
	// Decides the label: an empty oldItems shows tvNoFavorites, and any other size hides it.
	public final List oldItems;

	public final FavoritesObserveCoroutineHolder holder;

	// The list handed to the adapter as its new contents.
	public final List newItems;

	// completion is the continuation resumed when the body returns. The arity 2 matches the
	// (scope, continuation) pair.
	public FavoritesUpdateTask(final List oldItems, final Continuation completion, final FavoritesObserveCoroutineHolder holder, final List newItems)
	{
		super(2, completion);
		this.oldItems = oldItems;
		this.holder = holder;
		this.newItems = newItems;
	}

	// Performs the same update as invokeSuspend directly and returns Unit.INSTANCE without building
	// a new task.
	@Override
	public final Object invoke(final CoroutineScope scope, final Continuation<? super Unit> completion)
	{
		Intrinsics.checkNotNullParameter(completion, "completion");
		TextView text;
		int visibility;
		// Intrinsics.checkNotNull throws if the fragment's binding is null when the task runs.
		if (oldItems.isEmpty())
		{
			final ListBinding viewBinding = holder.outer.fragment.binding;
			Intrinsics.checkNotNull(viewBinding);
			text = viewBinding.text;
			Intrinsics.checkNotNullExpressionValue(text, "binding.tvNoFavorites");
			visibility = View.VISIBLE;
		}
		else
		{
			final ListBinding viewBinding = holder.outer.fragment.binding;
			Intrinsics.checkNotNull(viewBinding);
			text = viewBinding.text;
			Intrinsics.checkNotNullExpressionValue(text, "binding.tvNoFavorites");
			visibility = View.GONE;
		}
		text.setVisibility(visibility);
		final ListBinding viewBinding = holder.outer.fragment.binding;
		Intrinsics.checkNotNull(viewBinding);
		final RecyclerView list = viewBinding.list;
		Intrinsics.checkNotNullExpressionValue(list, "binding.rvFavorites");
		final RecyclerView.Adapter adapter = list.getAdapter();
		// A missing adapter or one that is not a FoodAdapter is skipped without error, but the
		// label visibility has already been set by then.
		final FoodAdapter foodAdapter = (FoodAdapter) (!(adapter instanceof FoodAdapter) ? null : adapter);
		if (foodAdapter != null)
		{
			Intrinsics.checkNotNullParameter(newItems, "newItems");
			foodAdapter.items = newItems;
			// notifyDataSetChanged rebinds every row, because no per-item difference is computed.
			foodAdapter.notifyDataSetChanged();
		}
		return Unit.INSTANCE;
	}

	// Body run when the task resumes. It mirrors invoke step for step, so both must be kept in sync.
	@Override
	public final Object invokeSuspend(final Object result)
	{
		// Rethrows any failure passed in on resume before touching a view.
		ResultKt.throwOnFailure(result);
		TextView text;
		int visibility;
		if (oldItems.isEmpty())
		{
			final ListBinding viewBinding = holder.outer.fragment.binding;
			Intrinsics.checkNotNull(viewBinding);
			text = viewBinding.text;
			Intrinsics.checkNotNullExpressionValue(text, "binding.tvNoFavorites");
			visibility = View.VISIBLE;
		}
		else
		{
			final ListBinding viewBinding = holder.outer.fragment.binding;
			Intrinsics.checkNotNull(viewBinding);
			text = viewBinding.text;
			Intrinsics.checkNotNullExpressionValue(text, "binding.tvNoFavorites");
			visibility = View.GONE;
		}
		text.setVisibility(visibility);
		final ListBinding viewBinding = holder.outer.fragment.binding;
		Intrinsics.checkNotNull(viewBinding);
		final RecyclerView list = viewBinding.list;
		Intrinsics.checkNotNullExpressionValue(list, "binding.rvFavorites");
		final RecyclerView.Adapter adapter = list.getAdapter();
		final FoodAdapter foodAdapter = (FoodAdapter) (!(adapter instanceof FoodAdapter) ? null : adapter);
		if (foodAdapter != null)
		{
			Intrinsics.checkNotNullParameter(newItems, "newItems");
			foodAdapter.items = newItems;
			foodAdapter.notifyDataSetChanged();
		}
		return Unit.INSTANCE;
	}

	@Override
	public final Continuation<Unit> create(final Object value, final Continuation<?> completion)
	{
		Intrinsics.checkNotNullParameter(completion, "completion");
		// A new instance for each start keeps each run's captured lists separate. The value
		// argument is ignored.
		return (Continuation<Unit>) (Continuation) new FavoritesUpdateTask(oldItems, completion, holder, newItems);
	}
}

package app.ui.main;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ListBinding;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import j.n.a.p;

import java.util.List;

/**
 * UI update for one favorites emission. tvNoFavorites follows whether oldItems is empty, while the
 * adapter receives newItems.
 */
@j.l.j.a.e(c = "fi.branotor.nutritionalvalue.view.main.FavoritesFragment$observeFavorites$1$1$1$1", f = "FavoritesFragment.kt", l = {}, m = "invokeSuspend")
public final class FavoritesUpdateTask extends SuspendLambda implements p<CoroutineScope, Continuation<? super Unit>, Object>
{
	public final List oldItems;

	public final FavoritesObserveCoroutineHolder holder;

	public final List newItems;

	public FavoritesUpdateTask(final List oldItems, final Continuation completion, final FavoritesObserveCoroutineHolder holder, final List newItems)
	{
		super(2, completion);
		this.oldItems = oldItems;
		this.holder = holder;
		this.newItems = newItems;
	}

	// Performs the same update as invokeSuspend directly and returns j.i_2.a without building a new task.
	@Override
	public final Object e(final Object scope, final Object completionArg)
	{
		final Continuation completion = (Continuation) completionArg;
		j.n.b.i_2.e(completion, "completion");
		final List oldItems = this.oldItems;
		final FavoritesObserveCoroutineHolder holder = this.holder;
		final List newItems = this.newItems;
		completion.getContext();
		final j.i_2 instance = j.i_2.a;
		final j.l.i.a suspended = j.l.i.a.COROUTINE_SUSPENDED;
		h.b.a.a.a.z0(instance);
		TextView text;
		int visibility;
		// 0 = VISIBLE, 8 = GONE
		if (oldItems.isEmpty())
		{
			final g.w.a viewBinding = holder.outer.fragment.binding;
			j.n.b.i_2.c(viewBinding);
			text = ((ListBinding) viewBinding).text;
			j.n.b.i_2.d(text, "binding.tvNoFavorites");
			visibility = 0;
		}
		else
		{
			final g.w.a viewBinding = holder.outer.fragment.binding;
			j.n.b.i_2.c(viewBinding);
			text = ((ListBinding) viewBinding).text;
			j.n.b.i_2.d(text, "binding.tvNoFavorites");
			visibility = 8;
		}
		text.setVisibility(visibility);
		final g.w.a viewBinding = holder.outer.fragment.binding;
		j.n.b.i_2.c(viewBinding);
		final RecyclerView list = ((ListBinding) viewBinding).list;
		j.n.b.i_2.d(list, "binding.rvFavorites");
		final RecyclerView.Adapter adapter = list.getAdapter();
		// Only a FoodAdapter is updated. Any other adapter, or none, leaves the list contents
		// unchanged, though the text visibility is still set.
		final FoodAdapter foodAdapter = (FoodAdapter) (!(adapter instanceof FoodAdapter) ? null : adapter);
		if (foodAdapter != null)
		{
			j.n.b.i_2.e(newItems, "newItems");
			// The list is stored by reference, not copied.
			foodAdapter.items = newItems;
			foodAdapter.notifyDataSetChanged();
		}
		return instance;
	}

	// Body run when the task resumes. It mirrors e step for step, so both must be kept in sync.
	@Override
	public final Object invokeSuspend(final Object result)
	{
		final j.l.i.a suspended = j.l.i.a.COROUTINE_SUSPENDED;
		h.b.a.a.a.z0(result);
		TextView text;
		int visibility;
		if (oldItems.isEmpty())
		{
			final g.w.a viewBinding = holder.outer.fragment.binding;
			j.n.b.i_2.c(viewBinding);
			text = ((ListBinding) viewBinding).text;
			j.n.b.i_2.d(text, "binding.tvNoFavorites");
			visibility = 0;
		}
		else
		{
			final g.w.a viewBinding = holder.outer.fragment.binding;
			j.n.b.i_2.c(viewBinding);
			text = ((ListBinding) viewBinding).text;
			j.n.b.i_2.d(text, "binding.tvNoFavorites");
			visibility = 8;
		}
		text.setVisibility(visibility);
		final g.w.a viewBinding = holder.outer.fragment.binding;
		j.n.b.i_2.c(viewBinding);
		final RecyclerView list = ((ListBinding) viewBinding).list;
		j.n.b.i_2.d(list, "binding.rvFavorites");
		final RecyclerView.Adapter adapter = list.getAdapter();
		final FoodAdapter foodAdapter = (FoodAdapter) (!(adapter instanceof FoodAdapter) ? null : adapter);
		if (foodAdapter != null)
		{
			final List newItems = this.newItems;
			j.n.b.i_2.e(newItems, "newItems");
			foodAdapter.items = newItems;
			foodAdapter.notifyDataSetChanged();
		}
		return j.i_2.a;
	}

	@Override
	public final Continuation<Unit> create(final Object value, final Continuation<?> completion)
	{
		j.n.b.i_2.e(completion, "completion");
		// Each start gets a fresh task bound to the same lists and holder.
		return (Continuation<Unit>) (Continuation) new FavoritesUpdateTask(oldItems, completion, holder, newItems);
	}
}

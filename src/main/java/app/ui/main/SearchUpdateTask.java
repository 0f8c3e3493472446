package app.ui.main;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.food.model.Food;
import app.ui.binding.RefreshListBinding;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import j.n.a.p;

import java.util.List;

/**
 * Refreshes the search screen from fragment.results. It toggles tvNoSearchResults and hands the
 * list to the FoodAdapter.
 */
@j.l.j.a.e(c = "fi.branotor.nutritionalvalue.view.main.SearchFragment$updateUI$1", f = "SearchFragment.kt", l = {}, m = "invokeSuspend")
public final class SearchUpdateTask extends SuspendLambda implements p<CoroutineScope, Continuation<? super Unit>, Object>
{
	public final SearchFragment fragment;

	public SearchUpdateTask(final SearchFragment fragment, final Continuation completion)
	{
		super(2, completion);
		this.fragment = fragment;
	}

	// Performs the same update as invokeSuspend directly and returns j.i_2.a without building a new task.
	@Override
	public final Object e(final Object scope, final Object completionArg)
	{
		final Continuation completion = (Continuation) completionArg;
		j.n.b.i_2.e(completion, "completion");
		final SearchFragment fragment = this.fragment;
		completion.getContext();
		final j.i_2 instance = j.i_2.a;
		final j.l.i.a suspended = j.l.i.a.COROUTINE_SUSPENDED;
		h.b.a.a.a.z0(instance);
		TextView text;
		int visibility;
		// 0 = VISIBLE, 8 = GONE
		if (fragment.results.isEmpty())
		{
			final g.w.a viewBinding = fragment.binding;
			j.n.b.i_2.c(viewBinding);
			text = ((RefreshListBinding) viewBinding).text;
			j.n.b.i_2.d(text, "binding.tvNoSearchResults");
			visibility = 0;
		}
		else
		{
			final g.w.a viewBinding = fragment.binding;
			j.n.b.i_2.c(viewBinding);
			text = ((RefreshListBinding) viewBinding).text;
			j.n.b.i_2.d(text, "binding.tvNoSearchResults");
			visibility = 8;
		}
		text.setVisibility(visibility);
		final g.w.a viewBinding = fragment.binding;
		j.n.b.i_2.c(viewBinding);
		final RecyclerView list = ((RefreshListBinding) viewBinding).list;
		j.n.b.i_2.d(list, "binding.rvFoods");
		final RecyclerView.Adapter adapter = list.getAdapter();
		// Only a FoodAdapter receives results. Any other adapter, or none, leaves the list
		// unchanged, though the text visibility is still set.
		final FoodAdapter foodAdapter = (FoodAdapter) (!(adapter instanceof FoodAdapter) ? null : adapter);
		if (foodAdapter != null)
		{
			// results is read when the task runs, not when it is created, so it shows whatever the
			// fragment holds at that moment.
			final List<Food> results = fragment.results;
			j.n.b.i_2.e(results, "newItems");
			foodAdapter.items = results;
			foodAdapter.notifyDataSetChanged();
		}
		return instance;
	}

	// Body run when the task resumes. It mirrors e step for step, so both must be kept in sync.
	@Override
	public final Object invokeSuspend(final Object o)
	{
		final j.l.i.a suspended = j.l.i.a.COROUTINE_SUSPENDED;
		h.b.a.a.a.z0(o);
		TextView text;
		int visibility;
		if (fragment.results.isEmpty())
		{
			final g.w.a viewBinding = fragment.binding;
			j.n.b.i_2.c(viewBinding);
			text = ((RefreshListBinding) viewBinding).text;
			j.n.b.i_2.d(text, "binding.tvNoSearchResults");
			visibility = 0;
		}
		else
		{
			final g.w.a viewBinding = fragment.binding;
			j.n.b.i_2.c(viewBinding);
			text = ((RefreshListBinding) viewBinding).text;
			j.n.b.i_2.d(text, "binding.tvNoSearchResults");
			visibility = 8;
		}
		text.setVisibility(visibility);
		final g.w.a viewBinding = fragment.binding;
		j.n.b.i_2.c(viewBinding);
		final RecyclerView list = ((RefreshListBinding) viewBinding).list;
		j.n.b.i_2.d(list, "binding.rvFoods");
		final RecyclerView.Adapter adapter = list.getAdapter();
		final FoodAdapter foodAdapter = (FoodAdapter) (!(adapter instanceof FoodAdapter) ? null : adapter);
		if (foodAdapter != null)
		{
			final List<Food> results = fragment.results;
			j.n.b.i_2.e(results, "newItems");
			foodAdapter.items = results;
			foodAdapter.notifyDataSetChanged();
		}
		return j.i_2.a;
	}

	@Override
	public final Continuation<Unit> create(final Object value, final Continuation<?> completion)
	{
		j.n.b.i_2.e(completion, "completion");
		return (Continuation<Unit>) (Continuation) new SearchUpdateTask(this.fragment, completion);
	}
}

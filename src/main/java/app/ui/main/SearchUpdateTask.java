/*
 * Renders the fragment's current results on the main thread. It shows tvNoSearchResults when
 * results is empty and hides it otherwise, then gives the list to the FoodAdapter and redraws
 * every row. It reads fragment.results when it runs rather than at launch, so it draws whichever
 * list was set last before that point. SearchFragment.updateUI launches it on mainScope.
 */
package app.ui.main;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.food.model.Food;
import app.ui.binding.RefreshListBinding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import java.util.List;

@DebugMetadata(c = "fi.branotor.nutritionalvalue.view.main.SearchFragment$updateUI$1", f = "SearchFragment.kt", l = {}, m = "invokeSuspend")
public final class SearchUpdateTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object>
{
	public final SearchFragment fragment;

	// completion is the continuation resumed after the body returns.
	public SearchUpdateTask(final SearchFragment fragment, final Continuation completion)
	{
		super(2, completion);
		this.fragment = fragment;
	}

	// Performs the same update as invokeSuspend directly and returns Unit.INSTANCE without building
	// a new task.
	@Override
	public final Object invoke(final CoroutineScope scope, final Continuation<? super Unit> completion)
	{
		Intrinsics.checkNotNullParameter(completion, "completion");
		TextView text;
		int visibility;
		// Example: a results list of size 0 gives VISIBLE, and a list of size 3 gives GONE.
		if (fragment.results.isEmpty())
		{
			// Throws if the fragment's binding is null when the task runs.
			final RefreshListBinding viewBinding = fragment.binding;
			Intrinsics.checkNotNull(viewBinding);
			text = viewBinding.text;
			Intrinsics.checkNotNullExpressionValue(text, "binding.tvNoSearchResults");
			visibility = View.VISIBLE;
		}
		else
		{
			final RefreshListBinding viewBinding = fragment.binding;
			Intrinsics.checkNotNull(viewBinding);
			text = viewBinding.text;
			Intrinsics.checkNotNullExpressionValue(text, "binding.tvNoSearchResults");
			visibility = View.GONE;
		}
		text.setVisibility(visibility);
		final RefreshListBinding viewBinding = fragment.binding;
		Intrinsics.checkNotNull(viewBinding);
		final RecyclerView list = viewBinding.list;
		Intrinsics.checkNotNullExpressionValue(list, "binding.rvFoods");
		final RecyclerView.Adapter adapter = list.getAdapter();
		// Without a FoodAdapter the items are not replaced, though the label has already been
		// updated.
		final FoodAdapter foodAdapter = (FoodAdapter) (!(adapter instanceof FoodAdapter) ? null : adapter);
		if (foodAdapter != null)
		{
			final List<Food> results = fragment.results;
			Intrinsics.checkNotNullParameter(results, "newItems");
			// The field is assigned the fragment's own list object, so the adapter and the
			// fragment refer to the same list.
			foodAdapter.items = results;
			foodAdapter.notifyDataSetChanged();
		}
		return Unit.INSTANCE;
	}

	// Body run when the task resumes. It mirrors invoke step for step, so both must be kept in sync.
	@Override
	public final Object invokeSuspend(final Object result)
	{
		// Rethrows any failure passed in on resume before a view is touched.
		ResultKt.throwOnFailure(result);
		TextView text;
		int visibility;
		if (fragment.results.isEmpty())
		{
			final RefreshListBinding viewBinding = fragment.binding;
			Intrinsics.checkNotNull(viewBinding);
			text = viewBinding.text;
			Intrinsics.checkNotNullExpressionValue(text, "binding.tvNoSearchResults");
			visibility = View.VISIBLE;
		}
		else
		{
			final RefreshListBinding viewBinding = fragment.binding;
			Intrinsics.checkNotNull(viewBinding);
			text = viewBinding.text;
			Intrinsics.checkNotNullExpressionValue(text, "binding.tvNoSearchResults");
			visibility = View.GONE;
		}
		text.setVisibility(visibility);
		final RefreshListBinding viewBinding = fragment.binding;
		Intrinsics.checkNotNull(viewBinding);
		final RecyclerView list = viewBinding.list;
		Intrinsics.checkNotNullExpressionValue(list, "binding.rvFoods");
		final RecyclerView.Adapter adapter = list.getAdapter();
		final FoodAdapter foodAdapter = (FoodAdapter) (!(adapter instanceof FoodAdapter) ? null : adapter);
		if (foodAdapter != null)
		{
			final List<Food> results = fragment.results;
			Intrinsics.checkNotNullParameter(results, "newItems");
			foodAdapter.items = results;
			foodAdapter.notifyDataSetChanged();
		}
		return Unit.INSTANCE;
	}

	@Override
	public final Continuation<Unit> create(final Object value, final Continuation<?> completion)
	{
		Intrinsics.checkNotNullParameter(completion, "completion");
		// The value argument is unused, and each start gets its own task bound to the same
		// fragment.
		return (Continuation<Unit>) (Continuation) new SearchUpdateTask(this.fragment, completion);
	}
}

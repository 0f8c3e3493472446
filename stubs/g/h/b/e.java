package g.h.b;

import android.database.Cursor;

import androidx.lifecycle.ViewModel;

import java.util.Map;
import java.util.WeakHashMap;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * Stand-in for a shrunk class of Room's CursorUtil and lifecycle's ViewModelKt.
 */
public final class e
{
	private static final Map<ViewModel, CoroutineScope> scopes = new WeakHashMap<>();

	/** CursorUtil.getColumnIndexOrThrow */
	public static int v(final Cursor cursor, final String name)
	{
		return cursor.getColumnIndexOrThrow(name);
	}

	/** ViewModelKt.getViewModelScope: one scope per view model, on the main thread. */
	public static synchronized CoroutineScope C(final ViewModel viewModel)
	{
		return scopes.computeIfAbsent(viewModel, model -> CoroutineScopeKt.CoroutineScope(
				SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain().getImmediate())));
	}
}

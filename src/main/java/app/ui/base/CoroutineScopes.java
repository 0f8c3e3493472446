/*
 * Holds static coroutine scopes shared by the UI: mainScope runs work on the main thread and
 * defaultScope runs it on the default background pool.
 */
package app.ui.base;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

public final class CoroutineScopes
{
	// Main dispatcher combined with a job
	public static final CoroutineContext mainContext = Dispatchers.getMain().plus(JobKt.Job(null));

	public static final CoroutineScope mainScope = CoroutineScopeKt.CoroutineScope(mainContext);

	public static final CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();

	/**
	 * defaultScope has no Job of its own, so CoroutineScope adds one. Nothing here cancels either
	 * scope.
	 */
	public static final CoroutineScope defaultScope = CoroutineScopeKt.CoroutineScope(defaultDispatcher);
}

package app.ui.base;

import f.a.a.n_2;
import f.a.e0;
import f.a.j1;
import f.a.v;
import f.a.x;

import j.l.f_2;

public final class CoroutineScopes
{
	// Main dispatcher combined with a job
	public static final f_2 mainContext = n_2.b.plus(new j1(null));

	/**
	 * Both scopes are static and shared, so every caller of mainScope shares the one job in
	 * mainContext.
	 */
	public static final x mainScope = h.b.a.a.a.a(mainContext);

	public static final v defaultDispatcher = e0.a;

	public static final x defaultScope = h.b.a.a.a.a(defaultDispatcher);
}

package f.a;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * Stand-in for kotlinx.coroutines.Dispatchers under its shrunk name: a is Default, b_3 is IO.
 */
public final class e0
{
	public static final CoroutineDispatcher a = Dispatchers.getDefault();

	public static final CoroutineDispatcher b_3 = Dispatchers.getIO();
}

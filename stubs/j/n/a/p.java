package j.n.a;

import kotlin.jvm.functions.Function2;

/**
 * Stand-in for kotlin.jvm.functions.Function2 under its shrunk name: e(x, y) is invoke(x, y).
 */
public interface p<P1, P2, R> extends Function2<P1, P2, R>
{
	Object e(Object first, Object second);

	@Override
	@SuppressWarnings("unchecked")
	default R invoke(final P1 first, final P2 second)
	{
		return (R) e(first, second);
	}
}

package j.n.a;

import kotlin.jvm.functions.Function3;

/**
 * Stand-in for kotlin.jvm.functions.Function3 under its shrunk name: b(x, y, z) is invoke(x, y, z).
 */
public interface q<P1, P2, P3, R> extends Function3<P1, P2, P3, R>
{
	Object b(Object first, Object second, Object third);

	@Override
	@SuppressWarnings("unchecked")
	default R invoke(final P1 first, final P2 second, final P3 third)
	{
		return (R) b(first, second, third);
	}
}

package j.n.a;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for kotlin.jvm.functions.Function1 under its shrunk name: f(x) is invoke(x).
 */
public interface l_2<P, R> extends Function1<P, R>
{
	Object f(Object value);

	@Override
	@SuppressWarnings("unchecked")
	default R invoke(final P value)
	{
		return (R) f(value);
	}
}

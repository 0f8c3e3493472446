package j.n.b;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stand-in for kotlin.jvm.internal.Intrinsics under its shrunk name; each call hands on.
 */
public final class i_2
{
	public static boolean a(final Object first, final Object second)
	{
		return Intrinsics.areEqual(first, second);
	}

	public static void c(final Object value)
	{
		Intrinsics.checkNotNull(value);
	}

	public static void d(final Object value, final String expression)
	{
		Intrinsics.checkNotNullExpressionValue(value, expression);
	}

	public static void e(final Object value, final String parameter)
	{
		Intrinsics.checkNotNullParameter(value, parameter);
	}

	public static void k(final String property)
	{
		Intrinsics.throwUninitializedPropertyAccessException(property);
	}
}

package j.n.b;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Stand-in for kotlin.jvm.internal.Reflection under its shrunk name.
 */
public final class n_2
{
	public static KClass a(final Class type)
	{
		return Reflection.getOrCreateKotlinClass(type);
	}
}

package h.b.a.a;

import com.squareup.moshi.Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Stand-in for Moshi's Types.newParameterizedType under a shrunk class name.
 */
public final class ParameterizedTypes
{
	public static ParameterizedType newParameterizedType(final Type raw, final Type... arguments)
	{
		return Types.newParameterizedType(raw, arguments);
	}
}

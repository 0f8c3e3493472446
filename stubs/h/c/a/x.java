package h.c.a;

import com.squareup.moshi.Moshi;

import java.lang.reflect.Type;

/**
 * Stand-in for com.squareup.moshi.Moshi under its shrunk name; hands on to the real Moshi.
 */
public final class x
{
	/** Stand-in for Moshi.Builder. */
	public static final class a
	{
		public final Moshi.Builder builder = new Moshi.Builder();
	}

	public final Moshi moshi;

	public x(final a builder)
	{
		this.moshi = builder.builder.build();
	}

	/** Moshi.adapter(type) */
	public <T> l_2<T> b(final Type type)
	{
		return new l_2<>(moshi.adapter(type));
	}
}

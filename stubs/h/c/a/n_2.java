package h.c.a;

/**
 * Stand-in for com.squareup.moshi.JsonDataException (a final class) under its shrunk name.
 */
public final class n_2 extends RuntimeException
{
	public n_2(final String message)
	{
		super(message);
	}
}

package h.c.a;

import com.squareup.moshi.JsonReader;

import java.io.IOException;

/**
 * Stand-in for com.squareup.moshi.JsonReader under its shrunk name: E() is peek().
 */
public class q
{
	/** Stand-in for JsonReader.Token. */
	public enum b
	{
		BEGIN_ARRAY, END_ARRAY, BEGIN_OBJECT, END_OBJECT, NAME, STRING, NUMBER, BOOLEAN, NULL, END_DOCUMENT
	}

	public final JsonReader reader;

	public q(final JsonReader reader)
	{
		this.reader = reader;
	}

	/** peek; a malformed document throws its IOException unchanged. */
	public b E()
	{
		try
		{
			return b.valueOf(reader.peek().name());
		}
		catch (IOException exception)
		{
			throw q.<RuntimeException>rethrow(exception);
		}
	}

	@SuppressWarnings("unchecked")
	static <E extends Throwable> E rethrow(final Throwable thrown) throws E
	{
		throw (E) thrown;
	}
}

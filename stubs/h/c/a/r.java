package h.c.a;

import com.squareup.moshi.JsonReader;

/**
 * Stand-in for JsonReader.of(buffer) under its shrunk name.
 */
public final class r extends q
{
	public r(final l.e buffer)
	{
		super(JsonReader.of(buffer.buffer));
	}
}

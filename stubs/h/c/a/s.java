package h.c.a;

import com.squareup.moshi.JsonWriter;

/**
 * Stand-in for JsonWriter.of(buffer) under its shrunk name.
 */
public final class s
{
	public final JsonWriter writer;

	public s(final l.e buffer)
	{
		this.writer = JsonWriter.of(buffer.buffer);
	}
}

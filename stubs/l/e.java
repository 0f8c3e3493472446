package l;

import okio.Buffer;

/**
 * Stand-in for okio.Buffer (a final class) under its shrunk name: j0 is writeUtf8, V readUtf8.
 */
public final class e
{
	public final Buffer buffer = new Buffer();

	public e j0(final String text)
	{
		buffer.writeUtf8(text);
		return this;
	}

	public String V()
	{
		return buffer.readUtf8();
	}
}

package j;

/**
 * Stand-in for kotlin.Pair under its shrunk name: e is the first value, f the second.
 */
public final class d<A, B>
{
	public final A e;

	public final B f;

	public d(final A e, final B f)
	{
		this.e = e;
		this.f = f;
	}
}

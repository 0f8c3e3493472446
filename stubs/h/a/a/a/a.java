package h.a.a.a;

/**
 * Stand-in for a shrunk string helper: g(s) is new StringBuilder(s).
 */
public final class a
{
	public static StringBuilder g(final String start)
	{
		return new StringBuilder(start);
	}
}

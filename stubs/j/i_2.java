package j;

/**
 * Stand-in for kotlin.Unit under its shrunk name: the single value that a call with no result
 * gives back.
 */
public final class i_2
{
	public static final i_2 a = new i_2();

	private i_2()
	{
	}
}

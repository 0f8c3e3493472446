package g.h.b;

import android.database.Cursor;

/**
 * Stand-in for Room's CursorUtil under a shrunk class name.
 */
public final class e
{
	/** CursorUtil.getColumnIndexOrThrow */
	public static int v(final Cursor cursor, final String name)
	{
		return cursor.getColumnIndexOrThrow(name);
	}
}

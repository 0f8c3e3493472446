package g.p.s;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.context.j_2;
import app.context.l_2;

/**
 * Stand-in for Room's DBUtil under its shrunk name: a(db, query, maybeCopy, signal) runs the query.
 */
public final class b
{
	public static Cursor a(final j_2 db, final l_2 query, final boolean maybeCopy, final CancellationSignal signal)
	{
		return query.query(db, signal);
	}
}

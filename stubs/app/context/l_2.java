package app.context;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteProgram;
import android.os.CancellationSignal;

import java.util.Arrays;

/**
 * Stand-in for Room's RoomSQLiteQuery under its shrunk name: d acquires a query with n arguments,
 * j binds null, l binds a string, o releases the bound values.
 */
public final class l_2
{
	public final String sql;

	private final String[] arguments;

	private l_2(final String sql, final int count)
	{
		this.sql = sql;
		this.arguments = new String[count];
	}

	public static l_2 d(final String sql, final int count)
	{
		return new l_2(sql, count);
	}

	public void j(final int index)
	{
		arguments[index - 1] = null;
	}

	public void l(final int index, final String value)
	{
		arguments[index - 1] = value;
	}

	public void o()
	{
		Arrays.fill(arguments, null);
	}

	void bindTo(final SQLiteProgram program)
	{
		for (int index = 1; index <= arguments.length; index++)
		{
			if (arguments[index - 1] == null)
			{
				program.bindNull(index);
			}
			else
			{
				program.bindString(index, arguments[index - 1]);
			}
		}
	}

	/** DBUtil.query: the query's rows as a Cursor. */
	public Cursor query(final j_2 db, final CancellationSignal signal)
	{
		return db.getDatabase().rawQueryWithFactory((database, driver, table, program) -> {
			bindTo(program);
			return new SQLiteCursor(driver, table, program);
		}, sql, null, null, signal);
	}
}

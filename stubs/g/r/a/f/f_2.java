package g.r.a.f;

import android.database.sqlite.SQLiteProgram;
import android.database.sqlite.SQLiteStatement;

/**
 * Stand-in for Room's compiled statement under its shrunk name: e is the program it binds through,
 * f the statement it executes; both are the one SQLiteStatement.
 */
public final class f_2
{
	public final SQLiteProgram e;

	public final SQLiteStatement f;

	public f_2(final SQLiteStatement statement)
	{
		this.e = statement;
		this.f = statement;
	}
}

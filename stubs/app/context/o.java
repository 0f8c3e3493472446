package app.context;

import java.util.concurrent.atomic.AtomicBoolean;

import g.r.a.f.f_2;

/**
 * Stand-in for Room's SharedSQLiteStatement under its shrunk name: a() acquires the statement of
 * c()'s SQL, d(stmt) releases it. Field c is the cached statement, field a whether it is in use.
 */
public abstract class o
{
	public final AtomicBoolean a = new AtomicBoolean(false);

	public f_2 c;

	protected final j_2 database;

	public o(final j_2 database)
	{
		this.database = database;
	}

	public abstract String c();

	public f_2 a()
	{
		database.e.written(c());
		if (a.compareAndSet(false, true))
		{
			if (c == null)
			{
				c = new f_2(database.getDatabase().compileStatement(c()));
			}
			return c;
		}
		return new f_2(database.getDatabase().compileStatement(c()));
	}

	public void d(final f_2 statement)
	{
		if (statement == c)
		{
			a.set(false);
		}
	}
}

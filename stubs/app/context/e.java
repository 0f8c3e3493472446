package app.context;

import g.r.a.f.f_2;

/**
 * Stand-in for Room's EntityInsertionAdapter under its shrunk name: e(stmt, entity) binds,
 * f(entity) inserts.
 */
public abstract class e<T> extends o
{
	public e(final j_2 database)
	{
		super(database);
	}

	public abstract void e(f_2 statement, T entity);

	public final void f(final T entity)
	{
		final f_2 statement = a();
		try
		{
			e(statement, entity);
			statement.f.executeInsert();
		}
		finally
		{
			d(statement);
		}
	}
}

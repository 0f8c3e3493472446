package g.p;

import app.context.j_2;
import app.context.o;

/**
 * Stand-in for Room's EntityDeletionOrUpdateAdapter under its shrunk name.
 */
public abstract class d<T> extends o
{
	public d(final j_2 database)
	{
		super(database);
	}
}

package app.context;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.lifecycle.LiveData;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for Room's RoomDatabase under its shrunk name, built on android.database.sqlite: c()
 * begins a transaction, j() marks it successful and f() ends it. Its tracker e notes each table that
 * a statement writes and, once the outermost transaction ends, runs again the LiveData queries that
 * read those tables.
 */
public abstract class j_2
{
	public final InvalidationTracker e = new InvalidationTracker();

	private final SQLiteOpenHelper helper;

	/** Creates the schema on first open. */
	protected j_2(final Context context, final String name, final String... schema)
	{
		helper = new SQLiteOpenHelper(context, name, null, 1)
		{
			@Override
			public void onCreate(final SQLiteDatabase db)
			{
				for (final String statement : schema)
				{
					db.execSQL(statement);
				}
			}

			@Override
			public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion)
			{
			}
		};
	}

	public SQLiteDatabase getDatabase()
	{
		return helper.getWritableDatabase();
	}

	public void c()
	{
		getDatabase().beginTransaction();
	}

	public void j()
	{
		getDatabase().setTransactionSuccessful();
	}

	public void f()
	{
		final SQLiteDatabase db = getDatabase();
		db.endTransaction();
		if (!db.inTransaction())
		{
			e.refresh();
		}
	}

	public void close()
	{
		helper.close();
	}

	/** Stand-in for Room's InvalidationTracker. */
	public static final class InvalidationTracker
	{
		private static final Pattern TABLE = Pattern.compile("(?i)(?:INTO|FROM|UPDATE)\\s+`?(\\w+)`?");

		private final Set<String> written = ConcurrentHashMap.newKeySet();

		private final Set<QueryLiveData<?>> observed = ConcurrentHashMap.newKeySet();

		/** Notes the table that a writing statement names. */
		void written(final String sql)
		{
			final Matcher matcher = TABLE.matcher(sql);
			if (matcher.find())
			{
				written.add(matcher.group(1));
			}
		}

		void refresh()
		{
			final Set<String> tables = new HashSet<>(written);
			written.removeAll(tables);
			for (final QueryLiveData<?> liveData : observed)
			{
				for (final String table : liveData.tables)
				{
					if (tables.contains(table))
					{
						ArchTaskExecutor.getIOThreadExecutor().execute(liveData);
						break;
					}
				}
			}
		}

		/** createLiveData: runs the query while observed, and again after each write to its tables. */
		public <T> LiveData<T> b(final String[] tables, final boolean inTransaction, final Callable<T> query)
		{
			return new QueryLiveData<>(tables, query);
		}

		private final class QueryLiveData<T> extends LiveData<T> implements Runnable
		{
			final String[] tables;

			final Callable<T> query;

			QueryLiveData(final String[] tables, final Callable<T> query)
			{
				this.tables = tables;
				this.query = query;
			}

			@Override
			protected void onActive()
			{
				observed.add(this);
				ArchTaskExecutor.getIOThreadExecutor().execute(this);
			}

			@Override
			protected void onInactive()
			{
				observed.remove(this);
			}

			@Override
			public synchronized void run()
			{
				try
				{
					postValue(query.call());
				}
				catch (Exception exception)
				{
					throw new RuntimeException("Exception while computing database live data.", exception);
				}
			}
		}
	}
}

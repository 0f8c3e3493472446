package h.c.a;

import com.squareup.moshi.JsonAdapter;

import java.io.IOException;
import java.lang.reflect.Method;

/**
 * Stand-in for com.squareup.moshi.JsonAdapter under its shrunk name: a is fromJson, b isLenient,
 * d toJson.
 */
public final class l_2<T>
{
	public final JsonAdapter<T> adapter;

	public l_2(final JsonAdapter<T> adapter)
	{
		this.adapter = adapter;
	}

	/** fromJson; a malformed document throws its IOException unchanged. */
	public T a(final q reader)
	{
		try
		{
			return adapter.fromJson(reader.reader);
		}
		catch (IOException exception)
		{
			throw q.<RuntimeException>rethrow(exception);
		}
	}

	/** isLenient, which Moshi keeps package-private. */
	public boolean b()
	{
		try
		{
			final Method isLenient = JsonAdapter.class.getDeclaredMethod("isLenient");
			isLenient.setAccessible(true);
			return (Boolean) isLenient.invoke(adapter);
		}
		catch (ReflectiveOperationException exception)
		{
			throw new IllegalStateException(exception);
		}
	}

	public void d(final s writer, final T value) throws IOException
	{
		adapter.toJson(writer.writer, value);
		writer.writer.flush();
	}
}

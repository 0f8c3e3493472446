package j.n.b;

/**
 * Stand-in for kotlin.jvm.internal.Lambda under its shrunk name: it keeps the arity. The function
 * type itself comes from the j.n.a interface that a subclass implements.
 */
public abstract class j_2
{
	public final int arity;

	public j_2(final int arity)
	{
		this.arity = arity;
	}
}

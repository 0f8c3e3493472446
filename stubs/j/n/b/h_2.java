package j.n.b;

/**
 * Stand-in for kotlin.jvm.internal.FunctionReferenceImpl under its shrunk name: it keeps what the
 * reference names. The function type itself comes from the j.n.a interface that a subclass
 * implements.
 */
public abstract class h_2
{
	public final int arity;

	public final Class owner;

	public final String name;

	public final String signature;

	public h_2(final int arity, final Class owner, final String name, final String signature, final int flags)
	{
		this.arity = arity;
		this.owner = owner;
		this.name = name;
		this.signature = signature;
	}
}

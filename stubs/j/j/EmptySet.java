package j.j;

import java.util.Set;

/**
 * Stand-in for Kotlin's empty set under its shrunk name; hands on to kotlin.collections.
 */
public final class EmptySet
{
	public static final Set INSTANCE = kotlin.collections.SetsKt.emptySet();
}

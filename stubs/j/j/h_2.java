package j.j;

import java.util.List;

/**
 * Stand-in for Kotlin's empty list under its shrunk name; hands on to kotlin.collections.
 */
public final class h_2
{
	public static final List e_3 = kotlin.collections.CollectionsKt.emptyList();
}

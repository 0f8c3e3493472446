package j.l.j.a;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stand-in for kotlin.coroutines.jvm.internal.DebugMetadata under its shrunk name: the source
 * class (c), file (f), line numbers (l) and method (m) of a coroutine block.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface e
{
	String c() default "";

	String f() default "";

	int[] l() default {};

	String m() default "";
}

package h.b.a.a;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.squareup.moshi.Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Stand-in for a shrunk class of Kotlin, kotlinx.coroutines, lifecycle and Moshi helpers; each
 * call hands on to the real library.
 */
public final class a
{
	/** LazyKt.lazy(initializer) */
	public static <T> Lazy<T> X(final j.n.a.a<T> initializer)
	{
		return LazyKt.lazy(initializer);
	}

	/** CoroutineScopeKt.CoroutineScope(context) */
	public static CoroutineScope a(final CoroutineContext context)
	{
		return CoroutineScopeKt.CoroutineScope(context);
	}

	/**
	 * BuildersKt.launch; mask bit 1 leaves the context out, bit 2 the start, as Kotlin's default
	 * arguments do.
	 */
	public static Job V(final CoroutineScope scope, final CoroutineContext context, final CoroutineStart start,
			final Function2 block, final int mask, final Object unused)
	{
		return BuildersKt.launch(scope, (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context,
				(mask & 2) != 0 ? CoroutineStart.DEFAULT : start, block);
	}

	/** The ViewModel of that class for the fragment. */
	public static ViewModel L(final Fragment fragment, final KClass type)
	{
		return new ViewModelProvider(fragment).get(JvmClassMappingKt.getJavaClass(type));
	}

	/** ResultKt.throwOnFailure(result) */
	public static void z0(final Object result)
	{
		ResultKt.throwOnFailure(result);
	}

	/** Types.newParameterizedType(raw, argument) */
	public static ParameterizedType c0(final Type raw, final Type argument)
	{
		return Types.newParameterizedType(raw, argument);
	}
}

package app.context

import java.util.concurrent.Callable
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Stand-in for Room's CoroutinesRoom under its shrunk name: a(db, inTransaction, callable) runs
 * the callable off the main thread and suspends until it ends, or in place when the caller already
 * runs inside a transaction (its context holds ContextElement).
 */
object b {
    @JvmStatic
    suspend fun <R> a(db: j_2, inTransaction: Boolean, callable: Callable<R>): R {
        if (coroutineContext[ContextElement] != null) {
            return callable.call()
        }
        return withContext(Dispatchers.IO) { callable.call() }
    }
}

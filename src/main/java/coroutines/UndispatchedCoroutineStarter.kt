@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE")

package coroutines

import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.unboxState

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.probeCoroutineCreated

import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext

//-- Coroutine builders that are started immediately in an undispatched way -------------

fun <T> (suspend () -> T).startUndispatched(completion: Continuation<T>) {
    // The wrapped completion is what both the block and the failure path resume, so it is computed
    // once before the try.
    val actualCompletion = probeCoroutineCreated(completion)
    val value = try {
        val context = completion.context
        // The block runs with the coroutine's thread context installed
        val oldValue = updateThreadContext(context, null)
        try {
            (this as Function1<Continuation<T>, Any?>).invoke(actualCompletion)
        } finally {
            // This runs in finally so the saved value is handed back even when the block throws or
            // returns early.
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        // A throw from the block is delivered to the completion as a failure instead of reaching
        // the caller; the return stops the result check below.
        actualCompletion.resumeWith(Result.failure(e))
        return
    }
    // On COROUTINE_SUSPENDED the block resumes the completion itself later, so resuming here would
    // complete it twice.
    if (value !== COROUTINE_SUSPENDED) {
        actualCompletion.resumeWith(Result.success(value as T))
    }
}

/**
 * The same as above for a block with a receiver, which is passed as the first argument.
 */
fun <R, T> (suspend (R) -> T).startUndispatched(receiver: R, completion: Continuation<T>) {
    val actualCompletion = probeCoroutineCreated(completion)
    val value = try {
        val context = completion.context
        // The block runs with the coroutine's thread context installed
        val oldValue = updateThreadContext(context, null)
        try {
            (this as Function2<R, Continuation<T>, Any?>).invoke(receiver, actualCompletion)
        } finally {
            // Runs in finally, so the thread context comes back even when the block throws.
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        // A throw becomes a failure of the completion, and the return skips the success resume
        // below.
        actualCompletion.resumeWith(Result.failure(e))
        return
    }
    // When the block suspends, it resumes the completion itself later.
    if (value !== COROUTINE_SUSPENDED) {
        actualCompletion.resumeWith(Result.success(value as T))
    }
}

// Runs the block in place and returns its result, or COROUTINE_SUSPENDED while it or its children are still running
fun <T, R> ScopeCoroutine<T>.startUndispatchedOrReturn(receiver: R, block: suspend R.() -> T): Any? {
    // Unlike the builders above, this passes the scope coroutine itself as the continuation and
    // installs no thread context.
    val result = try {
        (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, this)
    } catch (e: Throwable) {
        // The exception is wrapped as a CompletedExceptionally value instead of thrown, so it passes through makeCompletingOnce like
        // a normal result.
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    // COMPLETING_WAITING_CHILDREN means children are still running, so the caller suspends until
    // they finish.
    val state = makeCompletingOnce(result)
    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    // A failed state is rethrown in place. Otherwise the boxed value is unwrapped.
    if (state is CompletedExceptionally) throw state.cause
    return state.unboxState()
}

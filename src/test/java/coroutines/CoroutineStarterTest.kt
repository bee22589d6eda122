/*
 * Drives the coroutine starter entry points with a completion continuation that records each
 * Result it gets, then checks the recorded values in call order. The suppression gives the test
 * access to internal library members such as ScopeCoroutine, and allows suspend lambdas to be cast
 * to plain function types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package coroutines

import kotlinx.coroutines.internal.ScopeCoroutine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

class CoroutineStarterTest {

    /**
     * Fresh for each test, because JUnit builds a new instance per test method.
     */
    private val results = mutableListOf<Result<Any?>>()
    private val completion = object : Continuation<Any?> {
        override val context = EmptyCoroutineContext
        override fun resumeWith(result: Result<Any?>) {
            results.add(result)
        }
    }

    @Test
    fun eachStarterRunsItsBlockAndResumesTheCompletion() {
        CoroutineStarter.startCoroutine(suspend { 1 } as Function1<Any?, Any?>, completion)
        val measure: suspend String.() -> Int = { length }
        // The receiver "ab" becomes the lambda's first argument, so the recorded value is its
        // length, 2.
        CoroutineStarter.startCoroutineCancellable(measure as Function2<Any?, Any?, Any?>, "ab", completion, null)
        (suspend { 3 }).startUndispatched(completion)
        (suspend { r: String -> r + "!" }).startUndispatched("four", completion)
        assertEquals(listOf(1, 2, 3, "four!"), results.map { it.getOrThrow() })
        // The block runs on the receiver "five", giving 4 + 1 = 5, and that value comes back as
        // the call's return value.
        assertEquals(5, ScopeCoroutine(EmptyCoroutineContext, completion).startUndispatchedOrReturn<Any?, String>("five") { length + 1 })
    }

    @Test
    fun aThrowingBlockReachesTheCompletionAsAFailure() {
        CoroutineStarter.startCoroutine(suspend { error("one") } as Function1<Any?, Any?>, completion)
        (suspend { error("two") }).startUndispatched(completion)
        // A throwing block is expected to end as a failed Result with its own message, not as an
        // exception thrown by the start call.
        assertEquals(listOf("one", "two"), results.map { it.exceptionOrNull()?.message })
        assertTrue(results.all { it.isFailure })
    }
}

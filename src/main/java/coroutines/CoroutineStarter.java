/*
 * Starts Kotlin coroutines from Java. Each public entry point routes a continuation through its
 * context's interceptor and resumes it with Unit via the cancellable dispatch path. If creating,
 * intercepting or resuming throws synchronously, the failure is first delivered to the completion
 * continuation and then rethrown unchecked, so the caller sees it as well. The Default variant
 * follows Kotlin's default-argument convention, where a bitmask marks the parameters the caller
 * omitted.
 */
package coroutines;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.internal.DispatchedContinuationKt;

public abstract class CoroutineStarter {
    private static final void resumeWithException(Continuation completion, Throwable exception) {
        completion.resumeWith(ResultKt.createFailure(exception));
        // rethrowUnchecked never returns normally; putting throw in front of the call lets the
        // compiler treat this method as ending here, after completion has already been resumed
        // with the failure.
        throw rethrowUnchecked(exception);
    }

    public static final void startCoroutine(Function1 block, Continuation completion) {
        try {
            Continuation intercepted = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, completion));
            DispatchedContinuationKt.resumeCancellableWith(intercepted, Unit.INSTANCE, null);
        } catch (Throwable e) {
            resumeWithException(completion, e);
        }

    }

    public static final void startCoroutineCatching(Continuation continuation, Continuation completion) {
        try {
            Continuation intercepted = IntrinsicsKt.intercepted(continuation);
            DispatchedContinuationKt.resumeCancellableWith(intercepted, Unit.INSTANCE, null);
        } catch (Throwable e) {
            resumeWithException(completion, e);
        }

    }

    public static final void startCoroutineCancellable(Function2 block, Object receiver, Continuation completion, Function1 onCancellation) {
        try {
            Continuation intercepted = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion));
            DispatchedContinuationKt.resumeCancellableWith(intercepted, Unit.INSTANCE, onCancellation);
        } catch (Throwable e) {
            resumeWithException(completion, e);
        }

    }

    public static void startCoroutineCancellableDefault(Function2 block, Object receiver, Continuation completion, Function1 onCancellation, int cmask, Object marker) {
        // bit 4 of the mask means onCancellation was left at its default
        if ((cmask & 4) != 0) {
            // For example, cmask 4 replaces any passed handler with null, while cmask 0 keeps
            // onCancellation as given.
            onCancellation = null;
        }

        startCoroutineCancellable(block, receiver, completion, onCancellation);
    }

    // throws any Throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so checked exceptions propagate as they are, without
        // wrapping.
        throw (T) thrown;
    }
}

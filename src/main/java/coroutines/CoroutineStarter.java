package coroutines;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.internal.g_2;

import m6.l_2;
import m6.m_2;
import m6.r_2;

import w6.p_2;

public abstract class CoroutineStarter {
    /**
     * The completion is resumed with the failure first, and then the same exception is rethrown so
     * the caller also sees it.
     */
    private static final void resumeWithException(Continuation completion, Throwable exception) {
        l_2.a_2 companion = l_2.o;
        completion.resumeWith(l_2.a(m_2.a(exception)));
        throw rethrowUnchecked(exception);
    }

    public static final void startCoroutine(w6.l_2 block, Continuation completion) {
        try {
            // The block is bound to the completion and intercepted before it is resumed, so it
            // starts on the completion's dispatcher.
            Continuation intercepted = p6.b_2.c(p6.b_2.a(block, completion));
            l_2.a_2 companion = l_2.o;
            g_2.c(intercepted, l_2.a(r_2.a), (w6.l_2) null, 2, (Object) null);
        } catch (Throwable e) {
            resumeWithException(completion, e);
        }

    }

    /**
     * This resumes an existing continuation rather than building one from a block.
     */
    public static final void startCoroutineCatching(Continuation continuation, Continuation completion) {
        try {
            Continuation intercepted = p6.b_2.c(continuation);
            l_2.a_2 companion = l_2.o;
            g_2.c(intercepted, l_2.a(r_2.a), (w6.l_2) null, 2, (Object) null);
        } catch (Throwable e) {
            resumeWithException(completion, e);
        }

    }

    /**
     * Unlike the other starters, onCancellation is passed through, so it runs if the coroutine is
     * cancelled.
     */
    public static final void startCoroutineCancellable(p_2 block, Object receiver, Continuation completion, w6.l_2 onCancellation) {
        try {
            Continuation intercepted = p6.b_2.c(p6.b_2.b(block, receiver, completion));
            l_2.a_2 companion = l_2.o;
            g_2.b(intercepted, l_2.a(r_2.a), onCancellation);
        } catch (Throwable e) {
            resumeWithException(completion, e);
        }

    }

    public static void startCoroutineCancellableDefault(p_2 block, Object receiver, Continuation completion, w6.l_2 onCancellation, int cmask, Object marker) {
        // bit 4 of the mask means onCancellation was left at its default
        if ((cmask & 4) != 0) {
            onCancellation = (w6.l_2) null;
        }

        startCoroutineCancellable(block, receiver, completion, onCancellation);
    }

    // throws any Throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The generic cast is erased, so checked exceptions leave without being declared.
        throw (T) thrown;
    }
}

package nk;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Stands in for kotlinx.coroutines' internal DispatchedCoroutine: a scope coroutine whose block runs
 * on another dispatcher. getResult() returns the result when the block has already finished,
 * otherwise COROUTINE_SUSPENDED, and the caller is resumed through its dispatcher later.
 */
public class DispatchedCoroutine<T> extends sk.ScopeCoroutine<T> {
    private static final int UNDECIDED = 0;
    private static final int SUSPENDED = 1;
    private static final int RESUMED = 2;

    private final AtomicInteger decision = new AtomicInteger(UNDECIDED);
    private volatile Object finalState;

    public DispatchedCoroutine(CoroutineContext context, Continuation<T> uCont) {
        super(context, uCont);
    }

    @Override
    protected void afterCompletion(Object state) {
        afterResume(state);
    }

    @Override
    protected void afterResume(Object state) {
        finalState = state;
        if (decision.compareAndSet(UNDECIDED, RESUMED)) {
            return;
        }
        IntrinsicsKt.intercepted(uCont).resumeWith(toResult(state));
    }

    public Object getResult() {
        if (decision.compareAndSet(UNDECIDED, SUSPENDED)) {
            return IntrinsicsKt.getCOROUTINE_SUSPENDED();
        }
        Throwable failure = getCompletionExceptionOrNull();
        if (failure != null) {
            throw sk.ScopeCoroutine.<RuntimeException>sneaky(failure);
        }
        return finalState;
    }
}

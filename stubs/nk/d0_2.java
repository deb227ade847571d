package nk;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Stands in for kotlinx.coroutines' internal DispatchedCoroutine: a scope coroutine whose block runs
 * on another dispatcher. U() (getResult) returns the result when the block has already finished,
 * otherwise COROUTINE_SUSPENDED, and the caller is resumed through its dispatcher later.
 */
public class d0_2<T> extends sk.n_2<T> {
    private static final int UNDECIDED = 0;
    private static final int SUSPENDED = 1;
    private static final int RESUMED = 2;

    private final AtomicInteger decision = new AtomicInteger(UNDECIDED);
    private volatile Object finalState;

    public d0_2(CoroutineContext context, Continuation<T> uCont) {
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

    public Object U() {
        if (decision.compareAndSet(UNDECIDED, SUSPENDED)) {
            return IntrinsicsKt.getCOROUTINE_SUSPENDED();
        }
        Throwable failure = getCompletionExceptionOrNull();
        if (failure != null) {
            throw sk.n_2.<RuntimeException>sneaky(failure);
        }
        return finalState;
    }
}

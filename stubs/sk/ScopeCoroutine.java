package sk;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.AbstractCoroutine;

/**
 * Stands in for kotlinx.coroutines' internal ScopeCoroutine: runs a block in the caller's scope and
 * hands its result (or failure) back to the caller's continuation uCont.
 */
public class ScopeCoroutine<T> extends AbstractCoroutine<T> {
    public final Continuation<T> uCont;
    private boolean completingInPlace;
    private boolean completedInPlace;
    private Object stateInPlace;

    public ScopeCoroutine(CoroutineContext context, Continuation<T> uCont) {
        super(context, true, true);
        this.uCont = uCont;
    }

    @Override
    protected boolean isScopedCoroutine() {
        return true;
    }

    @Override
    protected void afterCompletion(Object state) {
        IntrinsicsKt.intercepted(uCont).resumeWith(toResult(state));
    }

    @Override
    protected void afterResume(Object state) {
        if (completingInPlace) {
            completedInPlace = true;
            stateInPlace = state;
            return;
        }
        uCont.resumeWith(toResult(state));
    }

    /**
     * Completes this coroutine with a block's direct result and returns it to the caller in place;
     * returns COROUTINE_SUSPENDED when children still run (uCont is resumed when they finish).
     */
    public Object completeInPlace(Object result) {
        completingInPlace = true;
        try {
            resumeWith(result);
        } finally {
            completingInPlace = false;
        }
        if (!completedInPlace) {
            return IntrinsicsKt.getCOROUTINE_SUSPENDED();
        }
        Throwable failure = getCompletionExceptionOrNull();
        if (failure != null) {
            throw ScopeCoroutine.<RuntimeException>sneaky(failure);
        }
        return stateInPlace;
    }

    /** The final state as a kotlin.Result value: the value itself, or a failure. */
    protected final Object toResult(Object state) {
        Throwable failure = getCompletionExceptionOrNull();
        return failure != null ? ResultKt.createFailure(failure) : state;
    }

    @SuppressWarnings("unchecked")
    public static <E extends Throwable> E sneaky(Throwable failure) throws E {
        throw (E) failure;
    }
}

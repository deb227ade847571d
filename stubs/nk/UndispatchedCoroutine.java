package nk;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * Stands in for kotlinx.coroutines' internal UndispatchedCoroutine: a scope coroutine whose block runs
 * in place on the caller's thread (see z4.Undispatched.startUndispatchedOrReturn) and whose result goes back to the caller.
 */
public class UndispatchedCoroutine<T> extends sk.ScopeCoroutine<T> {
    public UndispatchedCoroutine(CoroutineContext context, Continuation<T> uCont) {
        super(context, uCont);
    }
}

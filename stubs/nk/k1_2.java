package nk;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * Stands in for kotlinx.coroutines' internal UndispatchedCoroutine: a scope coroutine whose block runs
 * in place on the caller's thread (see z4.f_2.n0) and whose result goes back to the caller.
 */
public class k1_2<T> extends sk.n_2<T> {
    public k1_2(CoroutineContext context, Continuation<T> uCont) {
        super(context, uCont);
    }
}

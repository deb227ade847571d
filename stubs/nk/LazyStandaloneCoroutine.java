package nk;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/**
 * Stands in for kotlinx.coroutines' internal LazyStandaloneCoroutine: created inactive, it runs its
 * block when the job is started (start() or join()).
 */
public class LazyStandaloneCoroutine extends StandaloneCoroutine {
    private final Continuation<kotlin.Unit> continuation;

    @SuppressWarnings("unchecked")
    public LazyStandaloneCoroutine(CoroutineContext parentContext, Function2 block) {
        super(parentContext, false);
        continuation = IntrinsicsKt.createCoroutineUnintercepted(block, this, this);
    }

    @Override
    protected void onStart() {
        try {
            IntrinsicsKt.intercepted(continuation).resumeWith(kotlin.Unit.INSTANCE);
        } catch (Throwable e) {
            resumeWith(kotlin.ResultKt.createFailure(e));
        }
    }
}

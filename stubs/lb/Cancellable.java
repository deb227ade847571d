package lb;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/**
 * Stands in for kotlinx.coroutines' internal startCoroutineCancellable: starts the block as a coroutine
 * through the completion's dispatcher.
 */
public final class Cancellable {
    private Cancellable() {
    }

    @SuppressWarnings("unchecked")
    public static void startCoroutineCancellable(Function2 block, Object receiver, Continuation completion) {
        try {
            IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion))
                    .resumeWith(Unit.INSTANCE);
        } catch (Throwable e) {
            completion.resumeWith(ResultKt.createFailure(e));
        }
    }
}

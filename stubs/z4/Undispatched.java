package z4;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/**
 * Stands in for kotlinx.coroutines' internal startUndispatchedOrReturn: runs the block at once on the
 * caller's thread and returns its result, or COROUTINE_SUSPENDED when it suspends.
 */
public final class Undispatched {
    private Undispatched() {
    }

    @SuppressWarnings("unchecked")
    public static Object startUndispatchedOrReturn(sk.ScopeCoroutine coroutine, Object receiver, Function2 block) {
        Object result;
        try {
            result = block.invoke(receiver, coroutine);
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return coroutine.completeInPlace(result);
    }
}

package nk;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CopyableThreadContextElement;

/**
 * Stands in for the private helpers of kotlinx.coroutines' CoroutineContextKt that merge copyable
 * thread-context elements (hasCopyableElements, foldCopies).
 */
public final class CoroutineContexts {
    private CoroutineContexts() {
    }

    /** True when the context holds a CopyableThreadContextElement. */
    public static boolean hasCopyableElements(CoroutineContext context) {
        return context.fold(false, (found, element) -> found || element instanceof CopyableThreadContextElement);
    }

    /**
     * Original plus appended, where each copyable element of appended is merged into the
     * element of the same key in original, and for a new coroutine original's copyable elements are copied.
     */
    public static CoroutineContext foldCopies(CoroutineContext original, CoroutineContext appended, boolean isNewCoroutine) {
        CoroutineContext merged = appended.fold((CoroutineContext) EmptyCoroutineContext.INSTANCE, (result, element) -> {
            CoroutineContext.Element own = original.get(element.getKey());
            if (element instanceof CopyableThreadContextElement && own instanceof CopyableThreadContextElement) {
                return result.plus(((CopyableThreadContextElement<?>) own).mergeForChild(element));
            }
            return result.plus(element);
        });
        CoroutineContext base = original;
        if (isNewCoroutine) {
            base = original.fold((CoroutineContext) EmptyCoroutineContext.INSTANCE, (result, element) ->
                    result.plus(element instanceof CopyableThreadContextElement
                            ? ((CopyableThreadContextElement<?>) element).copyForChild() : element));
        }
        return base.plus(merged);
    }
}

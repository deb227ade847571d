package sk;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ThreadContextElement;

/**
 * Stands in for kotlinx.coroutines' internal ThreadContextKt: installs the thread-local state of every
 * ThreadContextElement in a context and puts the old state back afterwards.
 */
public final class ThreadContext {
    private ThreadContext() {
    }

    /** Installs each element's state and returns the old states for {@link #restoreThreadContext}. */
    public static Object updateThreadContext(CoroutineContext context, Object countOrElement) {
        List<Object[]> oldStates = context.fold(new ArrayList<>(), (states, element) -> {
            if (element instanceof ThreadContextElement) {
                ThreadContextElement<?> threadElement = (ThreadContextElement<?>) element;
                states.add(new Object[]{threadElement, threadElement.updateThreadContext(context)});
            }
            return states;
        });
        return oldStates;
    }

    /** Gives each element back the state that {@link #updateThreadContext} returned, last first. */
    @SuppressWarnings("unchecked")
    public static void restoreThreadContext(CoroutineContext context, Object oldState) {
        if (!(oldState instanceof List)) {
            return;
        }
        List<Object[]> oldStates = (List<Object[]>) oldState;
        for (int i = oldStates.size() - 1; i >= 0; i--) {
            ThreadContextElement<Object> element = (ThreadContextElement<Object>) oldStates.get(i)[0];
            element.restoreThreadContext(context, oldStates.get(i)[1]);
        }
    }
}

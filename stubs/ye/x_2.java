package ye;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for an unidentified library listener registry: b(eventType, listener) adds the listener
 * under its event type.
 */
public class x_2 {
    private final Map<ff.c_2, List<Object>> listeners = new HashMap<>();

    public synchronized void b(ff.c_2 eventType, Object listener) {
        listeners.computeIfAbsent(eventType, key -> new ArrayList<>()).add(listener);
    }
}

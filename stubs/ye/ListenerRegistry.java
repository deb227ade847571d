package ye;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for an unidentified library listener registry: register(eventType, listener) adds the listener
 * under its event type.
 */
public class ListenerRegistry {
    private final Map<ff.EventType, List<Object>> listeners = new HashMap<>();

    public synchronized void register(ff.EventType eventType, Object listener) {
        listeners.computeIfAbsent(eventType, key -> new ArrayList<>()).add(listener);
    }
}

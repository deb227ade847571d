package ff;

/**
 * Stands in for an unidentified library event type: the key listeners are registered under.
 */
public final class EventType {
    public final String name;

    public EventType(String name) {
        this.name = name;
    }
}

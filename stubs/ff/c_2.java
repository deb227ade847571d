package ff;

/**
 * Stands in for an unidentified library event type: the key listeners are registered under.
 */
public final class c_2 {
    public final String name;

    public c_2(String name) {
        this.name = name;
    }
}

package bf;

/**
 * Stands in for an unidentified library holder of the shared listener registry LISTENERS.
 */
public final class SharedRegistries {
    public static final ye.ListenerRegistry LISTENERS = new ye.ListenerRegistry();

    private SharedRegistries() {
    }
}

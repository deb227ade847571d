package ye;

/**
 * Stands in for an unidentified library listener type that ConfigHelper.registerListener subscribes
 * to an event type.
 */
public interface EventListener {
}

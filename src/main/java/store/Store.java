package store;

/** Type of the key-value store handed to the service provider; the code only passes it on, no members are called. */
public interface Store {
}

package domain;

/** Where a presenter keeps its state. */
public interface Store {
}

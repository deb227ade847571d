package domain;

/** Moves between screens for a presenter. */
public interface Router {
}

package domain;

/** The action a presenter runs. */
public interface UseCase {
}

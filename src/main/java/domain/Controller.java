package domain;

/** Drives a presenter's view. */
public interface Controller {
}

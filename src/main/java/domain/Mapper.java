package domain;

/** Turns loaded data into what the view shows. */
public interface Mapper {
}

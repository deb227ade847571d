package result;

/** Holds the result a presenter produced. */
public interface ResultHolder {
}

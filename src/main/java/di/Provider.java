package di;

/** Supplies an instance on each get(). */
public interface Provider {
    Object get();
}

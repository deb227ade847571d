package provider;

/** Builds an instance on each build(). */
public interface Provider {
    Object build();
}

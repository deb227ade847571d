package cache;

/** A store the service provider keeps data in. */
public interface Cache {
}

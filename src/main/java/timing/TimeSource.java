package timing;

/** A clock the runtime reads its times from. */
public interface TimeSource {
}

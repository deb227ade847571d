package tokens;

/** Source of push-messaging tokens; a Callback receives each token. */
public interface TokenProvider {

    interface Callback {
    }
}

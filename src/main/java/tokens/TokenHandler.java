package tokens;

/** Receives a push-messaging token. */
public interface TokenHandler extends TokenProvider.Callback {

    void onToken(String token);
}

package messaging;

/** A push-messaging token as handed to a success listener. */
public class TokenResult {

    public final String token;

    public TokenResult(String token) {
        this.token = token;
    }
}

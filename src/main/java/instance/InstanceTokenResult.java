package instance;

/** The result of asking for this app instance's push token. */
public class InstanceTokenResult {

    private final String token;

    public InstanceTokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}

package li;

/**
 * Stands in for the SDK client's sign-out job: forgets the signed-in user.
 */
public class SignOutJob implements Runnable {
    private final SdkClient client;

    public SignOutJob(SdkClient client) {
        this.client = client;
    }

    @Override
    public void run() {
        client.user = null;
    }
}

package li;

/**
 * Stands in for the SDK client's sign-out job: forgets the signed-in user.
 */
public class a0_2 implements Runnable {
    private final d_2 client;

    public a0_2(d_2 client) {
        this.client = client;
    }

    @Override
    public void run() {
        client.user = null;
    }
}

package li;

/**
 * Stands in for the SDK client's clear-data job: drops what the client has cached for the user.
 */
public class g_2 implements Runnable {
    private final d_2 client;

    public g_2(d_2 client) {
        this.client = client;
    }

    @Override
    public void run() {
        client.cache.clear();
    }
}

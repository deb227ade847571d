package li;

/**
 * Stands in for the SDK client's clear-data job: drops what the client has cached for the user.
 */
public class ClearDataJob implements Runnable {
    private final SdkClient client;

    public ClearDataJob(SdkClient client) {
        this.client = client;
    }

    @Override
    public void run() {
        client.cache.clear();
    }
}

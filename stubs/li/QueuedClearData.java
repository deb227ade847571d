package li;

/**
 * Stands in for the SDK client's queued clear-data action: runs the clear-data job under the client's lock.
 */
public class QueuedClearData implements Runnable {
    private final SdkClient client;
    private final ClearDataJob job;

    public QueuedClearData(SdkClient client, ClearDataJob job) {
        this.client = client;
        this.job = job;
    }

    @Override
    public void run() {
        synchronized (client.lock) {
            job.run();
        }
    }
}

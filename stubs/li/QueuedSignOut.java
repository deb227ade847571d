package li;

/**
 * Stands in for the SDK client's queued sign-out action: runs the sign-out job under the client's lock.
 * The third argument is the continuation of the original suspend action (unused here).
 */
public class QueuedSignOut implements Runnable {
    private final SdkClient client;
    private final SignOutJob job;

    public QueuedSignOut(SdkClient client, SignOutJob job, Object continuation) {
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

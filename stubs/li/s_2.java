package li;

/**
 * Stands in for the SDK client's queued sign-out action: runs the sign-out job under the client's lock.
 * The third argument is the continuation of the original suspend action (unused here).
 */
public class s_2 implements Runnable {
    private final d_2 client;
    private final a0_2 job;

    public s_2(d_2 client, a0_2 job, Object continuation) {
        this.client = client;
        this.job = job;
    }

    @Override
    public void run() {
        synchronized (client.a) {
            job.run();
        }
    }
}

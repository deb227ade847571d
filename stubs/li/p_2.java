package li;

/**
 * Stands in for the SDK client's queued clear-data action: runs the clear-data job under the client's lock.
 */
public class p_2 implements Runnable {
    private final d_2 client;
    private final g_2 job;

    public p_2(d_2 client, g_2 job) {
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

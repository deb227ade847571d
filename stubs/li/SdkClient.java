package li;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stands in for the unidentified SDK client that Appx keeps (Appx.client): it holds the signed-in
 * user and cached data, a lock, and a queue that runs queued actions in order off the main thread.
 */
public class SdkClient {
    public final Object lock = new Object();
    public final ActionQueue queue = new ActionQueue();
    public volatile String user;
    public final Map<String, Object> cache = new ConcurrentHashMap<>();

    /** Runs queued actions one after another on a background thread. */
    public static final class ActionQueue {
        private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "client-queue");
            thread.setDaemon(true);
            return thread;
        });

        public void enqueue(Runnable action) {
            executor.execute(action);
        }
    }
}

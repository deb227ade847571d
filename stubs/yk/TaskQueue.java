package yk;

/**
 * Stands in for OkHttp's internal TaskQueue; name is the queue's name.
 */
public final class TaskQueue {
    public final String name;

    public TaskQueue(String name) {
        this.name = name;
    }
}

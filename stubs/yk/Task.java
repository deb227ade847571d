package yk;

/**
 * Stands in for OkHttp's internal concurrent Task: a named unit of work.
 */
public abstract class Task {
    public final String name;

    protected Task(String name) {
        this.name = name;
    }
}

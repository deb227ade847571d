package yk;

/**
 * Stands in for OkHttp's internal TaskQueue: f is the queue's name.
 */
public final class c_2 {
    public final String f;

    public c_2(String name) {
        this.f = name;
    }
}

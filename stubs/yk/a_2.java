package yk;

/**
 * Stands in for OkHttp's internal concurrent Task: a named unit of work (c is its name).
 */
public abstract class a_2 {
    public final String c;

    protected a_2(String name) {
        this.c = name;
    }
}

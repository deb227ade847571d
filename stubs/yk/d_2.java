package yk;

import java.util.logging.Logger;

/**
 * Stands in for OkHttp's internal TaskRunner: i is the logger task events are written to.
 */
public final class d_2 {
    public static final Logger i = Logger.getLogger(d_2.class.getName());

    private d_2() {
    }
}

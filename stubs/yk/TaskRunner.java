package yk;

import java.util.logging.Logger;

/**
 * Stands in for OkHttp's internal TaskRunner: LOGGER is the logger task events are written to.
 */
public final class TaskRunner {
    public static final Logger LOGGER = Logger.getLogger(TaskRunner.class.getName());

    private TaskRunner() {
    }
}

package app.listener;

/**
 * Marks an activity that hosts test-series fragments; TestSubjectiveFragment keeps it as its
 * host. The fragment reads nothing from it yet.
 */
public interface TestSeriesHost {
}

package app.listeners;

/** A course screen that can go on to the course's test series. */
public interface TestSeriesDataListener {
    void startTestSeries();
}

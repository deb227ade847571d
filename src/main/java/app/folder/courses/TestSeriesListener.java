package app.folder.courses;

import com.appx.core.model.TestSeriesModel;

/** Host of a test-series list: opens a tapped series and reloads the list on pull-to-refresh (ActionHandler 24). */
public interface TestSeriesListener {
    void onTestSeriesClicked(TestSeriesModel model);

    void onTestSeriesSelected(TestSeriesModel model);

    void refresh();
}

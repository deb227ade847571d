/*
 * Interface through which test-series data reaches a screen. Separate calls deliver the series
 * itself, its tests as three parallel lists (titles, PDFs, subjective tests) and quiz data; none
 * returns a value.
 */
package app.listener;

import com.appx.core.model.QuizTestSeriesDataModel;
import com.appx.core.model.TestPdfModel;
import com.appx.core.model.TestSeriesModel;
import com.appx.core.model.TestSubjectiveModel;
import com.appx.core.model.TestTitleModel;

import java.util.List;

/** Data the test-series view model hands to a test-series screen. */
public interface TestSeriesDataListener {
    void setTestSeries(TestSeriesModel testSeriesModel);

    void showTestData(List<? extends TestTitleModel> testTitleModel, List<? extends TestPdfModel> testPdfModelList,
                      List<TestSubjectiveModel> testSubjectiveModelList);

    void onQuizDataLoaded(QuizTestSeriesDataModel quizData);
}

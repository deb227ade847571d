/*
 * Interface a test-listing screen implements so other code can drive it. That code toggles
 * loaders, progress and the empty state, hands over a fetched discount, and asks per-test
 * questions.
 */
package app.listener;

import com.appx.core.model.DiscountModel;
import com.appx.core.model.TestPaperModel;
import com.appx.core.model.TestSubjectiveModel;
import com.appx.core.model.TestTitleModel;

/** A screen that lists tests: loading state, test rows' actions and the discount answer. */
public interface TestSubjectiveView {
    void showLoader();

    void hideLoader();

    void showEmptyState();

    void setProgressVisible(boolean show);

    void onDiscountFetched(DiscountModel discountModel);

    void showInstructionsDialog(TestTitleModel testTitleModel);

    /**
     * One of only two members that answer back, the other being getTestAttemptPaper. Every other
     * member is a void notification to the screen.
     */
    boolean isTestAttempted(TestTitleModel testTitleModel);

    void updateTestMode(int mode);

    void launchTest(TestTitleModel testTitleModel);

    void handleTestClick(TestTitleModel testTitleModel, boolean isRepeating);

    TestPaperModel getTestAttemptPaper(TestTitleModel testTitleModel);

    void fetchAttemptsCount(TestTitleModel testTitleModel, boolean isFromGroup);

    void openSubjectiveTest(TestSubjectiveModel testSubjective);
}

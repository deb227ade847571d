package app.folder.courses;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.widget.NestedScrollView;

/**
 * Watches the subjective-test list's scroll view: reaching its bottom while nothing is loading
 * asks the view model for the next test titles of the series.
 */
public final class ScrollChangeListener implements ViewTreeObserver.OnScrollChangedListener {
    public final TestSubjectiveFragment fragment;

    public ScrollChangeListener(TestSubjectiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChanged() {
        if (fragment.binding == null || fragment.isLoading) {
            return;
        }
        NestedScrollView scrollView = (NestedScrollView) fragment.binding.frameOne;
        View content = scrollView.getChildAt(scrollView.getChildCount() - 1);
        if (content != null && content.getBottom() - (scrollView.getHeight() + scrollView.getScrollY()) <= 0) {
            fragment.isLoading = true;
            fragment.testSeriesViewModel.fetchTestTitle(fragment, fragment.testSeriesModel, false, -1);
        }
    }
}

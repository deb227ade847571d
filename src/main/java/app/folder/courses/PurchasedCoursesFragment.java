/*
 * Asks the API for the user's purchased courses and passes the answer to the inherited showItems,
 * which stops the refresh spinner and shows the courses as CourseInstallmentAdapter rows.
 */
package app.folder.courses;

import app.courses.ui.CourseInstallmentAdapter;
import app.network.ApiCallback;
import app.network.ApiClient;

import com.appx.core.model.PurchasedCourseModel;

import java.util.List;

/** The courses the user bought (My Purchases); rows are CourseInstallmentAdapter's. */
public final class PurchasedCoursesFragment extends RefreshableListFragment {

    public PurchasedCoursesFragment() {
        super(21);
    }

    @Override
    public void reload() {
        ApiClient.getInstance().getApi().getPurchasedCourses().enqueue(new ApiCallback<List<PurchasedCourseModel>>() {
            @Override
            public void onResult(List<PurchasedCourseModel> courses) {
                // The answer can arrive after the fragment has left its activity, and isAdded
                // skips the update then; an empty list passes a null adapter, so "No Purchases"
                // shows instead of rows.
                if (isAdded()) {
                    showItems(courses.isEmpty() ? null : new CourseInstallmentAdapter(PurchasedCoursesFragment.this, courses),
                            "No Purchases");
                }
            }
        });
    }
}

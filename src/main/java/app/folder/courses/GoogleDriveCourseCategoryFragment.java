package app.folder.courses;

import app.listener.CourseCategoryListener;

import com.appx.core.model.CourseCategoryItem;

import java.util.List;

/** The course categories of the Google Drive courses: a tapped category opens its drive courses (PayloadClickListener 7). */
public final class GoogleDriveCourseCategoryFragment extends CourseCategoryFragment implements CourseCategoryListener {

    @Override
    public void onCourseCategoriesLoaded(List<CourseCategoryItem> list) {
        showCategories(list);
    }

    @Override
    public void onNoDataAvailable() {
        showCategories(null);
    }
}

package app.listener;

import com.appx.core.model.CourseCategoryItem;

import java.util.List;

/** Receives the course categories loaded for a home screen, or the news that there are none. */
public interface CourseCategoryListener {
    void onCourseCategoriesLoaded(List<CourseCategoryItem> list);

    void onNoDataAvailable();
}

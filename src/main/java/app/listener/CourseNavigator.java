package app.listener;

import com.appx.core.model.DynamicLinkModel;

/**
 * Share actions a course screen offers to its rows: a dynamic link for an item, or the
 * plain share text for a course or test-series name.
 */
public interface CourseNavigator {
    void shareDynamicLink(DynamicLinkModel dynamicLink);

    void shareCourse(String courseName);
}

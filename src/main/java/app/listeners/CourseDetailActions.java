package app.listeners;

import app.courses.ui.FeaturedDiscountAdapter;

/** What a course detail screen does when left or when one of its featured offers is picked. */
public interface CourseDetailActions extends FeaturedDiscountAdapter.Listener {
    void close();
}

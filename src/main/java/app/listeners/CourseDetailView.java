package app.listeners;

import com.appx.core.model.CourseModel;
import com.appx.core.model.FAQDataModel;
import com.appx.core.model.FacultyDataModel;
import com.appx.core.model.FeaturedDiscountDataModel;

import java.util.List;

/** A course detail screen: the view models hand it the course and the lists shown beside it. */
public interface CourseDetailView {
    void showCourseDetails(CourseModel model);

    /** Null or empty when the course has no featured offers. */
    void showFeaturedDiscounts(List<FeaturedDiscountDataModel> featuredDiscounts);

    void showFaqs(List<FAQDataModel> faqs);

    void showFacultiesFor(List<FacultyDataModel> faculties);
}

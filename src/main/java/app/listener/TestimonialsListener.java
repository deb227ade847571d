/*
 * One-method callback that receives the loaded testimonials as a list.
 */
package app.listener;

import com.appx.core.model.TestimonialsDataModel;

import java.util.List;

/** Receives the testimonials list. */
public interface TestimonialsListener {
    void onTestimonialsLoaded(List<TestimonialsDataModel> list);
}

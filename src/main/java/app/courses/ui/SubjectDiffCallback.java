/*
 * Lets DiffUtil match test-series subjects across list updates.
 */
package app.courses.ui;

import androidx.recyclerview.widget.DiffUtil;
import com.appx.core.model.TestSeriesSubjectDataModel;
import java.util.Objects;

/** Diff of test-series subjects: the same subject has the same name. */
public final class SubjectDiffCallback extends DiffUtil.ItemCallback<TestSeriesSubjectDataModel> {
    @Override
    public boolean areItemsTheSame(TestSeriesSubjectDataModel oldItem, TestSeriesSubjectDataModel newItem) {
        // Objects.equals lets two subjects with null names count as the same item.
        return Objects.equals(oldItem.getSubjectName(), newItem.getSubjectName());
    }

    @Override
    public boolean areContentsTheSame(TestSeriesSubjectDataModel oldItem, TestSeriesSubjectDataModel newItem) {
        // The result depends on the model's equals, and without an override only the same instance
        // counts as unchanged.
        return oldItem.equals(newItem);
    }
}

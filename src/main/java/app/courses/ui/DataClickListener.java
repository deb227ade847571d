/*
 * Holds a TestSubjectAdapter and one subject. On a tap it reads the adapter's listener field at
 * click time, not at construction, and passes the subject to onSubjectClick.
 */
package app.courses.ui;

import android.view.View;
import com.appx.core.model.TestSeriesSubjectDataModel;

/** Subject cell of TestSubjectAdapter (kind 6): hands the subject to the adapter's listener. */
public final class DataClickListener implements View.OnClickListener {
    public final TestSubjectAdapter adapter;
    public final TestSeriesSubjectDataModel subject;
    public final int kind;

    public DataClickListener(TestSubjectAdapter adapter, TestSeriesSubjectDataModel subject, int kind) {
        this.adapter = adapter;
        this.subject = subject;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onSubjectClick(subject);
    }
}

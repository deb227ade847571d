package app.courses.ui;

import android.view.View;
import app.ui.click.SwitchClickListener;
import com.appx.core.model.MyCourseStudyModel;

/** Grid cell of SubjectAdapter: loads the subject's topics, as the list rows do (SwitchClickListener 27). */
public final class SubjectItemClickListener implements View.OnClickListener {
    public final SubjectAdapter adapter;
    public final MyCourseStudyModel subject;
    public final int kind;

    public SubjectItemClickListener(SubjectAdapter adapter, MyCourseStudyModel subject, int kind) {
        this.adapter = adapter;
        this.subject = subject;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        new SwitchClickListener(adapter, subject, 27).onClick(view);
    }
}

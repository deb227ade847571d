/*
 * Passes a tapped course card on to its adapter's listener; item and owner are stored untyped and
 * cast only when the tap arrives.
 */
package app.ui.click;

import android.view.View;

import app.courses.ui.FolderCourseAdapter;

import com.appx.core.model.CourseModel;

/** Card tap of FolderCourseAdapter (kind 12): hands the course to the adapter's listener. */
public final class ItemClickListener implements View.OnClickListener {
    public final Object item;
    /**
     * Must be a FolderCourseAdapter with its listener set, or the tap fails.
     */
    public final Object owner;
    public final int kind;

    public ItemClickListener(Object item, Object owner, int kind) {
        this.item = item;
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ((FolderCourseAdapter) owner).listener.onCourseClick((CourseModel) item);
    }
}

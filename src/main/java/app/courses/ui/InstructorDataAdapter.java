/*
 * Declares an adapter for instructor data items whose behavior comes entirely from
 * BaseListAdapter.
 */
package app.courses.ui;

import base.BaseListAdapter;

import com.appx.core.model.InstructorDataItem;

public class InstructorDataAdapter extends BaseListAdapter<InstructorDataItem> {
    public InstructorDataAdapter() {}
}

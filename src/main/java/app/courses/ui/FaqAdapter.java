package app.courses.ui;

import base.BaseListAdapter;

import com.appx.core.model.FAQDataModel;

/** A course's FAQs: the question with its answer below. */
public final class FaqAdapter extends BaseListAdapter<FAQDataModel> {

    @Override
    protected void bind(RowHolder holder, FAQDataModel item, int position) {
        holder.title.setText(item.getQuestion());
        showText(holder.subtitle, item.getAnswer());
    }
}

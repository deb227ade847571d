package app.courses.ui;

import android.content.Context;
import base.BaseListAdapter;
import com.appx.core.model.TestTitleModel;
import java.util.List;

/** Test PDFs; a tap opens the PDF unless the course must be bought first (ItemClickListener 7). */
public final class TestTitleAdapter extends BaseListAdapter<TestTitleModel> {
    public final Context context;
    public final String purchaseFlag;

    public TestTitleAdapter(Context context, List<TestTitleModel> list, String purchaseFlag) {
        super(list);
        this.context = context;
        this.purchaseFlag = purchaseFlag;
    }

    @Override
    protected void bind(RowHolder holder, TestTitleModel item, int position) {
        holder.title.setText(item.getTitle());
        holder.itemView.setOnClickListener(new ItemClickListener(this, item, 7));
    }
}

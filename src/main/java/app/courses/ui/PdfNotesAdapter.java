/*
 * Shows either PDF-note categories or the notes of one category in the same row layout, choosing
 * per item by its type. Category rows show a title, and note rows also show a price.
 * onPdfNotesClick opens PDFNotesDynamicActivity with a category's id and title, using the held
 * context.
 */
package app.courses.ui;

import android.content.Context;
import android.content.Intent;
import base.BaseListAdapter;
import app.ui.click.ItemActionClickListener;
import com.amplifyframework.devmenu.PayloadClickListener;
import com.appx.core.activity.PDFNotesDynamicActivity;
import com.appx.core.model.PDFNotesDynamicDataModel;
import com.appx.core.model.PDFNotesDynamicListDataModel;
import java.util.List;

/**
 * PDF notes: categories (a tap opens the category's notes, ItemActionClickListener 22) or the
 * notes of a category (a tap on a paid note opens its purchase dialog, PayloadClickListener 28).
 */
public final class PdfNotesAdapter extends BaseListAdapter<Object> {
    public final Context context;

    public PdfNotesAdapter(Context context, List<?> list) {
        // The list is cast unchecked to List<Object>, and bind treats every element that is not a
        // PDFNotesDynamicDataModel as a PDFNotesDynamicListDataModel. The list must therefore hold
        // only those two types, or bind throws a ClassCastException.
        super((List<Object>) list);
        this.context = context;
    }

    public void onPdfNotesClick(PDFNotesDynamicDataModel category) {
        Intent intent = new Intent(context, PDFNotesDynamicActivity.class);
        intent.putExtra("id", category.getId());
        intent.putExtra("title", category.getTitle());
        context.startActivity(intent);
    }

    @Override
    protected void bind(RowHolder holder, Object item, int position) {
        if (item instanceof PDFNotesDynamicDataModel) {
            holder.title.setText(((PDFNotesDynamicDataModel) item).getTitle());
            holder.itemView.setOnClickListener(new ItemActionClickListener(this, item, 22));
        } else {
            PDFNotesDynamicListDataModel note = (PDFNotesDynamicListDataModel) item;
            holder.title.setText(note.getTitle());
            // A price of 250 shows as the currency sign, a space and 250.
            showText(holder.subtitle, "\u20B9 " + note.getPrice());
            holder.itemView.setOnClickListener(new PayloadClickListener(this, note, 28));
        }
    }
}

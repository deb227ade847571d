/*
 * Shows YouTube class records as titled rows of two view types: a record whose file link ends in
 * .pdf in any case gets ClassPdfViewHolder, and every other record gets the plain ViewHolder. The
 * click action is chosen at bind time, first by holder type and then by whether a dialog was
 * passed, so a PDF row takes the PDF action even inside a dialog.
 */
package app.courses.ui;

import androidx.recyclerview.widget.RecyclerView;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import base.BaseListAdapter;
import app.ui.click.ItemActionClickListener;
import app.ui.click.SwitchClickListener;
import com.appx.core.activity.YoutubePlayerActivity;
import com.appx.core.model.AllRecordYoutubeClassModel;
import java.util.List;

/**
 * YouTube classes. Videos play in the player (ItemActionClickListener 18), PDFs open in the
 * viewer (SwitchClickListener 16). Shown inside a dialog, a tap plays the video in the chat player
 * and closes the dialog (SwitchClickListener 14).
 */
public final class YoutubeClassAdapter extends BaseListAdapter<AllRecordYoutubeClassModel> {
    public final Activity activity;
    public final Dialog dialog;

    public YoutubeClassAdapter(Activity activity, List<AllRecordYoutubeClassModel> list, Dialog dialog) {
        super(list);
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * The stored file link goes to the player unchanged under "videoId", together with the title
     * and is_notification set to false.
     */
    public static void openVideo(YoutubeClassAdapter adapter, AllRecordYoutubeClassModel model) {
        Intent intent = new Intent(adapter.activity, YoutubePlayerActivity.class);
        intent.putExtra("videoId", model.getFile_link());
        intent.putExtra("title", model.getTitle());
        intent.putExtra("is_notification", false);
        adapter.activity.startActivity(intent);
    }

    static boolean isPdf(AllRecordYoutubeClassModel model) {
        String link = model.getFile_link();
        // A null link counts as not a PDF. For example, "notes.PDF" lowercases to "notes.pdf" and
        // matches.
        return link != null && link.toLowerCase().endsWith(".pdf");
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 1 for PDFs and 0 otherwise; createHolder maps the same two values back to the
        // holder classes.
        return isPdf(items.get(position)) ? ClassPdfViewHolder.VIEW_TYPE : 0;
    }

    @Override
    protected RecyclerView.ViewHolder createHolder(View view, int viewType) {
        return viewType == ClassPdfViewHolder.VIEW_TYPE ? new ClassPdfViewHolder(view) : new ViewHolder(view);
    }

    @Override
    protected void bind(RowHolder holder, AllRecordYoutubeClassModel item, int position) {
        holder.title.setText(item.getTitle());
        if (holder instanceof ClassPdfViewHolder) {
            holder.itemView.setOnClickListener(new SwitchClickListener(holder, item, 16));
        } else if (dialog != null) {
            // With a dialog set, the listener is built on the adapter itself, which carries both
            // the activity and the dialog, rather than on the holder.
            holder.itemView.setOnClickListener(new SwitchClickListener(this, item, 14));
        } else {
            holder.itemView.setOnClickListener(new ItemActionClickListener(holder, item, 18));
        }
    }

    public final class ViewHolder extends RowHolder {
        public final YoutubeClassAdapter adapter = YoutubeClassAdapter.this;

        public ViewHolder(View view) {
            super(view);
        }
    }

    public final class ClassPdfViewHolder extends RowHolder {
        public static final int VIEW_TYPE = 1;
        public final YoutubeClassAdapter outer = YoutubeClassAdapter.this;

        public ClassPdfViewHolder(View view) {
            super(view);
        }
    }
}

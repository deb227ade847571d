/*
 * Shows test-series subjects as grid cells with name and logo. A tapped subject goes to a click
 * handler that is given the adapter and the subject. The list is held by an AsyncListDiffer that
 * uses a SubjectDiffCallback from the lazy helper. New lists go in through differ.submitList,
 * which compares them off the main thread and sends the changes to this adapter.
 */
package app.courses.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.config.ConfigHelper;
import app.util.AppUtils;
import bindings.ListAdapter;

import com.appx.core.model.TestSeriesSubjectDataModel;
import com.speedycurrent.speedycurrentaffairs2019.R;

import de.hdodenhof.circleimageview.CircleImageView;

import org.jetbrains.annotations.NotNull;

/**
 * Items live in differ. getItemCount and binding both read differ.getCurrentList(), so they stay consistent with
 * each other.
 */
public final class TestSubjectAdapter extends RecyclerView.Adapter {

    @NotNull
    public final SubjectSelectionListener listener;
    /**
     * The kotlin lazy computes the helper only once, and that happens here at construction because
     * the constructor reads it at once.
     */
    public final kotlin.Lazy helperLazy;
    public final androidx.recyclerview.widget.AsyncListDiffer<TestSeriesSubjectDataModel> differ;

    public TestSubjectAdapter(@NotNull SubjectSelectionListener listener) {
        this.listener = listener;
        // SubjectHelperFactory returns a SubjectDiffCallback, which makes the cast below hold.
        helperLazy = kotlin.LazyKt.lazy(SubjectHelperFactory.INSTANCE);
        // Passing this makes the differ dispatch its insert, remove, move and change events
        // straight to this adapter.
        differ = new androidx.recyclerview.widget.AsyncListDiffer<>(this, (SubjectDiffCallback)(this.helperLazy.getValue()));
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever builds SubjectViewHolder.
        SubjectViewHolder holder = (SubjectViewHolder) viewHolder;
        final TestSeriesSubjectDataModel model = differ.getCurrentList().get(position);
        ListAdapter listAdapter = holder.binding;
        ((TextView) listAdapter.subjectName).setText(model.getSubjectName());
        ((TextView) listAdapter.subjectName).setSelected(ConfigHelper.isSubjectTitleScrollable());
        // The logo is loaded with the binding root's context, so the adapter keeps no context of
        // its own.
        AppUtils.loadImage(listAdapter.getRoot().getContext(), (CircleImageView) listAdapter.subjectLogo, model.getSubjectLogo());

        ((LinearLayout) listAdapter.subjectLayout).setOnClickListener(new DataClickListener(this, model, 6));
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the cell to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_view_subject_element, parent, false);
        return new SubjectViewHolder(view);
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public final class SubjectViewHolder extends RecyclerView.ViewHolder {
        public final ListAdapter binding;

        public SubjectViewHolder(View view) {
            super(view);
            // ListAdapter.bind reads the inflated grid_view_subject_element view.
            this.binding = ListAdapter.bind(view);
        }
    }

    public interface SubjectSelectionListener {
        void onSubjectClick(TestSeriesSubjectDataModel subject);
    }
}

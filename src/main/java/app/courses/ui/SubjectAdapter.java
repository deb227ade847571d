/*
 * Lists a course's subjects as either list rows or grid cells. The form is decided whenever a
 * holder is created, from the remote configuration. onBindViewHolder picks the filler by holder
 * class. Both forms show the subject name, the logo and an optionally scrolling title. A list
 * row's click goes to a SwitchClickListener with code 27, and a grid cell's click goes to a
 * SubjectItemClickListener with code 0. SubjectListener declares no methods.
 */
package app.courses.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import bindings.GridElementBinding;
import app.callback.MessageBuilder;
import app.util.Checks;
import app.ui.click.SwitchClickListener;
import app.config.ConfigHelper;
import databinding.SubjectElementBinding;
import app.util.AppUtils;
import app.ui.view.ViewBinder;

import com.appx.core.model.MyCourseStudyModel;
import com.speedycurrent.speedycurrentaffairs2019.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public final class SubjectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface SubjectListener {
    }

    public final Context context;
    public final List<MyCourseStudyModel> subjects;
    public final SubjectListener listener;

    public SubjectAdapter(@NonNull final Context context,
                          @NonNull final List<MyCourseStudyModel> subjects,
                          @NonNull final SubjectListener listener) {
        this.context = context;
        this.subjects = subjects;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // Only the two holder kinds are ever created, so anything that is not a list holder is
        // treated as a grid holder.
        if (holder instanceof ListViewHolder) {
            inflateListElement(((ListViewHolder) holder), subjects.get(position));
        } else {
            inflateGridElement(((GridViewHolder) holder), subjects.get(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        // The default is the grid, which is also used when the configuration has not yet been
        // updated.
        boolean isList = false;
        // The flag is evaluated for each new holder, not for each position. getItemViewType is not
        // overridden, so both forms share view type 0.
        if (ConfigHelper.isConfigurationUpdated()) {
            // The list form is used only when LIST_VIEW_IN_RECORDED_TAB equals "1". Any other
            // value, including null, keeps the grid.
            isList = Checks.isEqual("1", ConfigHelper.getConfigurationModel().getCourse().getLIST_VIEW_IN_RECORDED_TAB());
        }
        if (isList) {
            return new ListViewHolder(MessageBuilder.inflate(parent, R.layout.list_view_subject_element, parent, false));
        } else {
            return new GridViewHolder(MessageBuilder.inflate(parent, R.layout.grid_view_subject_element, parent, false));
        }
    }

    @Override
    public int getItemCount() {
        return subjects.size();
    }

    private void inflateListElement(@NonNull ListViewHolder holder, @NonNull MyCourseStudyModel subject) {
        ((TextView) holder.binding.titleText).setText(subject.getSubject_name());
        ((TextView) holder.binding.titleText).setSelected(ConfigHelper.isSubjectTitleScrollable());
        AppUtils.loadImage(context, (CircleImageView) holder.binding.iconImage, subject.getSubject_logo());
        ((LinearLayout) holder.binding.rootLayout).setOnClickListener(new SwitchClickListener(this, subject, 27));
    }

    private void inflateGridElement(@NonNull GridViewHolder holder, @NonNull MyCourseStudyModel subject) {
        ((TextView) holder.binding.titleText).setText(subject.getSubject_name());
        ((TextView) holder.binding.titleText).setSelected(ConfigHelper.isSubjectTitleScrollable());
        AppUtils.loadImage(context, (CircleImageView) holder.binding.iconImage, subject.getSubject_logo());
        ((LinearLayout) holder.binding.rootLayout).setOnClickListener(new SubjectItemClickListener(this, subject, 0));
    }

    public static final class ListViewHolder extends RecyclerView.ViewHolder {
        public SubjectElementBinding binding;

        public ListViewHolder(@NonNull View itemView) {
            super(itemView);
            // id tracks the view being looked up, so the exception below names the first one
            // missing.
            int id = R.id.imageView3;
            CircleImageView icon = (CircleImageView) ViewBinder.findChildViewById(itemView, R.id.imageView3);
            if (icon != null) {
                // itemView is cast here, so the list layout's root must be a LinearLayout. That
                // root is then passed to the binding twice.
                LinearLayout rootLayout = (LinearLayout) itemView;
                id = R.id.textView2;
                TextView title = (TextView) ViewBinder.findChildViewById(itemView, R.id.textView2);
                if (title != null) {
                    id = R.id.topicrowcard;
                    CardView card = (CardView) ViewBinder.findChildViewById(itemView, R.id.topicrowcard);
                    if (card != null) {
                        // The binding is assigned only after all three views are found. Otherwise
                        // the code falls through to the throw.
                        binding = new SubjectElementBinding(rootLayout, icon, rootLayout, title, card, 8);
                        return;
                    }
                }
            }
            String resourceName = itemView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    public static final class GridViewHolder extends RecyclerView.ViewHolder {

        public GridElementBinding binding;

        public GridViewHolder(@NonNull View itemView) {
            super(itemView);
            // The grid holder takes its views from GridElementBinding.bind, not from a manual
            // lookup chain.
            binding = GridElementBinding.bind(itemView);
        }
    }

}

/*
 * Lists recorded sessions for a host activity. The activity must also implement
 * ZoomRecordListener, because the constructor casts it to that type. onCreateViewHolder inflates
 * each row, checks that every required child view exists and wraps them in a HomeCardBinding.
 * onBindViewHolder fills in the title, the date and time, and the thumbnail. It also attaches a
 * ZoomRecordClickListener with code 9 to the row's trailing element.
 */
package app.courses.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.HomeCardBinding;
import navigation.ZoomRecordListener;
import app.util.AppUtils;
import app.ui.view.ViewBinder;

import com.appx.core.model.ZoomRecordModel;
import com.speedycurrent.speedycurrentaffairs2019.R;

import java.util.List;

public final class ZoomRecordAdapter extends RecyclerView.Adapter {

    public List<ZoomRecordModel> mRecords;
    public ZoomRecordListener mListener;
    public Activity mActivity;

    public ZoomRecordAdapter(Activity activity, List<ZoomRecordModel> records) {
        this.mRecords = records;
        this.mActivity = activity;
        // An activity that does not implement ZoomRecordListener fails here with a
        // ClassCastException, at construction and not at the first click.
        mListener = (ZoomRecordListener) activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are inflated with the activity as the inflater context, not the parent's context,
        // and they are not attached to the parent yet.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.element_zoom_record, parent, false);
        // id always names the view being looked up. When a lookup returns null, the nested checks
        // stop, and the message below names that missing view.
        int id = R.id.data_layout;
        LinearLayout dataLayout = (LinearLayout) ViewBinder.findChildViewById(view, R.id.data_layout);
        if (dataLayout != null) {
            id = com.razorpay.R.id.icon;
            ImageView icon = (ImageView) ViewBinder.findChildViewById(view, com.razorpay.R.id.icon);
            if (icon != null) {
                id = R.id.layout;
                LinearLayout layout = (LinearLayout) ViewBinder.findChildViewById(view, R.id.layout);
                if (layout != null) {
                    id = com.razorpay.R.id.time;
                    TextView time = (TextView) ViewBinder.findChildViewById(view, com.razorpay.R.id.time);
                    if (time != null) {
                        id = com.razorpay.R.id.title;
                        TextView title = (TextView) ViewBinder.findChildViewById(view, com.razorpay.R.id.title);
                        if (title != null) {
                            id = R.id.watch;
                            LinearLayout watch = (LinearLayout) ViewBinder.findChildViewById(view, R.id.watch);
                            if (watch != null) {
                                // The root is cast here, so the row layout's root must be a
                                // LinearLayout. A holder is returned only when all six child views
                                // were found.
                                LinearLayout root = (LinearLayout) view;
                                HomeCardBinding binding = new HomeCardBinding(root, dataLayout, icon, layout, time, title, watch);
                                return new ZoomRecordAdapter.ZoomRecordViewHolder(binding);
                            }
                        }
                    }
                }
            }
        }
        // This point is reached only when some required view is missing, so this method never
        // returns a holder with missing views.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ZoomRecordViewHolder holder = (ZoomRecordViewHolder) viewHolder;
        // Rows map one-to-one onto mRecords, and the list is kept by reference, so whoever passes
        // it in must notify the adapter of any change.
        ZoomRecordModel model = mRecords.get(position);
        // secondText is the title view and gets the record title; firstText is the time view and
        // gets its date and time.
        holder.binding.secondText.setText(model.getTitle());
        holder.binding.firstText.setText(model.getDatetime());
        // The thumbnail is loaded through AppUtils with the activity as the context.
        AppUtils.loadImage(mActivity, (ImageView) holder.binding.iconView, model.getThumbnail());
        ((LinearLayout) holder.binding.trailingElement).setOnClickListener(new ZoomRecordClickListener(this, model, 9));
    }

    @Override
    public int getItemCount() {
        return mRecords.size();
    }

    public static final class ZoomRecordViewHolder extends RecyclerView.ViewHolder {
        public HomeCardBinding binding;

        public ZoomRecordViewHolder(HomeCardBinding binding) {
            // The holder's item view is the binding's root layout, which keeps RecyclerView and
            // the binding on the same view.
            super(binding.getRootLayout());
            this.binding = binding;
        }
    }
}

/*
 * A RecyclerView adapter that shows a growing list of course cards, in which a null entry in the
 * list stands for a loading row. getItemViewType maps null to type 1 and a course to type 0.
 * onCreateViewHolder builds a course card or a loading row from that type, and onBindViewHolder
 * fills course cards through CourseViewHolder.bindViews. addCourses appends data and redraws every
 * row. Each bound card gets click listeners built with the adapter itself and the course, so they
 * can reach its public activity, listener and navigator fields.
 */
package app.courses.ui;

import android.app.Activity;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.MessageBuilder;
import app.util.Checks;
import app.ui.click.ItemClickListener;
import app.ui.click.SwitchClickListener;
import app.config.ConfigHelper;
import app.ui.binding.ProfileLayoutBinding;
import app.listener.CourseNavigator;
import app.listener.CoursePaymentListener;
import text.Strings;
import app.util.AppUtils;
import app.ui.view.ViewBinder;
import views.LoadingItemBinding;

import com.appx.core.model.CourseModel;
import com.speedycurrent.speedycurrentaffairs2019.R;

import java.util.ArrayList;
import java.util.List;

public final class FolderCourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The callbacks a host must provide: the payment callbacks inherited from
     * CoursePaymentListener, plus a buy action and an open action for a course.
     */
    public interface CourseAdapterListener extends CoursePaymentListener {
        void onCourseBuyClick(CourseModel data);

        void onCourseClick(CourseModel data);
    }

    public final Activity activity;
    public final CourseAdapterListener listener;
    /**
     * Within this adapter the flag is read only when course rows are created.
     */
    public final boolean useFolderLayout;
    public final CourseNavigator dynamicLinkListener;

    /**
     * Row order equals list order, and a null element marks a loading row. The list starts empty,
     * and within this class it grows only through addCourses.
     */
    public List<CourseModel> courses;

    public FolderCourseAdapter(@NonNull Activity activity,
                          final CourseAdapterListener listener,
                          final boolean useFolderLayout,
                          final CourseNavigator dynamicLinkListener) {
        // The dependencies are checked here, so a missing one fails at construction instead of at
        // the first bind or click.
        Checks.requireNotNull(activity, "activity");
        Checks.requireNotNull(listener, "listener");
        Checks.requireNotNull(dynamicLinkListener, "dynamicLinkListener");
        this.activity = activity;
        this.listener = listener;
        this.useFolderLayout = useFolderLayout;
        this.dynamicLinkListener = dynamicLinkListener;
        courses = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // The work is chosen by holder class rather than view type. A course card is bound from
        // the element at the same position, and the list element must not be null there.
        if (holder instanceof CourseViewHolder) {
            final CourseModel course = courses.get(position);
            Checks.requireNonNull(course);
            ((CourseViewHolder) holder).bindViews(course);
        } else {
            if (holder instanceof EmptyViewHolder) {
                final CourseModel course = courses.get(position);
                Checks.requireNonNull(course);
                throw null;
            }
            if (holder instanceof LoadingViewHolder) {
                // the loading row has nothing to bind
            }
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Checks.requireNotNull(parent, "parent");

        // Type 0 builds a course card. Type 1 and any unknown type fall back to the loading row,
        // so an unexpected type still yields a holder.
        return switch (viewType) {
            case 0 -> {
                if (useFolderLayout) {
                    yield new CourseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.folder_new_course_item_layout, parent, false));
                } else {
                    yield new CourseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.folder_new_course_item_layout, parent, false));
                }
            }
            case 1 -> new LoadingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false));
            default -> new LoadingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false));
        };
    }

    public void addCourses(@NonNull List<? extends CourseModel> data) {
        Checks.requireNotNull(data, "data");
        // Entries are appended as given, with no removal of duplicates, and null elements among
        // them become loading rows.
        this.courses.addAll(data);
        // This redraws every row, not only the appended range, so the cost grows with the total
        // list size.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }

    @Override
    public int getItemViewType(final int position) {
        // For example, a list [A, B, null] gives the types 0, 0, 1, which shows two course cards
        // followed by a loading row.
        return courses.get(position) == null ? 1 : 0;
    }

    /**
     * Holds the looked-up card views in a ProfileLayoutBinding, so that bindViews can fill them
     * without searching the view tree again.
     */
    public final class CourseViewHolder extends RecyclerView.ViewHolder {
        public final ProfileLayoutBinding binding;

        public CourseViewHolder(final View itemView) {
            super(itemView);
            // id always names the view being looked up. When a lookup returns null, the chain
            // stops, and the exception below names that exact view. For example, a layout without
            // the price view fails with id set to R.id.price.
            int id = R.id.discount_percentage;
            TextView discountPercentage = (TextView) ViewBinder.findChildViewById(itemView, R.id.discount_percentage);
            if (discountPercentage != null) {
                id = R.id.discount_price;
                TextView discountPrice = (TextView) ViewBinder.findChildViewById(itemView, R.id.discount_price);
                if (discountPrice != null) {
                    id = R.id.free;
                    Button free = (Button) ViewBinder.findChildViewById(itemView, R.id.free);
                    if (free != null) {
                        id = com.razorpay.R.id.image;
                        ImageView image = (ImageView) ViewBinder.findChildViewById(itemView, com.razorpay.R.id.image);
                        if (image != null) {
                            id = R.id.price;
                            TextView price = (TextView) ViewBinder.findChildViewById(itemView, R.id.price);
                            if (price != null) {
                                id = R.id.price_layout;
                                LinearLayout priceLayout = (LinearLayout) ViewBinder.findChildViewById(itemView, R.id.price_layout);
                                if (priceLayout != null) {
                                    id = R.id.share;
                                    ImageView share = (ImageView) ViewBinder.findChildViewById(itemView, R.id.share);
                                    if (share != null) {
                                        id = R.id.share_layout;
                                        LinearLayout shareLayout = (LinearLayout) ViewBinder.findChildViewById(itemView, R.id.share_layout);
                                        if (shareLayout != null) {
                                            id = R.id.share_tv;
                                            if ((TextView) ViewBinder.findChildViewById(itemView, R.id.share_tv) != null) {
                                                id = R.id.tags;
                                                RecyclerView tags = (RecyclerView) ViewBinder.findChildViewById(itemView, R.id.tags);
                                                if (tags != null) {
                                                    id = com.razorpay.R.id.title;
                                                    TextView title = (TextView) ViewBinder.findChildViewById(itemView, com.razorpay.R.id.title);
                                                    if (title != null) {
                                                        id = R.id.view;
                                                        Button viewButton = (Button) ViewBinder.findChildViewById(itemView, R.id.view);
                                                        if (viewButton != null) {
                                                            // itemView is cast to LinearLayout, so the card
                                                            // layout's root must be a LinearLayout. The binding
                                                            // is assigned only when all twelve views are found.
                                                            binding = new ProfileLayoutBinding((LinearLayout) itemView, discountPercentage, discountPrice, free,
                                                                    image, price, priceLayout, share, shareLayout, tags, title, viewButton);
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // This point is reached only when some lookup failed, so construction never finishes
            // with a null binding.
            String resourceName = itemView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        /**
         * The method sets every view's visibility and click listener on each call. This is needed
         * because recycled holders keep whatever state the previous course left.
         */
        public void bindViews(@NonNull final CourseModel data) {
            ((TextView) binding.secondaryContentView).setText(data.getCourseName());
            AppUtils.loadImage(binding.mainLayout.getContext(), binding.imageView, data.getCourseThumbnail());
            // The price is shown with a rupee prefix, exactly as the model gives it, with no
            // number formatting.
            binding.thirdText.setText(MessageBuilder.createBuilder("₹ ").append(data.getPrice()).toString());

            // The MRP block appears only when the MRP is non-empty and is neither "0" nor "-10".
            // For example, an MRP of "500" shows "₹ 500" struck through, beside a discount that
            // AppUtils.computeDiscountPercent computes from the MRP and the price.
            if (!AppUtils.isEmpty2(data.getMrp())
                    && !Checks.isEqual(data.getMrp(), "0")
                    && !Checks.isEqual(data.getMrp(), "-10")) {
                binding.secondText.setVisibility(View.VISIBLE);
                binding.firstText.setVisibility(View.VISIBLE);
                binding.secondText.setText(MessageBuilder.createBuilder("₹ ").append(data.getMrp()).toString());
                // The OR keeps the view's existing paint flags and adds strikethrough to them.
                binding.secondText.setPaintFlags(binding.secondText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                binding.firstText.setText(AppUtils.computeDiscountPercent(data.getMrp(), data.getPrice()));
            } else {
                binding.secondText.setVisibility(View.GONE);
                binding.firstText.setVisibility(View.GONE);
            }

            // The exam names become chips in a horizontal list. A new adapter and layout manager
            // are created on every bind, so a recycled card never shows another course's exams.
            if (!AppUtils.isEmpty2(data.getExamName())) {
                ExamNameAdapter examNameAdapter = new ExamNameAdapter();
                ((RecyclerView) binding.contentView).setVisibility(View.VISIBLE);
                ((RecyclerView) binding.contentView).setLayoutManager(new LinearLayoutManager(binding.mainLayout.getContext(), LinearLayoutManager.HORIZONTAL, false));
                ((RecyclerView) binding.contentView).setAdapter(examNameAdapter);
                final String examName = data.getExamName();
                Checks.requireNonNull(examName);
                // The comma-separated names are split and submitted as the chip list.
                examNameAdapter.items.submitList(Strings.split(examName, new String[]{","}));
            } else {
                ((RecyclerView) binding.contentView).setVisibility(View.GONE);
            }

            // A paid flag of "0" shows secondLayout and hides bottomView. If the price is also
            // "-10", secondLayout is hidden and actionView is shown in its place. Any other paid
            // flag shows only bottomView.
            if (Checks.isEqual(data.getIsPaid(), "0")) {
                binding.secondLayout.setVisibility(View.VISIBLE);
                ((Button) binding.bottomView).setVisibility(View.GONE);
                if (Checks.isEqual("-10", data.getPrice())) {
                    binding.secondLayout.setVisibility(View.GONE);
                    ((Button) binding.actionView).setVisibility(View.VISIBLE);
                } else {
                    ((Button) binding.actionView).setVisibility(View.GONE);
                }
            } else {
                binding.secondLayout.setVisibility(View.GONE);
                ((Button) binding.actionView).setVisibility(View.GONE);
                ((Button) binding.bottomView).setVisibility(View.VISIBLE);
            }
            ((Button) binding.actionView).setOnClickListener(new SwitchClickListener(FolderCourseAdapter.this, data, 12));
            ((Button) binding.bottomView).setOnClickListener(new CourseBuyClickListener(FolderCourseAdapter.this, data));
            // All listeners are set whatever their views' visibility, and each replaces the
            // listener left by the course this recycled card showed before.
            binding.mainLayout.setOnClickListener(new ItemClickListener(data, FolderCourseAdapter.this, 12));

            // The share container is shown only when dynamic link sharing is enabled, but its
            // listener is attached either way.
            if (ConfigHelper.isCourseDynamicLinkSharing()) {
                ((LinearLayout) binding.container).setVisibility(View.VISIBLE);
            } else {
                ((LinearLayout) binding.container).setVisibility(View.GONE);
            }
            ((LinearLayout) binding.container).setOnClickListener(new CourseShareClickListener(FolderCourseAdapter.this, data));
        }
    }

    public final class EmptyViewHolder extends RecyclerView.ViewHolder {

        protected EmptyViewHolder() {
            super(null);
        }
    }

    /**
     * The loading row shows no course data, so this holder keeps no references for binding.
     */
    public final class LoadingViewHolder extends RecyclerView.ViewHolder {

        public LoadingViewHolder(final View itemView) {
            super(itemView);
            LoadingItemBinding.bind(itemView);
        }
    }
}

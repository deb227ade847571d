/*
 * Routes clicks from many course, study, doubt, faculty and payment screens through one
 * View.OnClickListener, whose integer kind picks a branch in onClick. Each branch casts target and
 * item to the types its caller passed, usually an adapter or view holder plus the row's model, so
 * a mismatched kind and argument pair fails with ClassCastException only when the view is clicked.
 * Most branches either start an activity with extras, forward the model to a listener or host
 * method, or build a bottom-sheet payment or pricing dialog that is stored on the host activity.
 * The listener's own fields are final, and the mutable state it touches lives on those host
 * activities, fragments and view models.
 */
package app.ui.click;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.folder.courses.TopicsFragment;
import app.folder.courses.TestSeriesListener;
import app.folder.courses.PurchasedCoursesFragment;
import app.folder.courses.FreeVideosFragment;
import app.folder.courses.CoursePagerFragment;
import app.folder.courses.CourseCategoryFragment;
import app.courses.ui.FolderCourseAdapter;
import app.courses.ui.CourseDetailAdapter;
import app.courses.ui.CounsellingAdapter;
import app.courses.ui.CourseInstallmentAdapter;
import app.courses.ui.CourseListAdapter;
import app.courses.ui.CourseRecordAdapter;
import app.courses.ui.CourseDynamicLinkAdapter;
import app.courses.ui.CourseTestSeriesListener;
import app.courses.ui.DoubtListAdapter;
import app.courses.ui.DoubtsCommentAdapter;
import app.courses.ui.OfflineCenterAdapter;
import app.courses.ui.CenterCourseAdapter;
import app.courses.ui.OfflineCourseAdapter;
import app.courses.ui.StudyMaterialAdapter;
import app.courses.ui.SubjectAdapter;
import app.courses.ui.TestSeriesAdapter;
import app.courses.ui.TestSeriesSliderAdapter;
import app.courses.ui.YoutubeClassAdapter;
import app.courses.ui.CourseCategoryAdapter;
import app.courses.ui.LiveVideoAdapter;
import app.courses.ui.FreeVideosAdapter;
import app.courses.ui.FeatureAdapter;
import app.courses.ui.StudyMaterialListAdapter;
import app.courses.ui.PricingPlanAdapter;
import app.util.AppUtils;
import app.config.ConfigHelper;
import app.ui.binding.PaymentDialogBinding;
import app.logging.AppLog;
import app.ui.poll.PollBinding;
import app.util.Checks;
import app.listener.CourseNavigator;

import com.appx.core.activity.CategorizedCourseActivity;
import com.appx.core.activity.CounsellingActivity;
import com.appx.core.activity.CourseActivity;
import com.appx.core.activity.FacultyActivity;
import com.appx.core.activity.FolderNewCourseDetailActivity;
import com.appx.core.activity.MainActivity;
import com.appx.core.activity.MyCourseActivity;
import com.appx.core.activity.MyPurchaseActivity;
import com.appx.core.activity.PdfViewerActivity;
import com.appx.core.activity.SliderCourseActivity;
import com.appx.core.activity.SliderTestSeriesActivity;
import com.appx.core.activity.StoreActivity;
import com.appx.core.activity.StudyMaterialActivity;
import com.appx.core.activity.WebViewActivity;
import com.appx.core.activity.YoutubePlayer2Activity;
import com.appx.core.activity.YoutubePlayerActivity;
import com.appx.core.model.AllRecordModel;
import com.appx.core.model.AllRecordYoutubeClassModel;
import com.appx.core.model.CounsellingDataModel;
import com.appx.core.model.CourseCategoryItem;
import com.appx.core.model.CourseModel;
import com.appx.core.model.CourseTestSeriesDataModel;
import com.appx.core.model.DoubtCommentDataModel;
import com.appx.core.model.DoubtListDataModel;
import com.appx.core.model.DynamicLinkModel;
import com.appx.core.model.FacultyDataModel;
import com.appx.core.model.FreeClassModel;
import com.appx.core.model.LiveVideoModel;
import com.appx.core.model.MyCourseStudyModel;
import com.appx.core.model.OfflineCenterCourseModel;
import com.appx.core.model.PaymentDetailsModel;
import com.appx.core.model.PopUpModel;
import com.appx.core.model.PurchaseNotificationModel;
import com.appx.core.model.PurchaseType;
import com.appx.core.model.PurchasedCourseModel;
import com.appx.core.model.StudyModel;
import com.appx.core.model.TestSeriesModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.speedycurrent.speedycurrentaffairs2019.R;

import java.util.Objects;

/**
 * Click listener shared by many screens: {@code kind} selects the handler,
 * which works on the given {@code target} and {@code item}.
 */
public final class SwitchClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick. Values 0 through 28 each have their own case, and any other
     * value, negative ones included, falls to the default branch, which expects a PDF view holder
     * from the study material list.
     */
    public final int kind;
    /**
     * Usually the adapter, view holder or activity the click acts on. Case 8 is the exception:
     * there target holds the doubt comment model and item holds the adapter, so callers must pass
     * that pair in reverse roles.
     */
    public final Object target;
    /**
     * The model for the clicked row. For cases 20 and 21 it is the row's holder instead, and the
     * model id is read from that holder when the click happens, not when the listener is built.
     */
    public final Object item;

    /**
     * Arguments arrive as (target, item, kind) and nothing is checked here, so a kind paired with
     * the wrong argument types only shows up as a ClassCastException on click.
     */
    public SwitchClickListener(Object target, Object item, int kind) {
        this.kind = kind;
        this.target = target;
        this.item = item;
    }

    /**
     * Every case ends in a return and none falls through into the next, so one click follows
     * exactly one branch.
     */
    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // Home popup: the dialog is dismissed and the model logged before the type flag is
            // parsed, so a non-numeric flag throws NumberFormatException after the popup has
            // already closed.
            case 0: {
                MainActivity mainActivity = (MainActivity) target;
                PopUpModel model = (PopUpModel) item;
                mainActivity.popupDialog.dismiss();
                AppLog.log(model.toString());
                // Flag 1 opens the slider course screen with type, item id and url. For example a
                // flag of "1" with item id "42" sends type "1" and id "42". Flag 6, and any number
                // not tested below, only closes the popup.
                if (Integer.parseInt(model.getTypeFlag()) == 1) {
                    Intent intent = new Intent(mainActivity, SliderCourseActivity.class);
                    intent.putExtra("type", model.getTypeFlag());
                    intent.putExtra("id", model.getItemId());
                    intent.putExtra("url", model.getUrl());
                    intent.putExtra("is_notification", false);
                    mainActivity.startActivity(intent);
                    return;
                }
                // Flag 2 sends type and id, with no url, to the slider test series screen.
                if (Integer.parseInt(model.getTypeFlag()) == 2) {
                    Intent intent2 = new Intent(mainActivity, SliderTestSeriesActivity.class);
                    intent2.putExtra("type", model.getTypeFlag());
                    intent2.putExtra("id", model.getItemId());
                    intent2.putExtra("is_notification", false);
                    mainActivity.startActivity(intent2);
                    return;
                }
                // Flag 3 plays the popup's url and is the only branch that sets is_slider.
                if (Integer.parseInt(model.getTypeFlag()) == 3) {
                    Intent intent3 = new Intent(mainActivity, YoutubePlayerActivity.class);
                    intent3.putExtra("title", model.getTitle());
                    intent3.putExtra("url", model.getUrl());
                    intent3.putExtra("is_notification", false);
                    intent3.putExtra("is_slider", true);
                    mainActivity.startActivity(intent3);
                    return;
                }
                // Flag 4 opens the course list with no extras, so the popup's id and url are not
                // passed on.
                if (Integer.parseInt(model.getTypeFlag()) == 4) {
                    mainActivity.startActivity(new Intent(mainActivity, CourseActivity.class));
                    return;
                }
                // Flag 5 shows the popup's url in the web view.
                if (Integer.parseInt(model.getTypeFlag()) == 5) {
                    Intent intent4 = new Intent(mainActivity, WebViewActivity.class);
                    intent4.putExtra("url", model.getUrl());
                    intent4.putExtra("is_notification", false);
                    mainActivity.startActivity(intent4);
                    return;
                }
                // Flag 7 passes only the item id. Unlike flags 1, 2, 3, 5 and 8, it adds no
                // is_notification extra.
                if (Integer.parseInt(model.getTypeFlag()) == 7) {
                    Intent intent5 = new Intent(mainActivity, FolderNewCourseDetailActivity.class);
                    intent5.putExtra("id", model.getItemId());
                    mainActivity.startActivity(intent5);
                    return;
                }
                // Flag 8 opens the store for the popup's item id.
                if (Integer.parseInt(model.getTypeFlag()) == 8) {
                    Intent intent6 = new Intent(mainActivity, StoreActivity.class);
                    intent6.putExtra("id", model.getItemId());
                    intent6.putExtra("is_notification", false);
                    mainActivity.startActivity(intent6);
                    return;
                }
                return;
            }
            // Study material row: a free status of 1 does nothing on click. Any other number shows
            // the purchase dialog, but only when the adapter's activity is a
            // StudyMaterialActivity, so the same adapter on another host ignores the click. A
            // non-numeric free status or id throws NumberFormatException.
            case 1: {
                StudyMaterialAdapter studyAdapter = (StudyMaterialAdapter) target;
                StudyModel studyModel = (StudyModel) item;
                Objects.requireNonNull(studyAdapter);
                if (Integer.parseInt(studyModel.getFreeStatus()) != 1) {
                    Activity activity = studyAdapter.activity;
                    if (activity instanceof StudyMaterialActivity) {
                        ((StudyMaterialActivity) activity).showPurchaseDialog(Integer.parseInt(studyModel.getId()), studyModel.getTitle(), studyModel);
                    }
                }
                return;
            }
            // Counselling purchase: each click builds a fresh payment bottom sheet and stores it,
            // its binding, the selected model and the parsed id on the counselling activity. The
            // coupon, payment and installment listeners attached below are each handed that
            // activity.
            case 2: {
                CounsellingAdapter counsellingAdapter = (CounsellingAdapter) target;
                CounsellingDataModel m = (CounsellingDataModel) item;
                Checks.checkNotNullParameter(counsellingAdapter, "this$0");
                Checks.checkNotNullParameter(m, "$model");
                CounsellingActivity counsellingActivity = counsellingAdapter.activity;
                Objects.requireNonNull(counsellingActivity);
                // The discount view model is reset first, so every sheet opened here starts from
                // that reset state regardless of what an earlier click applied.
                counsellingActivity.discountViewModel.resetDiscountModel();
                counsellingActivity.selectedModel = m;
                // The id is parsed from the model's string. A non-numeric id throws
                // NumberFormatException before any dialog is created.
                counsellingActivity.counsellingId = Integer.parseInt(m.getCId());
                counsellingActivity.paymentDialog = new BottomSheetDialog(counsellingActivity);
                counsellingActivity.paymentsBinding = PaymentDialogBinding.inflate(counsellingActivity.getLayoutInflater());
                BottomSheetDialog sheetDialog = counsellingActivity.paymentDialog;
                // The repeated null checks on paymentDialog, paymentsBinding and selectedModel
                // throw, naming the field, if any of them is null when read.
                Checks.checkNotNull(sheetDialog);
                PaymentDialogBinding paymentDialogBinding2 = counsellingActivity.paymentsBinding;
                if (paymentDialogBinding2 == null) {
                    Checks.throwUninitializedPropertyAccessException("paymentsBinding");
                    throw null;
                }
                sheetDialog.setContentView(paymentDialogBinding2.rootLayout);
                BottomSheetDialog sheetDialog2 = counsellingActivity.paymentDialog;
                Checks.checkNotNull(sheetDialog2);
                sheetDialog2.setCanceledOnTouchOutside(true);
                // With discounts enabled, the coupon text and message are cleared, the message row
                // is hidden and the apply button is shown. Otherwise only the apply button is
                // hidden, and the coupon fields keep their inflated state.
                if (counsellingActivity.discountViewModel.isDiscountEnabled()) {
                    PaymentDialogBinding paymentDialogBinding3 = counsellingActivity.paymentsBinding;
                    if (paymentDialogBinding3 == null) {
                        Checks.throwUninitializedPropertyAccessException("paymentsBinding");
                        throw null;
                    }
                    paymentDialogBinding3.couponMessage.setText("");
                    PaymentDialogBinding paymentDialogBinding4 = counsellingActivity.paymentsBinding;
                    if (paymentDialogBinding4 == null) {
                        Checks.throwUninitializedPropertyAccessException("paymentsBinding");
                        throw null;
                    }
                    paymentDialogBinding4.couponText.setText("");
                    PaymentDialogBinding paymentDialogBinding5 = counsellingActivity.paymentsBinding;
                    if (paymentDialogBinding5 == null) {
                        Checks.throwUninitializedPropertyAccessException("paymentsBinding");
                        throw null;
                    }
                    paymentDialogBinding5.couponMessageLayout.setVisibility(View.GONE);
                    PaymentDialogBinding paymentDialogBinding6 = counsellingActivity.paymentsBinding;
                    if (paymentDialogBinding6 == null) {
                        Checks.throwUninitializedPropertyAccessException("paymentsBinding");
                        throw null;
                    }
                    paymentDialogBinding6.applyCouponButton.setVisibility(View.VISIBLE);
                } else {
                    PaymentDialogBinding paymentDialogBinding7 = counsellingActivity.paymentsBinding;
                    if (paymentDialogBinding7 == null) {
                        Checks.throwUninitializedPropertyAccessException("paymentsBinding");
                        throw null;
                    }
                    paymentDialogBinding7.applyCouponButton.setVisibility(View.GONE);
                }
                PaymentDialogBinding paymentDialogBinding8 = counsellingActivity.paymentsBinding;
                if (paymentDialogBinding8 == null) {
                    Checks.throwUninitializedPropertyAccessException("paymentsBinding");
                    throw null;
                }
                // The apply button and the submit row each get a listener built around the
                // counselling activity. Their numeric second arguments are passed through
                // unchanged.
                paymentDialogBinding8.applyCouponButton.setOnClickListener(new com.amplifyframework.devmenu.ScreenClickListener(counsellingActivity, 7));
                PaymentDialogBinding paymentDialogBinding9 = counsellingActivity.paymentsBinding;
                if (paymentDialogBinding9 == null) {
                    Checks.throwUninitializedPropertyAccessException("paymentsBinding");
                    throw null;
                }
                ((LinearLayout) paymentDialogBinding9.submitCouponLayout).setOnClickListener(new CounsellingCouponClickListener(counsellingActivity, 2));
                PaymentDialogBinding paymentDialogBinding10 = counsellingActivity.paymentsBinding;
                if (paymentDialogBinding10 == null) {
                    Checks.throwUninitializedPropertyAccessException("paymentsBinding");
                    throw null;
                }
                // The sheet shows the selected model's title and its price parsed as a double. For
                // example a price of "1499" binds 1499.0, while a non-numeric price throws
                // NumberFormatException before the sheet appears.
                PaymentDetailsModel paymentDetailsModel = new PaymentDetailsModel("", "");
                CounsellingDataModel counsellingDataModel = counsellingActivity.selectedModel;
                if (counsellingDataModel == null) {
                    Checks.throwUninitializedPropertyAccessException("selectedModel");
                    throw null;
                }
                String cTitle = counsellingDataModel.getCTitle();
                CounsellingDataModel counsellingDataModel2 = counsellingActivity.selectedModel;
                if (counsellingDataModel2 == null) {
                    Checks.throwUninitializedPropertyAccessException("selectedModel");
                    throw null;
                }
                AppUtils.bindPaymentView(paymentDialogBinding10, paymentDetailsModel, cTitle, Double.parseDouble(counsellingDataModel2.getCPrice()));
                PaymentDialogBinding paymentDialogBinding11 = counsellingActivity.paymentsBinding;
                if (paymentDialogBinding11 == null) {
                    Checks.throwUninitializedPropertyAccessException("paymentsBinding");
                    throw null;
                }
                ((LinearLayout) paymentDialogBinding11.razorpayLayout).setOnClickListener(new com.amplifyframework.devmenu.PaymentSheetClickListener(counsellingActivity, 5));
                PaymentDialogBinding paymentDialogBinding12 = counsellingActivity.paymentsBinding;
                if (paymentDialogBinding12 == null) {
                    Checks.throwUninitializedPropertyAccessException("paymentsBinding");
                    throw null;
                }
                paymentDialogBinding12.razorpayLayout.setVisibility(View.VISIBLE);
                PaymentDialogBinding paymentDialogBinding13 = counsellingActivity.paymentsBinding;
                if (paymentDialogBinding13 == null) {
                    Checks.throwUninitializedPropertyAccessException("paymentsBinding");
                    throw null;
                }
                // The installment row is hidden when the installment amount is null, empty, "-1"
                // or "0", and shown otherwise. For example "2500" shows it and "0" hides it.
                View installmentLayout = paymentDialogBinding13.bharatxLayout;
                CounsellingDataModel counsellingDataModel3 = counsellingActivity.selectedModel;
                if (counsellingDataModel3 == null) {
                    Checks.throwUninitializedPropertyAccessException("selectedModel");
                    throw null;
                }
                String installmentAmount = counsellingDataModel3.getInstallmentAmount();
                installmentLayout.setVisibility((AppUtils.isNullOrEmpty(installmentAmount) || Checks.areEqual(installmentAmount, "-1") || Checks.areEqual(installmentAmount, "0")) ? View.GONE : View.VISIBLE);
                PaymentDialogBinding paymentDialogBinding14 = counsellingActivity.paymentsBinding;
                if (paymentDialogBinding14 == null) {
                    Checks.throwUninitializedPropertyAccessException("paymentsBinding");
                    throw null;
                }
                paymentDialogBinding14.bharatxLayout.setOnClickListener(new CounsellingInstallmentClickListener(counsellingActivity, 5));
                BottomSheetDialog sheetDialog3 = counsellingActivity.paymentDialog;
                Checks.checkNotNull(sheetDialog3);
                // The sheet is shown only when it is not already showing, so show is never called
                // on a visible dialog.
                if (!sheetDialog3.isShowing()) {
                    BottomSheetDialog sheetDialog4 = counsellingActivity.paymentDialog;
                    Checks.checkNotNull(sheetDialog4);
                    sheetDialog4.show();
                    return;
                }
                return;
            }
            // Categorized course row: only an isPaid of exactly "1" goes to openCourseDetail.
            // Because the literal's equals is used, a null isPaid falls through to the purchase
            // path instead of throwing.
            case 3: {
                CourseRecordAdapter recordAdapter = (CourseRecordAdapter) target;
                CourseModel courseModel = (CourseModel) item;
                Objects.requireNonNull(recordAdapter);
                if ("1".equals(courseModel.getIsPaid())) {
                    recordAdapter.activity.openCourseDetail(courseModel, courseModel.getId(), courseModel.getTest_series_id(), courseModel.getIsPaid());
                    return;
                }
                CategorizedCourseActivity categorizedCourseActivity = recordAdapter.activity;
                // The purchase notification record is handed to savePurchaseNotification before
                // either purchase path runs, so it is written even if no plan is chosen
                // afterwards.
                AppUtils.savePurchaseNotification(categorizedCourseActivity, new PurchaseNotificationModel(courseModel.getCourseName(), courseModel.getId(), courseModel.getCourseThumbnail(), courseModel.getTest_series_id(), PurchaseType.Course));
                // With an empty plan list, startPurchase runs at once with "-1" as its second
                // argument. With one or more plans, a bottom sheet lists them through
                // PricingPlanAdapter.
                if (AppUtils.isListEmpty(courseModel.getPricingPlans())) {
                    recordAdapter.activity.startPurchase(courseModel, "-1");
                    return;
                }
                CategorizedCourseActivity courseActivity = recordAdapter.activity;
                Objects.requireNonNull(courseActivity);
                PricingPlanAdapter adapter = new PricingPlanAdapter(courseModel, courseActivity);
                // A new sheet in the SheetDialog style replaces any earlier one stored on the
                // activity, and its single list uses a vertical LinearLayoutManager.
                courseActivity.pricingDialog = new BottomSheetDialog(courseActivity, R.style.SheetDialog);
                app.ui.binding.SingleListBinding bind = app.ui.binding.SingleListBinding.inflate(courseActivity.getLayoutInflater());
                courseActivity.pricingDialog.setContentView(bind.getRoot());
                RecyclerView recyclerView = (RecyclerView) bind.list;
                recyclerView.setLayoutManager(new LinearLayoutManager(courseActivity));
                recyclerView.setAdapter(adapter);
                if (courseActivity.pricingDialog.isShowing()) {
                    return;
                }
                courseActivity.pricingDialog.show();
                return;
            }
            // Category tap: moves the course pager to the position of the tapped exam category in
            // the pager's categories list, so that list must be in page order. A category missing
            // from the list gives -1 from indexOf. The listener must be a CourseCategoryFragment,
            // or the cast throws.
            case 4: {
                CourseCategoryAdapter categoryAdapter = (CourseCategoryAdapter) target;
                CourseCategoryItem item2 = (CourseCategoryItem) item;
                CourseCategoryAdapter.Listener categoryListener = categoryAdapter.listener;
                String examCategory = item2.getExamCategory();
                CoursePagerFragment pagerFragment = ((CourseCategoryFragment) categoryListener).pagerFragment;
                pagerFragment.viewPager.setCurrentItem(pagerFragment.categories.indexOf(examCategory));
                return;
            }
            // Live video row: when isViewCourseIfNotPurchased is false, the video opens with no
            // lock check. When it is true, isLocked decides, and a locked item only shows a toast;
            // duration 0 is Toast.LENGTH_SHORT.
            case 5: {
                LiveVideoAdapter videoAdapter = (LiveVideoAdapter) target;
                LiveVideoModel model3 = (LiveVideoModel) item;
                Objects.requireNonNull(videoAdapter);
                if (!ConfigHelper.isViewCourseIfNotPurchased()) {
                    videoAdapter.openVideo(model3);
                    return;
                } else if (videoAdapter.isLocked(model3)) {
                    Toast.makeText(videoAdapter.context, "You have to purchase the course to view this PDF", 0).show();
                    return;
                } else {
                    videoAdapter.openVideo(model3);
                    return;
                }
            }
            // Share test series: with dynamic link sharing on, a link model is built from the
            // item's id, title and logo plus the type string "test-series". Otherwise only the
            // title goes to the navigator's plain shareCourse.
            case 6: {
                CourseTestSeriesListener testSeriesAdapter = (CourseTestSeriesListener) target;
                CourseTestSeriesDataModel singleItem = (CourseTestSeriesDataModel) item;
                Checks.checkNotNullParameter(testSeriesAdapter, "this$0");
                Checks.checkNotNullParameter(singleItem, "$singleItem");
                if (ConfigHelper.isTestsDynamicLinkSharing()) {
                    CourseNavigator courseNavigator = testSeriesAdapter.navigator;
                    String id = singleItem.getId();
                    String title = singleItem.getTitle();
                    String logo = singleItem.getLogo();
                    courseNavigator.shareDynamicLink(new DynamicLinkModel(id, title, "test-series", logo));
                    return;
                }
                testSeriesAdapter.navigator.shareCourse(singleItem.getTitle());
                return;
            }
            // Doubt row: the clicked doubt is passed unchanged to the adapter listener's
            // onDoubtClicked.
            case 7: {
                DoubtListAdapter doubtAdapter = (DoubtListAdapter) target;
                DoubtListDataModel item2 = (DoubtListDataModel) item;
                Checks.checkNotNullParameter(doubtAdapter, "this$0");
                Checks.checkNotNullParameter(item2, "$item");
                doubtAdapter.listener.onDoubtClicked(item2);
                return;
            }
            // Doubt comment: target and item swap roles here. The comment's id, text and audio are
            // copied into a new AllRecordModel, so the listener receives a record rather than the
            // comment model itself.
            case 8: {
                DoubtCommentDataModel item3 = (DoubtCommentDataModel) target;
                DoubtsCommentAdapter commentAdapter = (DoubtsCommentAdapter) item;
                Checks.checkNotNullParameter(item3, "$item");
                Checks.checkNotNullParameter(commentAdapter, "this$0");
                AllRecordModel recordModel = new AllRecordModel(item3.getId(), item3.getComment(), item3.getAudio());
                commentAdapter.listener.onRecordSelected(recordModel);
                return;
            }
            // Faculty card: the card root's context starts FacultyActivity, carrying the whole
            // faculty model under the "faculty" extra.
            case 9: {
                PollBinding this_apply = (PollBinding) target;
                FacultyDataModel model4 = (FacultyDataModel) item;
                Checks.checkNotNullParameter(this_apply, "$this_apply");
                Checks.checkNotNullParameter(model4, "$model");
                Context context = ((CardView) this_apply.root).getContext();
                Intent intent7 = new Intent(context, FacultyActivity.class);
                intent7.putExtra("faculty", model4);
                ((CardView) this_apply.root).getContext().startActivity(intent7);
                return;
            }
            // Course detail row: the course goes straight to the listener's openCourseDetails.
            case 10: {
                CourseDetailAdapter detailAdapter = (CourseDetailAdapter) target;
                CourseModel course = (CourseModel) item;
                Checks.checkNotNullParameter(detailAdapter, "this$0");
                Checks.checkNotNullParameter(course, "$course");
                detailAdapter.listener.openCourseDetails(course);
                return;
            }
            // Test record row: opens the test by quiz title id with true as the second argument.
            // The feature list's test rows in case 26 pass false to their listener's openTest.
            case 11: {
                TestSeriesAdapter testAdapter = (TestSeriesAdapter) target;
                AllRecordModel model5 = (AllRecordModel) item;
                Checks.checkNotNullParameter(testAdapter, "this$0");
                Checks.checkNotNullParameter(model5, "$model");
                testAdapter.listener.openTest(model5.getQuizTitleId(), true);
                return;
            }
            // Free folder course: the four fields checked below must all be non-null, or an
            // exception naming the missing one is thrown before anything runs. Then the purchase
            // notification is saved, and only the id reaches onFreeCourseSelected.
            case 12: {
                FolderCourseAdapter courseAdapter = (FolderCourseAdapter) target;
                CourseModel course2 = (CourseModel) item;
                Checks.checkNotNullParameter(courseAdapter, "this$0");
                Checks.checkNotNullParameter(course2, "$course");
                Activity activity = courseAdapter.activity;
                String courseName = course2.getCourseName();
                Checks.checkNotNullExpressionValue(courseName, "course.courseName");
                String id2 = course2.getId();
                Checks.checkNotNullExpressionValue(id2, "course.id");
                String courseThumbnail = course2.getCourseThumbnail();
                Checks.checkNotNullExpressionValue(courseThumbnail, "course.courseThumbnail");
                String testid = course2.getTest_series_id();
                Checks.checkNotNullExpressionValue(testid, "course.test_series_id");
                AppUtils.savePurchaseNotification(activity, new PurchaseNotificationModel(courseName, id2, courseThumbnail, testid, PurchaseType.Course));
                courseAdapter.listener.onFreeCourseSelected(course2.getId());
                return;
            }
            // Free video: the file link picks the player. A link containing both "vimeo.com" and
            // "event" opens in a rotatable web view. A link containing only "vimeo.com" asks the
            // fragment's view model to fetch video links, with the fragment as callback. Any other
            // link is sent to YoutubePlayerActivity as a video id. A null link throws
            // NullPointerException at the first contains call.
            case 13: {
                FreeVideosAdapter freeVideosAdapter = (FreeVideosAdapter) target;
                FreeClassModel model6 = (FreeClassModel) item;
                Objects.requireNonNull(freeVideosAdapter);
                if (model6.getFile_link().contains("vimeo.com")) {
                    if (model6.getFile_link().contains("event")) {
                        Intent intent8 = new Intent(freeVideosAdapter.activity, WebViewActivity.class);
                        intent8.putExtra("url", model6.getFile_link());
                        intent8.putExtra("is_notification", false);
                        intent8.putExtra("rotate", true);
                        freeVideosAdapter.activity.startActivity(intent8);
                        return;
                    }
                    // The adapter's listener must be a FreeVideosFragment here, or the cast
                    // throws.
                    FreeVideosFragment freeVideosFragment = (FreeVideosFragment) freeVideosAdapter.listener;
                    freeVideosFragment.viewModel.fetchVideoLinks(freeVideosFragment, model6);
                    return;
                }
                Intent intent9 = new Intent(freeVideosAdapter.activity, YoutubePlayerActivity.class);
                intent9.putExtra("videoId", model6.getFile_link());
                intent9.putExtra("title", model6.getTitle());
                freeVideosAdapter.activity.startActivity(intent9);
                return;
            }
            // Class video row: the player starts with the link as video id plus the chat status,
            // then the adapter's dialog is dismissed. That dialog must be set before this click,
            // or dismiss throws NullPointerException.
            case 14: {
                YoutubeClassAdapter classAdapter = (YoutubeClassAdapter) target;
                AllRecordYoutubeClassModel model7 = (AllRecordYoutubeClassModel) item;
                Objects.requireNonNull(classAdapter);
                Intent intent10 = new Intent(classAdapter.activity, YoutubePlayer2Activity.class);
                intent10.putExtra("videoId", model7.getFile_link());
                intent10.putExtra("title", model7.getTitle());
                intent10.putExtra("is_notification", false);
                intent10.putExtra("chat_status", model7.getChatStatus());
                classAdapter.activity.startActivity(intent10);
                classAdapter.dialog.dismiss();
                return;
            }
            case 15: {
                YoutubeClassAdapter.ViewHolder classHolder = (YoutubeClassAdapter.ViewHolder) target;
                AllRecordYoutubeClassModel model8 = (AllRecordYoutubeClassModel) item;
                // Delegates to the adapter's shared openVideo with the holder's adapter.
                YoutubeClassAdapter.openVideo(classHolder.adapter, model8);
                return;
            }
            // Class PDF row: the outer adapter's activity opens the PDF viewer with the model's
            // url, title and save flag.
            case 16: {
                YoutubeClassAdapter.ClassPdfViewHolder pdfHolder = (YoutubeClassAdapter.ClassPdfViewHolder) target;
                AllRecordYoutubeClassModel model9 = (AllRecordYoutubeClassModel) item;
                int i = YoutubeClassAdapter.ClassPdfViewHolder.VIEW_TYPE;
                Objects.requireNonNull(pdfHolder);
                Intent intent11 = new Intent(pdfHolder.outer.activity, PdfViewerActivity.class);
                intent11.putExtra("url", model9.getFile_link());
                intent11.putExtra("title", model9.getTitle());
                intent11.putExtra("save_flag", model9.getSave_flag());
                pdfHolder.outer.activity.startActivity(intent11);
                return;
            }
            // Course list row: makes the same three-way choice as case 3, but every path is a
            // method on the list adapter's activity, and no purchase notification is saved. An
            // isPaid of "1" calls openPaidCourse, an empty plan list calls purchaseCourse with
            // "-1", and otherwise the plans are shown.
            case 17: {
                CourseListAdapter listAdapter = (CourseListAdapter) target;
                CourseModel courseModel2 = (CourseModel) item;
                Objects.requireNonNull(listAdapter);
                if ("1".equals(courseModel2.getIsPaid())) {
                    listAdapter.activity.openPaidCourse(courseModel2.getId(), courseModel2.getTest_series_id(), courseModel2.getIsPaid());
                    return;
                } else if (AppUtils.isListEmpty(courseModel2.getPricingPlans())) {
                    listAdapter.activity.purchaseCourse(courseModel2, "-1");
                    return;
                } else {
                    listAdapter.activity.showPricingPlans(courseModel2);
                    return;
                }
            }
            // Slider test series: the adapter's listener must be a TestSeriesListener, and the
            // clicked series is passed to it as is.
            case 18: {
                TestSeriesSliderAdapter sliderAdapter = (TestSeriesSliderAdapter) target;
                TestSeriesModel model10 = (TestSeriesModel) item;
                ((TestSeriesListener) sliderAdapter.listener).onTestSeriesClicked(model10);
                return;
            }
            // Purchased course row: a renewal payment sheet is built when extended validity parses
            // above 0 and its price is not "-1" in any letter case; otherwise the course opens.
            // For example validity "30" with price "199" shows a sheet priced 199.0, while
            // validity "0" opens MyCourseActivity. A non-numeric validity throws
            // NumberFormatException.
            case 19: {
                CourseInstallmentAdapter installmentAdapter = (CourseInstallmentAdapter) target;
                PurchasedCourseModel purchasedCourseModel = (PurchasedCourseModel) item;
                Objects.requireNonNull(installmentAdapter);
                if (Integer.parseInt(purchasedCourseModel.getExtendedValidity()) > 0 && !purchasedCourseModel.getExtendedValidityPrice().equalsIgnoreCase("-1")) {
                    // The host is reached through the adapter's fragment. It must be a
                    // PurchasedCoursesFragment attached to a MyPurchaseActivity for both casts to
                    // pass.
                    MyPurchaseActivity mActivity = (MyPurchaseActivity) ((PurchasedCoursesFragment) installmentAdapter.fragment).getActivity();
                    int courseId = Integer.parseInt(purchasedCourseModel.getId());
                    String courseName2 = purchasedCourseModel.getCourseName();
                    PaymentDetailsModel paymentDetailsModel2 = new PaymentDetailsModel("0", purchasedCourseModel.getCourseThumbnail());
                    // The discount reset, then the new sheet and binding replacing the activity's
                    // old ones, run before the price is bound, in the same order as the
                    // counselling sheet in case 2.
                    mActivity.discountViewModel.resetDiscountModel();
                    mActivity.paymentDialog = new BottomSheetDialog(mActivity);
                    mActivity.paymentsBinding = PaymentDialogBinding.inflate(mActivity.getLayoutInflater());
                    mActivity.paymentDialog.setContentView(mActivity.paymentsBinding.rootLayout);
                    mActivity.paymentDialog.setCanceledOnTouchOutside(true);
                    double validityPrice = Double.parseDouble(purchasedCourseModel.getExtendedValidityPrice());
                    AppUtils.bindPaymentView(mActivity.paymentsBinding, paymentDetailsModel2, courseName2, validityPrice);
                    ((LinearLayout) mActivity.paymentsBinding.razorpayLayout).setOnClickListener(new ValidityPaymentClickListener(mActivity, courseId, courseName2, purchasedCourseModel));
                    if (mActivity.discountViewModel.isDiscountEnabled()) {
                        mActivity.paymentsBinding.couponMessage.setText("");
                        mActivity.paymentsBinding.couponText.setText("");
                        mActivity.paymentsBinding.couponMessageLayout.setVisibility(View.GONE);
                        mActivity.paymentsBinding.applyCouponButton.setVisibility(View.VISIBLE);
                    } else {
                        mActivity.paymentsBinding.applyCouponButton.setVisibility(View.GONE);
                    }
                    mActivity.paymentsBinding.applyCouponButton.setOnClickListener(new com.amplifyframework.devmenu.PaymentSheetClickListener(mActivity, 15));
                    ((LinearLayout) mActivity.paymentsBinding.submitCouponLayout).setOnClickListener(new CouponApplyClickListener(mActivity, 1, courseId, 3));
                    if (mActivity.paymentDialog.isShowing()) {
                        return;
                    }
                    mActivity.paymentDialog.show();
                    return;
                }
                // To open the course, the purchased model is converted to a CourseModel and set as
                // the selected course on the fragment's view model before the activity starts. The
                // intent always carries isPurchased "1".
                CourseModel courseModel3 = new CourseModel(purchasedCourseModel);
                ((PurchasedCoursesFragment) installmentAdapter.fragment).courseViewModel.setSelectedCourse(courseModel3);
                Intent intent12 = new Intent(installmentAdapter.context, MyCourseActivity.class);
                intent12.putExtra("courseid", purchasedCourseModel.getId());
                intent12.putExtra("testid", purchasedCourseModel.getTestid());
                intent12.putExtra("isPurchased", "1");
                installmentAdapter.context.startActivity(intent12);
                return;
            }
            // Offline course row: the id is read from the holder's current model at click time, so
            // a rebound holder reports the row it now shows.
            case 20: {
                OfflineCourseAdapter offlineCourseAdapter = (OfflineCourseAdapter) target;
                OfflineCourseAdapter.Holder holder = (OfflineCourseAdapter.Holder) item;
                offlineCourseAdapter.listener.onItemClick(holder.model.getId());
                return;
            }
            // Offline center row: same as case 20, using the center adapter's listener.
            case 21: {
                OfflineCenterAdapter offlineCenterAdapter = (OfflineCenterAdapter) target;
                OfflineCenterAdapter.Holder holder2 = (OfflineCenterAdapter.Holder) item;
                offlineCenterAdapter.listener.onItemClick(holder2.model.getId());
                return;
            }
            // Folder row: the folder model goes straight to the listener's openFolder.
            case 22: {
                CourseDynamicLinkAdapter folderAdapter = (CourseDynamicLinkAdapter) target;
                CourseModel folderModel = (CourseModel) item;
                Checks.checkNotNullParameter(folderAdapter, "this$0");
                Checks.checkNotNullParameter(folderModel, "$folder");
                folderAdapter.listener.openFolder(folderModel);
                return;
            }
            // Center course row: onCourseOpened runs before any branching, so the listener is told
            // even when the click leads to a purchase. A course with isPaid 1 opens only if its id
            // is in purchasedIds; otherwise buyOfflineCourse gets its id and test series id.
            case 23: {
                CenterCourseAdapter centerAdapter = (CenterCourseAdapter) target;
                OfflineCenterCourseModel course3 = (OfflineCenterCourseModel) item;
                centerAdapter.listener.onCourseOpened(course3);
                if (course3.getIsPaid() == 1) {
                    if (centerAdapter.purchasedIds.contains(course3.getId())) {
                        centerAdapter.activity.openOfflineCenterCourse(Integer.parseInt(course3.getId()), course3.getCourseName(), course3, centerAdapter.activity, 0);
                        return;
                    } else {
                        centerAdapter.activity.buyOfflineCourse(course3.getId(), course3.getTestSeriesId());
                        return;
                    }
                }
                // A course that is not paid opens its book only when bookId is non-null, parses
                // above 0 and the book object is present. The null check runs first, so a null
                // bookId never reaches parseInt. For example bookId "12" with a book opens the
                // book, while "0" opens the course.
                if (course3.getBookId() == null || Integer.parseInt(course3.getBookId()) <= 0 || course3.getBook() == null) {
                    centerAdapter.activity.openOfflineCenterCourse(Integer.parseInt(course3.getId()), course3.getCourseName(), course3, centerAdapter.activity, 0);
                    return;
                } else {
                    centerAdapter.activity.openBook(course3);
                    return;
                }
            }
            // Feature quiz row: a locked quiz only shows a short toast, and an unlocked one opens
            // by quiz title id.
            case 24: {
                FeatureAdapter.QuizViewHolder quizHolder = (FeatureAdapter.QuizViewHolder) target;
                AllRecordModel model11 = (AllRecordModel) item;
                if (quizHolder.outer.isLocked(model11)) {
                    Toast.makeText(quizHolder.outer.context, "You have to purchase the course to attempt this quiz", 0).show();
                    return;
                } else {
                    quizHolder.outer.listener.openQuiz(model11.getQuizTitleId());
                    return;
                }
            }
            // Feature PDF row: the same lock rule applies, and unlocked PDFs go through the static
            // openPdf with the outer adapter.
            case 25: {
                FeatureAdapter.FeaturePdfViewHolder featurePdfHolder = (FeatureAdapter.FeaturePdfViewHolder) target;
                AllRecordModel model12 = (AllRecordModel) item;
                if (featurePdfHolder.outer.isLocked(model12)) {
                    Toast.makeText(featurePdfHolder.outer.context, "You have to purchase the course to view this PDF", 0).show();
                    return;
                } else {
                    FeatureAdapter.openPdf(featurePdfHolder.outer, model12);
                    return;
                }
            }
            // Feature test row: a locked test shows a toast, and an unlocked one opens with false
            // as the second argument.
            case 26: {
                FeatureAdapter.TestViewHolder testHolder = (FeatureAdapter.TestViewHolder) target;
                AllRecordModel model13 = (AllRecordModel) item;
                if (testHolder.outer.isLocked(model13)) {
                    Toast.makeText(testHolder.outer.context, "You have to purchase the course to attempt this test", 0).show();
                    return;
                } else {
                    testHolder.outer.listener.openTest(model13.getQuizTitleId(), false);
                    return;
                }
            }
            // Subject row: the subject id is stored on the topics fragment, then topics are
            // requested with the fragment's courseId and the fragment as callback. The listener
            // must be a TopicsFragment, or the cast throws.
            case 27: {
                SubjectAdapter subjectAdapter = (SubjectAdapter) target;
                MyCourseStudyModel courseStudyModel = (MyCourseStudyModel) item;
                SubjectAdapter.SubjectListener subjectListener = subjectAdapter.listener;
                String subjectid = courseStudyModel.getSubjectid();
                TopicsFragment topicsFragment = (TopicsFragment) subjectListener;
                topicsFragment.subjectId = subjectid;
                topicsFragment.viewModel.getAllTopics(topicsFragment.courseId, subjectid, topicsFragment);
                return;
            }
            // Study material list row: follows the same free status rule as case 1, but the host
            // is the outer adapter's context, which must be a StudyMaterialActivity for the
            // purchase dialog to appear.
            case 28: {
                StudyMaterialListAdapter.MaterialViewHolder materialHolder = (StudyMaterialListAdapter.MaterialViewHolder) target;
                StudyModel model14 = (StudyModel) item;
                int i2 = StudyMaterialListAdapter.MaterialViewHolder.VIEW_TYPE;
                Objects.requireNonNull(materialHolder);
                if (Integer.parseInt(model14.getFreeStatus()) != 1) {
                    Context context = materialHolder.outer.context;
                    if (context instanceof StudyMaterialActivity) {
                        ((StudyMaterialActivity) context).showPurchaseDialog(Integer.parseInt(model14.getId()), model14.getTitle(), model14);
                        return;
                    }
                    return;
                }
                return;
            }
            // Any kind without its own case lands here and opens the PDF viewer for the study
            // material's pdf link, title and save flag, using the outer adapter's context.
            default: {
                StudyMaterialListAdapter.MaterialPdfViewHolder materialPdfHolder = (StudyMaterialListAdapter.MaterialPdfViewHolder) target;
                StudyModel model15 = (StudyModel) item;
                int i3 = StudyMaterialListAdapter.MaterialPdfViewHolder.VIEW_TYPE;
                Objects.requireNonNull(materialPdfHolder);
                Intent intent13 = new Intent(materialPdfHolder.outer.context, PdfViewerActivity.class);
                intent13.putExtra("title", model15.getTitle());
                intent13.putExtra("url", model15.getPdfLink());
                intent13.putExtra("save_flag", model15.getSaveFlag());
                materialPdfHolder.outer.context.startActivity(intent13);
                return;
            }
        }
    }
}

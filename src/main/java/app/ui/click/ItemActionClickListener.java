/*
 * Routes clicks from many screens and list adapters through one listener class. The constructor
 * stores an opaque target, an opaque item and an actionType, and onClick casts both objects to the
 * types that actionType expects before running that case's action. Most cases forward the item to
 * a listener or method on the target. Others start payment, open an activity with extras, replace
 * a fragment, check a phone field or share a job message. The listener itself holds only its three
 * final fields, so one instance serves one action, and a mismatched target or item fails with
 * ClassCastException at the first cast.
 */
package app.ui.click;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import com.google.gson.Gson;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.config.ConfigHelper;
import app.courses.ui.CourseAdapter;
import app.courses.ui.CourseCategoryAdapter;
import app.courses.ui.CourseDetailAdapter;
import app.courses.ui.CourseDynamicLinkAdapter;
import app.courses.ui.CourseListAdapter;
import app.courses.ui.DoubtListAdapter;
import app.courses.ui.FeaturedDiscountAdapter;
import app.courses.ui.FolderCourseChatAdapter;
import app.courses.ui.JobNotificationAdapter;
import app.courses.ui.LiveClassAdapter;
import app.courses.ui.LiveVideoAdapter;
import app.courses.ui.MatchedQuestionAdapter;
import app.courses.ui.NavigationLiveClassAdapter;
import app.courses.ui.OfflineCenterAdapter;
import app.courses.ui.OfflineCourseAdapter;
import app.courses.ui.PdfAdapter;
import app.courses.ui.PdfNotesAdapter;
import app.courses.ui.YoutubeClassAdapter;
import app.courses.ui.YoutubeTopicAdapter;
import app.courses.ui.CourseDetailSearchAdapter;
import app.courses.ui.CoursePricingAdapter;
import app.folder.courses.CourseCategoryFragment;
import app.folder.courses.CategoryCoursesFragment;
import app.util.AppUtils;
import app.logging.AppLog;
import com.appx.core.activity.CounsellingWebViewActivity;
import com.appx.core.activity.CourseActivity;
import com.appx.core.activity.ExampurStyleCourseActivity;
import com.appx.core.activity.FolderCourseDetailActivity;
import com.appx.core.activity.FolderNewCourseDetailActivity;
import com.appx.core.activity.FreeCourseTopicActivity;
import com.appx.core.activity.GoogleDriveCourseActivity;
import com.appx.core.activity.MainActivity;
import com.appx.core.activity.PdfViewerActivity;
import com.appx.core.activity.SliderCourseActivity;
import com.appx.core.model.AllRecordModel;
import com.appx.core.model.AllRecordYoutubeClassModel;
import com.appx.core.model.CounsellingDataModel;
import com.appx.core.model.CourseCategoryItem;
import com.appx.core.model.CourseModel;
import com.appx.core.model.CoursePricingPlansModel;
import com.appx.core.model.CustomOrderModel;
import com.appx.core.model.DiscountRequestModel;
import com.appx.core.model.DoubtListDataModel;
import com.appx.core.model.FeaturedDiscountDataModel;
import com.appx.core.model.FolderCourseChatRoomModel;
import com.appx.core.model.JobNotification;
import com.appx.core.model.LiveVideoModel;
import com.appx.core.model.MatchedQuestion;
import com.appx.core.model.NavigationLiveClassDataModel;
import com.appx.core.model.PDFNotesDynamicDataModel;
import com.appx.core.model.PaymentDetailsModel;
import com.appx.core.model.PurchaseType;
import com.appx.core.model.YoutubeClassStudyModel;
import com.speedycurrent.speedycurrentaffairs2019.R;

/**
 * Shared click listener; {@code actionType} selects which action runs
 * on {@code target} and {@code item}.
 */
public final class ItemActionClickListener implements View.OnClickListener {

    /**
     * Selects the case in onClick. Values 0 to 28 have their own cases, and every other value goes
     * to the default course-link case.
     */
    public final int actionType;
    /**
     * Usually the screen or adapter that owns the clicked view, but case 13 reverses the roles and
     * passes the doubt model here.
     */
    public final Object target;
    /**
     * The clicked data or helper object for the case: a model, an EditText, a dialog or a view
     * holder, and in case 13 the adapter.
     */
    public final Object item;
    

    public ItemActionClickListener(Object target, Object item, int actionType) {
        this.actionType = actionType;
        this.target = target;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // Each case opens with two casts that fix what the caller must pass, so the first lines of
        // a case tell which types to supply with that actionType.
        switch (actionType) {
            case 0: {
                CourseActivity outer = (CourseActivity) target;
                CourseModel model = (CourseModel) item;
                // Dismissing only a dialog that is showing lets the same click path work whether
                // or not the upsell dialog is still open.
                if (outer.upSellDialog.isShowing())
                    outer.upSellDialog.dismiss();
                // The upsell selection is saved as JSON under COURSE_UPSELL_ITEMS before payment
                // starts. apply writes to disk in the background, but the in-memory preferences
                // hold the new value at once, so later reads in this process see the current
                // selection.
                outer.prefs
                        .edit()
                        .putString("COURSE_UPSELL_ITEMS", new Gson().toJson(outer.upSellItems))
                        .apply();
    
                // The course id string must be a decimal integer; a value such as "12a" makes
                // parseInt throw NumberFormatException, and no payment starts.
                int id = Integer.parseInt(model.getId());
                int key = PurchaseType.Course.getKey();
                String title = model.getCourseName();
                // The amount is the string AppUtils.totalPrice returns for this course together
                // with the current upsell items, and that string is what payment receives.
                String amount = AppUtils.totalPrice(model, outer.upSellItems);
                String kicker = model.getPriceKicker();
                String thumb = model.getCourseThumbnail();
                outer.launchPayment(
                        id,
                        key,
                        title,
                        amount,
                        outer,
                        0, 0,
                        new PaymentDetailsModel(kicker, thumb)
                );
                 break;
            }
            case 1: {
                ExampurStyleCourseActivity outer = (ExampurStyleCourseActivity) target;
                EditText etPhone = (EditText) item;
 
                // There are three outcomes, checked in order. Empty text asks for a number,
                // exactly 10 characters confirms and closes the phone dialog, and anything else
                // asks for 10 digits; for example 9 characters shows enter_10_digits and leaves
                // the dialog open.
                if (etPhone.getText().toString().isEmpty()) {
                    Toast.makeText(
                            outer.getApplicationContext(),
                            outer.getApplicationContext().getResources().getString(R.string.enter_phone_number),
                            Toast.LENGTH_LONG
                    ).show();
                } else if (etPhone.length() == 10) {
                    Toast.makeText(
                            outer.getApplicationContext(),
                            outer.getApplicationContext().getResources().getString(R.string.request_success),
                            Toast.LENGTH_LONG
                    ).show();
                    // Only the 10-character path closes the dialog, so the user can correct the
                    // number after either error toast.
                    outer.phoneRequestDialog.dismiss();
                } else {
                    Toast.makeText(
                            outer.getApplicationContext(),
                            outer.getApplicationContext().getResources().getString(R.string.enter_10_digits),
                            Toast.LENGTH_LONG
                    ).show();
                }
                 break;
            }
            case 2: {
                FolderCourseDetailActivity outer = (FolderCourseDetailActivity) target;
                CourseModel courseModel = (CourseModel) item;
    
                // Same upsell sequence as case 0, but the saved list is upSellSelectedItems and
                // the purchase is built by the activity's startCoursePurchase.
                if (outer.upSellDialog.isShowing()) outer.upSellDialog.dismiss();
    
                outer.prefs
                        .edit()
                        .putString("COURSE_UPSELL_ITEMS", new Gson().toJson(outer.upSellSelectedItems))
                        .apply();
    
                outer.startCoursePurchase(courseModel);
                 break;
            }
            case 3: {
                FolderNewCourseDetailActivity outer = (FolderNewCourseDetailActivity) target;
                CustomOrderModel orderModel = (CustomOrderModel) item;
    
                // Coupon flow like CouponApplyClickListener case 1, except that item type and id
                // come from the clicked order model instead of constructor values.
                boolean isCouponEmpty = (outer.paymentsBinding.couponText.length() == 0);
    
                if (isCouponEmpty) {
                    Toast.makeText(
                            outer,
                            outer.getResources().getString(R.string.coupon_alert),
                            Toast.LENGTH_SHORT
                    ).show();
                } else {
                    outer.paymentViewModel.discount(
                            outer,
                            new DiscountRequestModel(
                                    outer.paymentsBinding.couponText.getText().toString(),
                                    "",
                                    String.valueOf(orderModel.getItemType()),
                                    String.valueOf(orderModel.getItemId())
                            )
                    );
                }
                 break;
            }
            case 4: {
                GoogleDriveCourseActivity outer = (GoogleDriveCourseActivity) target;
                EditText etPhone = (EditText) item;
    
                // Same three-way phone check as case 1, with literal messages instead of string
                // resources.
                if (etPhone.getText().toString().isEmpty()) {
                    Toast.makeText(
                            outer.getApplicationContext(),
                            "Please Enter your phone number to continue",
                            Toast.LENGTH_LONG
                    ).show();
                } else if (etPhone.length() == 10) {
                    Toast.makeText(
                            outer.getApplicationContext(),
                            "Your Request is successfully Submitted",
                            Toast.LENGTH_LONG
                    ).show();
                    outer.phoneRequestDialog.dismiss();
                } else {
                    Toast.makeText(
                            outer.getApplicationContext(),
                            "Please Enter 10 digit number",
                            Toast.LENGTH_LONG
                    ).show();
                }
                 break;
            }
            case 5: {
                // Identical to case 0 apart from calling startPayment on the main screen.
                MainActivity outer = (MainActivity) target;
                CourseModel model = (CourseModel) item;
                if (outer.upSellDialog.isShowing())
                    outer.upSellDialog.dismiss();
                outer.prefs
                        .edit()
                        .putString("COURSE_UPSELL_ITEMS", new Gson().toJson(outer.upSellItems))
                        .apply();
    
                int id = Integer.parseInt(model.getId());
                int key = PurchaseType.Course.getKey();
                String title = model.getCourseName();
                String amount = AppUtils.totalPrice(model, outer.upSellItems);
                String kicker = model.getPriceKicker();
                String thumb = model.getCourseThumbnail();
                outer.startPayment(
                        id,
                        key,
                        title,
                        amount,
                        outer,
                        0, 0,
                        new PaymentDetailsModel(kicker, thumb)
                );
                 break;
            }
            case 6: {
                SliderCourseActivity outer = (SliderCourseActivity) target;
                BottomSheetDialog dialog = (BottomSheetDialog) item;
                dialog.dismiss();
                // The index is reset to 0 just before it is read, so opt is always 0 here and
                // payment starts with the first option.
                outer.selectedOptionIndex = 0;
                // Id, price kicker and thumbnail all come from the activity's current course. The
                // item is used only as the bottom sheet to close.
                int id = Integer.parseInt(outer.course.getId());
                int key = PurchaseType.Course.getKey();
                int opt = outer.selectedOptionIndex;
                String kicker = outer.course.getPriceKicker();
                String thumb = outer.course.getCourseThumbnail();
                outer.startPayment(id, key, opt, 0, new PaymentDetailsModel(kicker, thumb));
                 break;
            }
            case 7: {
                SliderCourseActivity outer = (SliderCourseActivity) target;
                CourseModel model = (CourseModel) item;
                if (outer.upSellDialog.isShowing())
                    outer.upSellDialog.dismiss();
                // persist the upsell list
                outer.prefs
                        .edit()
                        .putString(
                                "COURSE_UPSELL_ITEMS",
                                new Gson().toJson(outer.upSellItems)
                        )
                        .apply();
                
                // Here the id comes from the clicked model, while the price kicker and thumbnail
                // come from the activity's current course; the option index passed is 0.
                int id = Integer.parseInt(model.getId());
                int key = PurchaseType.Course.getKey();
                String kicker = outer.course.getPriceKicker();
                String thumb = outer.course.getCourseThumbnail();
                outer.startPayment(id, key, 0, 0, new PaymentDetailsModel(kicker, thumb));
                 break;
            }
            case 8: {
                CourseCategoryAdapter outer = (CourseCategoryAdapter) target;
                CourseCategoryItem model = (CourseCategoryItem) item;
                CourseCategoryAdapter.Listener ln = outer.listener;
                String cat = model.getExamCategory();
        
                // The adapter's listener must be a CourseCategoryFragment, because its parent
                // fragment manager is used to swap in the course list; any other listener type
                // throws ClassCastException.
                CourseCategoryFragment cf = (CourseCategoryFragment) ln;
        
                CategoryCoursesFragment fragment = new CategoryCoursesFragment(cat);
        
                // Now use getParentFragmentManager() which works from a Fragment.
                FragmentTransaction transaction = cf.getParentFragmentManager().beginTransaction();
                // Adding to the back stack lets the back button undo the replace and show the
                // category list again; the same name is also used as the fragment tag.
                transaction.addToBackStack("COURSE_CATEGORY2");
                transaction.replace(
                        R.id.layout,
                        fragment,
                        "COURSE_CATEGORY2"
                );
                // commit schedules the transaction to run later and throws IllegalStateException
                // if called after the host's state has been saved.
                transaction.commit();
                 break;
            }
            case 9: {
                app.ui.binding.SingleListBinding outer = (app.ui.binding.SingleListBinding) target;
                CounsellingDataModel model = (CounsellingDataModel) item;
                // The context comes from the binding's root view, and the counselling link travels
                // under the url extra.
                Context ctx = outer.getRoot().getContext();
                Intent intent = new Intent(ctx, CounsellingWebViewActivity.class);
        
                intent.putExtra("url", model.getCLink());
                outer.getRoot().getContext().startActivity(intent);
                 break;
            }
            case 10: {
                CourseDetailSearchAdapter outer = (CourseDetailSearchAdapter) target;
                CourseModel model = (CourseModel) item;
                // When isPaid is "0", a View Demo lead is recorded first, which needs the
                // adapter's activity to be a PaymentActivity; any other isPaid value skips this
                // step.
                if (model.getIsPaid().equals("0")) {
                    PaymentActivity activity = (PaymentActivity) outer.activity;
                    activity.handleReferralLeads("View Demo", 1, Integer.parseInt(model.getId()), false);
                }
        
                // Course detail opens only from CourseActivity or MainActivity, and only the
                // former also receives the model; from any other activity the click does nothing
                // beyond the lead above.
                if (outer.activity instanceof CourseActivity) {
                    ((CourseActivity) outer.activity).openCourseDetail(
                            model,
                            model.getId(),
                            model.getTest_series_id(),
                            model.getIsPaid()
                    );
                } else if (outer.activity instanceof MainActivity) {
                    ((MainActivity) outer.activity).openCourseDetail(
                            model.getId(),
                            model.getTest_series_id(),
                            model.getIsPaid()
                    );
                }
                 break;
            }
            case 11: {
                LiveVideoAdapter outer = (LiveVideoAdapter) target;
                LiveVideoModel model = (LiveVideoModel) item;
        
                // When isViewCourseIfNotPurchased is false, the video opens with no lock check.
                // When it is true, the adapter's isLocked chooses between a toast and opening.
                if (!ConfigHelper.isViewCourseIfNotPurchased()) {
                    outer.openVideo(model);
                } else {
                    if (outer.isLocked(model)) {
                        Toast.makeText(
                                outer.context,
                                "You have to purchase the course to view this PDF",
                                Toast.LENGTH_SHORT
                        ).show();
                    } else {
                        outer.openVideo(model);
                    }
                }
                 break;
            }
            case 12: {
                CoursePricingAdapter outer = (CoursePricingAdapter) target;
                CoursePricingPlansModel item2 = (CoursePricingPlansModel) item;
                // Passes both the adapter's course and the tapped plan to the listener.
                outer.listener.onPlanSelected(outer.course, item2);
                 break;
            }
            case 13: {
                // Roles are swapped in this case: target is the doubt and item is the adapter, so
                // the caller must pass them in that order.
                DoubtListDataModel doubt = (DoubtListDataModel) target;
                DoubtListAdapter outer2 = (DoubtListAdapter) item;
                // The listener receives a new AllRecordModel built from the doubt's id, text and
                // audio, not the doubt object itself.
                outer2.listener.onDoubtSelected(
                        new AllRecordModel(
                                doubt.getId(),
                                doubt.getDoubt(),
                                doubt.getAudio()
                        )
                );
                 break;
            }
            case 14: {
                // Cases 14 to 17 only forward the clicked model to the adapter's listener.
                FeaturedDiscountAdapter outer = (FeaturedDiscountAdapter) target;
                FeaturedDiscountDataModel discount = (FeaturedDiscountDataModel) item;
                outer.listener.onFeaturedDiscountClick(discount);
                 break;
            }
            case 15: {
                CourseDetailAdapter outer = (CourseDetailAdapter) target;
                CourseModel course = (CourseModel) item;
                outer.listener.onCourseSelected(course);
                 break;
            }
            case 16: {
                FolderCourseChatAdapter outer = (FolderCourseChatAdapter) target;
                FolderCourseChatRoomModel room = (FolderCourseChatRoomModel) item;
                outer.listener.onRoomSelected(room);
                 break;
            }
            case 17: {
                CourseAdapter outer = (CourseAdapter) target;
                CourseModel course = (CourseModel) item;
                outer.listener.onCourseSelected(course);
                 break;
            }
            case 18: {
                // Here target is a view holder, and the static openVideo is given the holder's
                // adapter together with the clicked record.
                YoutubeClassAdapter.ViewHolder holder = (YoutubeClassAdapter.ViewHolder) target;
                AllRecordYoutubeClassModel model = (AllRecordYoutubeClassModel) item;
                YoutubeClassAdapter.openVideo(holder.adapter, model);
                 break;
            }
            case 19: {
                YoutubeTopicAdapter outer = (YoutubeTopicAdapter) target;
                YoutubeClassStudyModel study = (YoutubeClassStudyModel) item;
        
                // The topic screen gets two ids: examid from the adapter and subjectid from the
                // clicked study model.
                Intent intent = new Intent(outer.context, FreeCourseTopicActivity.class);
        
                intent.putExtra("examid", outer.examId);
                intent.putExtra("subjectid", study.getSubjectid());
                outer.context.startActivity(intent);
                break;
            }
            case 20: {
                // Cases 20 to 23 hand the clicked model to a method or listener on the adapter.
                CourseListAdapter redirectAdapter = (CourseListAdapter) target;
                CourseModel model = (CourseModel) item;
                redirectAdapter.onCourseClick(model);
                break;
            }
            case 21: {
                NavigationLiveClassAdapter cl = (NavigationLiveClassAdapter) target;
                NavigationLiveClassDataModel item2 = (NavigationLiveClassDataModel) item;
                cl.onLiveClassClick(item2);
                break;
            }
            case 22: {
                PdfNotesAdapter cl = (PdfNotesAdapter) target;
                PDFNotesDynamicDataModel item2 = (PDFNotesDynamicDataModel) item;
                cl.onPdfNotesClick(item2);
                break;
            }
            case 23: {
                MatchedQuestionAdapter outer = (MatchedQuestionAdapter) target;
                MatchedQuestion item2 = (MatchedQuestion) item;
        
                outer.listener.onQuestionSelected(item2);
                break;
            }
            case 24: {
                JobNotificationAdapter outerSection = (JobNotificationAdapter) target;
                JobNotification jobNotification = (JobNotification) item;
                String message = "";
    
                // Sharing goes ahead only when WRITE_EXTERNAL_STORAGE is already granted.
                // Otherwise this click just requests it with request code 9 and shares nothing, so
                // the user must tap again after granting.
                if (ContextCompat.checkSelfPermission(
                        outerSection.activity,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
                ) {
                    String title = jobNotification.getTitle();
                    // The adapter's type picks the message: 1 for vacancy, 2 for results and 3 for
                    // admit card. Any other value leaves message as the empty string, and that
                    // empty text is still shared.
                    int typeFlag = outerSection.type;
    
                    switch (typeFlag) {
                        // For example, with title Clerk and type 1, the text is the formatted
                        // job_vacancy string, then a space and "Clerk " with a space before the
                        // closing quote, a newline, the link, another newline and the download_the
                        // string.
                        case 1: {
                            // Job Vacancy
                            message = outerSection.activity.getResources().getString(
                                    R.string.job_vacancy,
                                    "Brightpath Learning"
                            )
                                    + " \""
                                    + title
                                    + " \"\n"
                                    + jobNotification.getLink()
                                    + "\n"
                                    + outerSection.activity.getResources().getString(R.string.download_the);
                            break;
                        }
                        // Types 2 and 3 put their formatted follow-up string on the same line as
                        // the quoted title, after a space, and only then the link line and the
                        // download line.
                        case 2: {
                            // Job Results
                            message =
                                    outerSection.activity.getResources().getString(R.string.job_results)
                                            + " \""
                                            + title
                                            + " \" "
                                            + outerSection.activity.getResources().getString(
                                            R.string.job_results_more,
                                            "Brightpath Learning"
                                    )
                                            + "\n"
                                            + jobNotification.getLink()
                                            + "\n"
                                            + outerSection.activity.getResources().getString(R.string.download_the);
                            break;
                        }
                        case 3: {
                            // Job Admit Card
                            message =
                                    outerSection.activity.getResources().getString(R.string.job_admit_card)
                                            + " \""
                                            + title
                                            + " \" "
                                            + outerSection.activity.getResources().getString(
                                            R.string.job_admit_card_more,
                                            "Brightpath Learning"
                                    )
                                            + "\n"
                                            + jobNotification.getLink()
                                            + "\n"
                                            + outerSection.activity.getResources().getString(R.string.download_the);
                            break;
                        }
                    }
    
                    AppUtils.shareImage(outerSection.activity, message);
                } else {
                    // Request permission
                    ActivityCompat.requestPermissions(
                            outerSection.activity,
                            new String[]{
                                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                            },
                            9
                    );
                }
                break;
            }
// ───────────────────────────────────────────────────────────────────────────
// 25 -> PdfAdapter
// ───────────────────────────────────────────────────────────────────────────
            case 25: {
                PdfAdapter outer = (PdfAdapter) target;
                LiveVideoModel model = (LiveVideoModel) item;
    
                // Start PdfViewerActivity with extras
                Intent intent = new Intent(outer.context, PdfViewerActivity.class);
                // The clicked item is a LiveVideoModel whose PDF link, title and save flag travel
                // as the url, title and save_flag extras.
                intent.putExtra("url", model.getPdfLink());
                intent.putExtra("title", model.getTitle());
                intent.putExtra("save_flag", model.getSaveFlag());
                outer.context.startActivity(intent);
                break;
            }
// ───────────────────────────────────────────────────────────────────────────
// 26 -> LiveClassAdapter
// ───────────────────────────────────────────────────────────────────────────
            case 26: {
                // The screen started is whatever the adapter's shared intent targets; this case
                // only sets videoId and title on it.
                LiveClassAdapter outer = (LiveClassAdapter) target;
                NavigationLiveClassDataModel contentModel = (NavigationLiveClassDataModel) item;
    
                // First log
                AppLog.debug(contentModel.toString());
                // intent belongs to the adapter and is reused for every click. putExtra
                // replaces earlier values stored under the same key, so each launch carries only
                // the latest video.
                outer.intent.putExtra("videoId", contentModel.getVideoId());
                outer.intent.putExtra("title", contentModel.getTitle());
                outer.activity.startActivity(outer.intent);
                break;
            }
// ───────────────────────────────────────────────────────────────────────────
// 27 -> OfflineCourseAdapter.Holder listener
// ───────────────────────────────────────────────────────────────────────────
            case 27: {
                OfflineCourseAdapter outer = (OfflineCourseAdapter) target;
                OfflineCourseAdapter.Holder holder = (OfflineCourseAdapter.Holder) item;
    
                // Only the id of the holder's bound model reaches the listener, so the holder's
                // model must be set before a click arrives.
                outer.listener.onItemClick(holder.model.getId());
                break;
            }
    
            // ───────────────────────────────────────────────────────────────────────────
// 28 -> OfflineCenterAdapter.Holder listener
// ───────────────────────────────────────────────────────────────────────────
            case 28: {
                OfflineCenterAdapter outer = (OfflineCenterAdapter) target;
                OfflineCenterAdapter.Holder holder = (OfflineCenterAdapter.Holder) item;
    
                // Same as case 27, for the offline centre list.
                outer.listener.onItemClick(holder.model.getId());
                break;
            }
            
            // Every actionType outside 0 to 28 ends here, so an unknown number fails the cast
            // unless target is a CourseDynamicLinkAdapter.
            default: {
                CourseDynamicLinkAdapter outer3 = (CourseDynamicLinkAdapter) target;
                CourseModel item3 = (CourseModel) item;
                outer3.listener.onCourseSelected(item3);
                break;
            }
        }
    }
}

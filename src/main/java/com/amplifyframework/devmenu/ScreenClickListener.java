/*
 * Dispatches one view click to one of many screen actions, chosen by an integer fixed when the
 * listener is built and applied to a screen object passed in untyped. onClick switches on that
 * integer, casts the stored target to the screen type of the matching branch, and works on that
 * screen's fields. The branches open other screens, toggle or swap views, validate form input
 * before handing it to view models, or build a payment sheet. The two final fields are the only
 * state, so a given listener always runs the same action against the same screen.
 */
package com.amplifyframework.devmenu;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.ArrayMap;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.appx.core.activity.AadharActivity;
import com.appx.core.activity.AlarmSetActivity;
import com.appx.core.activity.AllCommentsActivity;
import com.appx.core.activity.CartActivity;
import com.appx.core.activity.CategorizedCourseActivity;
import com.appx.core.activity.ChangePasswordActivity;
import com.appx.core.activity.CounsellingActivity;
import com.appx.core.activity.CounsellingWebViewActivity;
import com.appx.core.activity.CourseInstallmentActivity;
import com.appx.core.activity.CourseLiveDoubtsActivity;
import com.appx.core.activity.EligibilityCalculatorActivity;
import com.appx.core.activity.ExampurStyleCourseActivity;
import com.appx.core.activity.ExoActivity;
import com.appx.core.activity.FitAppSliderCourseActivity;
import com.appx.core.activity.FolderCourseChatRoomsActivity;
import com.appx.core.activity.FolderCourseDetailActivity;
import com.appx.core.activity.FolderCourseTabContentsActivity;
import com.appx.core.activity.FolderLevelCoursesActivity;
import com.appx.core.activity.InstructorSearchActivity;
import com.appx.core.activity.LivePlayer1Activity;
import com.appx.core.activity.NewOTPSignUpActivity;
import com.appx.core.activity.NewPDFViewerActivity;
import com.appx.core.activity.OTPAuthenticationActivity;
import com.appx.core.activity.OTPSignInActivity;
import com.appx.core.activity.OTPSignUpActivity;
import com.appx.core.activity.OnBoardingActivity;
import com.appx.core.activity.OpeningActivity;
import com.appx.core.activity.ReferralActivity;
import com.appx.core.activity.SearchActivity;
import com.appx.core.activity.SignUpActivity;
import com.appx.core.activity.StoreActivity;
import com.appx.core.model.AskCourseLiveDoubtModel;
import com.appx.core.model.CourseInstallationModel;
import com.appx.core.model.FirebaseLiveDoubtModel;
import com.appx.core.model.PaymentDetailsModel;
import com.appx.core.model.PurchaseNotificationModel;
import com.appx.core.model.PurchaseType;
import com.appx.core.model.RecordedCommentModel;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.speedycurrent.speedycurrentaffairs2019.R;

import app.util.AppUtils;

import id.Maps;

import in.aabhasjindal.otptextview.OtpTextView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import text.Strings;

import network.ViewBinder;

import listener.AlarmTimeSetListener;
import app.ui.click.CouponApplyClickListener;
import listener.ExitConfirmListener;
import listener.PinnedBinding;

import collection.CollectionUtils;

import app.ui.binding.PaymentDialogBinding;

import polls.PollBinding;

import compat.ContextResources;

import app.config.ConfigHelper;

import settings.AppSettings;

import app.logging.AppLog;

/**
 * Routes one click to the handler picked by kind, which is fixed at construction. target must be an
 * instance of the type that case casts it to, or the click throws ClassCastException. Any kind
 * outside 0 to 28 falls to the default branch, which expects a StoreActivity.
 */
public final class ScreenClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick and cannot change after construction.
     */
    public final int kind;
    /**
     * Held as Object; each branch casts it to its own screen type before touching it.
     */
    public final Object target;

    /**
     * caseId is stored without a range check; a value outside 0 to 28 simply runs the default
     * branch.
     */
    public ScreenClickListener(Object target, int caseId) {
        this.kind = caseId;
        this.target = target;
    }

    /**
     * Each branch breaks after its work, so exactly one action runs per click; the clicked view
     * itself is used only by cases 0 and 11.
     */
    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                // Hands both the fragment and the clicked view to the fragment's own static
                // opener.
                DevMenuFileIssueFragment.openNewIssue((DevMenuFileIssueFragment) this.target, view);
            } break;
            case 1: {
                AadharActivity activity = (AadharActivity) this.target;
                // With camera permission held, a capture starts only when some activity can handle
                // the image-capture intent; without permission the permission request is launched
                // instead, and no capture starts on this click.
                if (AppUtils.hasCameraPermission(activity)) {
                    Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                    if (intent.resolveActivity(activity.getPackageManager()) != null) {
                        File image = null;
                        try {
                            image = AppUtils.createTempImageFile(activity);
                        } catch (IOException e) {
                            // without a file there is nothing to capture into
                        }
                        // A failed temp file leaves image null, so the click ends quietly with no
                        // capture and no message.
                        if (image != null) {
                            // The absolute path is stored on the activity before the capture
                            // launches, and the camera gets a content URI from FileProvider rather
                            // than the raw path, using the application package name plus
                            // ".provider" as the authority.
                            activity.imagePath = image.getAbsolutePath();
                            String authority = activity.getApplicationContext().getPackageName() + ".provider";
                            Uri photoUri = FileProvider.getUriForFile(activity, authority, image);
                            activity.takePicture.launch(photoUri);
                        }
                    }
                } else {
                    activity.cameraPermission.launch("android.permission.CAMERA");
                }
            } break;
            case 2: {
                AlarmSetActivity activity = (AlarmSetActivity) this.target;
                Calendar calendar = Calendar.getInstance();
                // The stored alarm calendar is a copy of the current moment, and the picker opens
                // at the current hour of day and minute (Calendar fields 11 and 12); the false
                // argument shows it in 12-hour form.
                activity.alarmCalendar = (Calendar) calendar.clone();
                int hour = calendar.get(11);
                int minute = calendar.get(12);
                TimePickerDialog timePickerDialog = new TimePickerDialog(activity, new AlarmTimeSetListener(activity), hour, minute, false);
                timePickerDialog.setTitle("Select Waking Up Time");
                timePickerDialog.show();
            } break;
            case 3: {
                AllCommentsActivity activity = (AllCommentsActivity) this.target;
                String commentText = ((EditText) activity.binding.commentInput).getText().toString();
                // Checks run in a fixed order: a blocked user is refused first, then an empty
                // comment, and only then the rate limit held by canComment.
                if (activity.videoRecordViewModel.isUserBlocked()) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.comment_disabled), 0).show();
                } else if (commentText.length() > 0) {
                    if (activity.canComment) {
                        // canComment is cleared before anything is sent and is turned back on only
                        // by the runnable posted to the main thread after COMMENT_INTERVAL_MS, so
                        // a second click inside that window gets the wait message instead.
                        activity.canComment = false;
                        Looper looper = Looper.getMainLooper();
                        new Handler(looper).postDelayed(new app.ui.click.EnableCommentRunnable(activity, 6), AppSettings.COMMENT_INTERVAL_MS);
                        String userId = activity.loginManager.getUserId();
                        String name = activity.loginManager.getName();
                        Map<String, String> emptyMap = Maps.EMPTY;
                        ArrayList<RecordedCommentModel> replies = new ArrayList<>();
                        // The new comment starts with an empty map and an empty reply list of its
                        // own.
                        RecordedCommentModel comment = new RecordedCommentModel(userId, name, commentText, emptyMap, replies);
                        // When a reply target is set, the comment is appended to the activity's
                        // replies list and that whole list is sent under the parent's key, taken
                        // as the first key of the replyToComment map; otherwise the single comment
                        // is sent as a new top-level comment.
                        if (activity.replyToComment != null) {
                            activity.replies.add(comment);
                            Map parentReply = activity.replyToComment;
                            activity.firebaseViewModel.sendRecordedCommentReply(activity.replies, activity.firebaseKey, (String) CollectionUtils.first(parentReply.keySet()));
                        } else {
                            activity.firebaseViewModel.sendRecordedComment(comment, activity.firebaseKey);
                        }
                        // The posting time comes from the device clock and is set only after the
                        // send call; the comment is then wrapped in a one-entry map and inserted
                        // at index 0 so it shows first, and the input is cleared last.
                        comment.setPostedAt(System.currentTimeMillis());
                        ArrayMap entry = new ArrayMap<>();
                        entry.put("", comment);
                        ArrayList commentsList = activity.commentsList;
                        commentsList.add(0, entry);
                        activity.commentsAdapter.updateComments(activity.commentsList);
                        ((EditText) activity.binding.commentInput).setText("");
                    } else {
                        String waitFormat = activity.getResources().getString(R.string.wait_30secs);
                        // The wait message reports the interval in whole seconds by integer
                        // division, so an interval of 30000 ms gives 30 and 30999 ms also gives
                        // 30.
                        String waitMessage = String.format(waitFormat, Arrays.copyOf(new Object[]{Integer.valueOf(AppSettings.COMMENT_INTERVAL_MS / 1000)}, 1));
                        Toast.makeText(activity, waitMessage, 0).show();
                    }
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.enter_comment_first), 0).show();
                }
            } break;
            case 4: {
                CartActivity activity = (CartActivity) this.target;
                // Only reveals the coupon layout on the cart's payment binding; no other view
                // changes.
                activity.paymentBinding.couponLayout.setVisibility(View.VISIBLE);
            } break;
            case 5: {
                CategorizedCourseActivity activity = (CategorizedCourseActivity) this.target;
                activity.paymentBinding.couponLayout.setVisibility(View.VISIBLE);
            } break;
            case 6: {
                ChangePasswordActivity activity = (ChangePasswordActivity) this.target;
                // The click acts as the back button.
                activity.onBackPressed();
            } break;
            case 7: {
                CounsellingActivity activity = (CounsellingActivity) this.target;
                activity.paymentsBinding.couponLayout.setVisibility(View.VISIBLE);
            } break;
            case 8: {
                CounsellingWebViewActivity activity = (CounsellingWebViewActivity) this.target;
                // OK hands the exit to ExitConfirmListener, while cancel has no listener and only
                // closes the dialog.
                new AlertDialog.Builder(activity).setTitle(activity.getResources().getString(R.string.exit_confirmation)).setMessage(activity.getResources().getString(R.string.exit_confirmation_message)).setPositiveButton(android.R.string.ok, new ExitConfirmListener(activity)).setNegativeButton(android.R.string.cancel, null).setIcon(android.R.drawable.ic_dialog_alert).show();
            } break;
            case 9: {
                CourseInstallmentActivity activity = (CourseInstallmentActivity) this.target;
                // The due installment numbers come back joined into one string that the loop
                // splits on commas; an empty result means nothing is due, and only a toast is
                // shown.
                String currentInstallmentId = AppUtils.joinInstallationNos(activity.courseModel.getInstallationModels());
                if (currentInstallmentId.length() == 0) {
                    Toast.makeText(activity, "Your installments are up to date", 0).show();
                } else {
                    // The course id must parse as an integer, or parseInt throws
                    // NumberFormatException before the sheet opens; purchaseAmount is reset to "0"
                    // so a total from an earlier click is not carried into this one.
                    activity.courseId = Integer.parseInt(activity.courseModel.getId());
                    activity.purchaseAmount = "0";
                    // adds up the prices of all installments that are currently due
                    for (CourseInstallationModel installmentModel : activity.courseModel.getInstallationModels()) {
                        // The due-installment ids are looked up again on every pass, and each
                        // installment whose number is one of those ids has its price added.
                        // With installments 1 at 500 and 2 at 300 both due, purchaseAmount goes
                        // "0", then "500.0", then "800.0".
                        String installmentIds = AppUtils.joinInstallationNos(activity.courseModel.getInstallationModels());
                        if (Arrays.asList(installmentIds.split(",")).contains(String.valueOf(installmentModel.getInsNo()))) {
                            double totalAmount = Double.parseDouble(activity.purchaseAmount);
                            activity.purchaseAmount = String.valueOf(installmentModel.getInsPrice() + totalAmount);
                        }
                    }
                    int courseId = activity.courseId;
                    // Courses whose folder-wise flag equals "1" are paid as folder courses and all
                    // others as plain courses; Objects.equals keeps a null flag from throwing.
                    int purchaseType = (Objects.equals(activity.courseModel.getFolderWiseCourse(), "1") ? PurchaseType.FolderCourse : PurchaseType.Course).getKey();
                    String courseName = activity.courseModel.getCourseName();
                    String purchaseAmount = activity.purchaseAmount;
                    String priceKicker = activity.courseModel.getPriceKicker();
                    String courseThumbnail = activity.courseModel.getCourseThumbnail();
                    PaymentDetailsModel paymentDetailsModel = new PaymentDetailsModel(priceKicker, courseThumbnail);
                    PurchaseNotificationModel purchaseNotificationModel = new PurchaseNotificationModel(activity.courseModel.getCourseName(), activity.courseModel.getId(), activity.courseModel.getCourseThumbnail(), activity.courseModel.getTest_series_id(), PurchaseType.Course);
                    // The purchase notification is saved before the payment sheet is shown,
                    // whether or not the user goes on to pay.
                    AppUtils.savePurchaseNotification(activity, purchaseNotificationModel);
                    // A fresh binding and bottom sheet are made on every click and stored on the
                    // activity, replacing any left from an earlier click.
                    activity.paymentDialogBinding = PaymentDialogBinding.inflate(activity.getLayoutInflater());
                    BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity);
                    activity.bottomSheetDialog = bottomSheetDialog;
                    bottomSheetDialog.setContentView(activity.paymentDialogBinding.rootLayout);
                    activity.bottomSheetDialog.setCanceledOnTouchOutside(true);
                    // The summed amount string is parsed back to a double for display, and the
                    // payment option's listener receives the same string together with the course
                    // id, purchase type and name.
                    AppUtils.bindPaymentView(activity.paymentDialogBinding, paymentDetailsModel, courseName, Double.parseDouble(purchaseAmount));
                    ((LinearLayout) activity.paymentDialogBinding.razorpayLayout).setOnClickListener(new PinnedBinding(activity, courseId, purchaseType, courseName, purchaseAmount, activity, 0, 0, 0));
                    // When discounts are enabled, the coupon text and message are cleared so
                    // nothing typed earlier shows; otherwise the whole discount area is hidden.
                    if (activity.config.isDiscountEnabled()) {
                        activity.paymentDialogBinding.couponText.setText("");
                        activity.paymentDialogBinding.couponMessage.setText("");
                        activity.paymentDialogBinding.discountLayout.setVisibility(View.VISIBLE);
                    } else {
                        activity.paymentDialogBinding.discountLayout.setVisibility(View.GONE);
                    }
                    // The apply button only reveals the coupon entry; the submit layout's listener
                    // is the one that carries the purchase type and course id.
                    activity.paymentDialogBinding.applyCouponButton.setOnClickListener(v -> activity.paymentDialogBinding.couponLayout.setVisibility(View.VISIBLE));
                    // This payment option is hidden here, though it still receives a click
                    // listener on the next line.
                    activity.paymentDialogBinding.bharatxLayout.setVisibility(View.GONE);
                    activity.paymentDialogBinding.bharatxLayout.setOnClickListener(new PaymentSheetClickListener(activity, 7));
                    ((LinearLayout) activity.paymentDialogBinding.submitCouponLayout).setOnClickListener(new CouponApplyClickListener(activity, purchaseType, courseId, 1));
                    Dialog dialog = activity.bottomSheetDialog;
                    if (!dialog.isShowing()) {
                        activity.bottomSheetDialog.show();
                    }
                }
            } break;
            case 10: {
                CourseLiveDoubtsActivity activity = (CourseLiveDoubtsActivity) this.target;
                // Course id, title and description must all be non-empty, or only the Incomplete
                // Data toast is shown.
                if (!AppUtils.isEmpty2(activity.courseId) && !AppUtils.isEmpty2(activity.doubtTitle) && !AppUtils.isEmpty2(activity.doubtDescription)) {
                    String userId = activity.loginManager.getUserId();
                    String name = activity.loginManager.getName();
                    FirebaseLiveDoubtModel doubt = new FirebaseLiveDoubtModel(activity.courseId, activity.doubtTitle, activity.doubtDescription, userId, name, "", Long.valueOf(1L));
                    // With skipFirebase set, the doubt is posted straight through the view model
                    // and no Firebase write happens.
                    if (activity.skipFirebase) {
                        AskCourseLiveDoubtModel askModel = new AskCourseLiveDoubtModel(activity.imageBase64, activity.courseId, activity.doubtTitle, activity.doubtDescription, activity.loginManager.getUserId(), "https://api.sample-academy.example/", "Sample Academy", activity.loginManager.getName());
                        activity.viewModel.postLiveDoubt(activity, askModel);
                    } else {
                        // Otherwise the Firebase write runs first and its returned node is kept on
                        // the activity; the server post follows only when that node is non-null,
                        // and a null node ends the click with no message.
                        String firebaseNode = activity.firebaseViewModel.setLiveDoubts(doubt);
                        activity.firebaseNode = firebaseNode;
                        if (firebaseNode != null) {
                            AppLog.debug("Firebase Node - %s", firebaseNode);
                            AskCourseLiveDoubtModel askModel = new AskCourseLiveDoubtModel(activity.imageBase64, activity.courseId, activity.doubtTitle, activity.doubtDescription, activity.loginManager.getUserId(), "https://api.sample-academy.example/", "Sample Academy", activity.loginManager.getName());
                            activity.viewModel.postLiveDoubt(activity, askModel);
                        }
                    }
                } else {
                    Toast.makeText(activity, "Incomplete Data", 0).show();
                }
            } break;
            case 11: {
                EligibilityCalculatorActivity activity = (EligibilityCalculatorActivity) this.target;
                // An empty date-of-birth field stops with a toast; otherwise the date text goes
                // into the model, the keyboard is hidden when a view is available, and the form,
                // date row and button are swapped for the result area.
                if (activity.dobText.getText().toString().equals("")) {
                    Toast.makeText(activity, "Please select dob", 0).show();
                } else {
                    activity.eligibilityModel.setDob(activity.dobText.getText().toString());
                    // The null check guards only the keyboard step, because the window token comes
                    // from the clicked view; the layout swap below runs either way.
                    if (view != null) {
                        ((InputMethodManager) activity.getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                    activity.formLayout.setVisibility(View.GONE);
                    activity.dobLayout.setVisibility(View.GONE);
                    activity.calculateButton.setVisibility(View.GONE);
                    activity.resultLayout.setVisibility(View.VISIBLE);
                }
            } break;
            case 12: {
                Context context = (ExampurStyleCourseActivity) this.target;
                Intent intent = new Intent(context, SearchActivity.class);
                intent.putExtra("ScreenName", "Dashboard");
                context.startActivity(intent);
            } break;
            case 13: {
                ExoActivity activity = (ExoActivity) this.target;
                // isFullscreen picks the direction and is flipped at the end of each branch, so
                // successive clicks alternate between leaving and entering fullscreen.
                if (activity.isFullscreen) {
                    ImageView fullscreenButton = activity.fullscreenButton;
                    fullscreenButton.setImageDrawable(ContextResources.Impl.getDrawable(activity, R.drawable.exo_controls_fullscreen_enter));
                    // Leaving fullscreen clears the system UI flags, shows the action bar if there
                    // is one, and gives the player full width (-1 is MATCH_PARENT) with a fixed
                    // height from a dimension resource.
                    activity.getWindow().getDecorView().setSystemUiVisibility(0);
                    if (activity.getSupportActionBar() != null) {
                        activity.getSupportActionBar().show();
                    }
                    activity.setRequestedOrientation(1);
                    ((PlayerView) activity.binding.playerView).setResizeMode(0);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ((PlayerView) activity.binding.playerView).getLayoutParams();
                    layoutParams.width = -1;
                    layoutParams.height = activity.getResources().getDimensionPixelSize(R.dimen.potrairtsize2);
                    ((PlayerView) activity.binding.playerView).setLayoutParams(layoutParams);
                    activity.isFullscreen = false;
                } else {
                    ImageView fullscreenButton = activity.fullscreenButton;
                    fullscreenButton.setImageDrawable(ContextResources.Impl.getDrawable(activity, 2131231044));
                    // Entering fullscreen hides the action bar if present and makes the player
                    // match its parent in both width and height; the resize mode is chosen
                    // differently for tablets and other devices.
                    activity.getWindow().getDecorView().setSystemUiVisibility(4102);
                    if (activity.getSupportActionBar() != null) {
                        activity.getSupportActionBar().hide();
                    }
                    activity.setRequestedOrientation(6);
                    if (!AppUtils.isTablet(activity)) {
                        ((PlayerView) activity.binding.playerView).setResizeMode(AppUtils.getGridSpanCount());
                    } else {
                        ((PlayerView) activity.binding.playerView).setResizeMode(1);
                    }
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ((PlayerView) activity.binding.playerView).getLayoutParams();
                    layoutParams.width = -1;
                    layoutParams.height = -1;
                    ((PlayerView) activity.binding.playerView).setLayoutParams(layoutParams);
                    activity.isFullscreen = true;
                }
            } break;
            case 14: {
                FitAppSliderCourseActivity activity = (FitAppSliderCourseActivity) this.target;
                // Only dismisses the course dialog, so courseDialog must already be set when this
                // click happens.
                activity.courseDialog.dismiss();
            } break;
            case 15: {
                Context context = (FolderCourseDetailActivity) this.target;
                context.startActivity(new Intent(context, FolderCourseTabContentsActivity.class));
            } break;
            case 16: {
                Context context = (FolderCourseTabContentsActivity) this.target;
                context.startActivity(new Intent(context, FolderCourseChatRoomsActivity.class));
            } break;
            case 17: {
                Context context = (FolderLevelCoursesActivity) this.target;
                Intent intent = new Intent(context, SearchActivity.class);
                // Search opens with the same Dashboard screen name as case 12, plus the
                // showOnlyFolder extra set to true.
                intent.putExtra("showOnlyFolder", true);
                intent.putExtra("ScreenName", "Dashboard");
                context.startActivity(intent);
            } break;
            case 18: {
                InstructorSearchActivity activity = (InstructorSearchActivity) this.target;
                ((EditText) activity.binding.searchInput).setText("");
                activity.binding.searchHintLayout.setVisibility(View.VISIBLE);
                activity.binding.instructorsList.setVisibility(View.GONE);
            } break;
            case 19: {
                LivePlayer1Activity activity = (LivePlayer1Activity) this.target;
                // A visibility of 0 is View.VISIBLE, so a shown poll list is hidden with its
                // toggle icon turned to 360 degrees, and a hidden one is shown with the icon at
                // 180 degrees.
                if (((RecyclerView) ((PollBinding) activity.binding.liveLayout.pollLayout).pollRecycler).getVisibility() == 0) {
                    ((ImageView) ((PollBinding) activity.binding.liveLayout.pollLayout).pollToggleIcon).setRotation(360.0f);
                    ((PollBinding) activity.binding.liveLayout.pollLayout).pollRecycler.setVisibility(View.GONE);
                } else {
                    ((ImageView) ((PollBinding) activity.binding.liveLayout.pollLayout).pollToggleIcon).setRotation(180.0f);
                    ((PollBinding) activity.binding.liveLayout.pollLayout).pollRecycler.setVisibility(View.VISIBLE);
                }
            } break;
            case 20: {
                NewOTPSignUpActivity activity = (NewOTPSignUpActivity) this.target;
                // Checks run in order, each failing with its own snackbar: connectivity, a
                // non-empty trimmed name, a district when that field is configured, and a state
                // choice other than position 0 when the state field is configured.
                if (ViewBinder.isOnline(activity)) {
                    if (!Objects.equals(Strings.trim(activity.binding.nameInput.getText().toString()).toString(), "")) {
                        // both info fields are read here but only sent below
                        Strings.trim(activity.binding.info1Input.getText().toString()).toString();
                        Strings.trim(activity.binding.info2Input.getText().toString()).toString();
                        boolean districtValid = true;
                        if (ConfigHelper.isDistrictFieldInOtpSignup()) {
                            if (AppUtils.isEmpty2(Strings.trim(activity.binding.districtInput.getText().toString()).toString())) {
                                districtValid = false;
                            }
                        }
                        if (districtValid) {
                            if (activity.binding.stateSpinner.getSelectedItemPosition() == 0 && ConfigHelper.isStateFieldInSignup()) {
                                Snackbar.make(activity.binding.root, activity.getResources().getString(R.string.please_select_state), 0).show();
                            } else {
                                // The progress bar is shown and the submit button disabled and
                                // made unclickable before the request is built, so a second tap
                                // cannot send it again.
                                activity.binding.progressBar.setVisibility(View.VISIBLE);
                                activity.binding.submitButton.setEnabled(false);
                                activity.binding.submitButton.setClickable(false);
                                HashMap<String, String> params = new HashMap<>();
                                params.put("userid", activity.loginManager.getUserId());
                                params.put("name", Strings.trim(activity.binding.nameInput.getText().toString()).toString());
                                params.put("phone", activity.phoneNumber);
                                params.put("email", Strings.trim(activity.binding.emailInput.getText().toString()).toString());
                                params.put("password", Strings.trim(String.valueOf(activity.binding.passwordInput.getText())).toString());
                                // When the state field is off, state is still sent as an empty
                                // string, while district is left out of the map entirely when its
                                // field is off.
                                String state = "";
                                if (ConfigHelper.isStateFieldInSignup()) {
                                    state = activity.binding.stateSpinner.getSelectedItem().toString();
                                }
                                params.put("state", state);
                                params.put("info_1", Strings.trim(activity.binding.info1Input.getText().toString()).toString());
                                params.put("info_2", Strings.trim(activity.binding.info2Input.getText().toString()).toString());
                                if (ConfigHelper.isDistrictFieldInOtpSignup()) {
                                    params.put("district", Strings.trim(activity.binding.districtInput.getText().toString()).toString());
                                }
                                activity.authenticationViewModel.updateProfileThroughOTP(params, activity);
                            }
                        } else {
                            Snackbar.make(activity.binding.root, activity.getResources().getString(R.string.enter_district), 0).show();
                        }
                    } else {
                        Snackbar.make(activity.binding.root, activity.getResources().getString(R.string.enter_your_name), 0).show();
                    }
                } else {
                    Snackbar.make(activity.binding.root, activity.getResources().getString(R.string.no_internet_connection), 0).show();
                }
            } break;
            case 21: {
                NewPDFViewerActivity activity = (NewPDFViewerActivity) this.target;
                // The flag is set before the download starts and cleared again if downloadFile
                // throws, which is then reported.
                activity.downloadRequested = true;
                try {
                    // The long toast appears before downloadFile runs, so it shows even when the
                    // download then fails.
                    Toast.makeText(activity, "Downloading File", 1).show();
                    activity.downloadFile();
                } catch (IOException e) {
                    e.printStackTrace();
                    activity.downloadRequested = false;
                    Toast.makeText(activity, "Download failed", 0).show();
                }
            } break;
            case 22: {
                OTPAuthenticationActivity activity = (OTPAuthenticationActivity) this.target;
                String otp = ((OtpTextView) activity.binding.otpView).getOTP();
                // Only a non-empty OTP of exactly 4 characters is sent, with the loading view
                // shown first; anything else marks the OTP field with an error and sends nothing.
                if (!AppUtils.isEmpty2(otp) && otp.length() == 4) {
                    activity.showLoading();
                    activity.authenticationViewModel.verifyOTP(activity.phoneNumber, otp, activity);
                } else {
                    ((OtpTextView) activity.binding.otpView).showError();
                }
            } break;
            case 23: {
                OTPSignInActivity activity = (OTPSignInActivity) this.target;
                // The raw input is stored on the activity before it is checked, so even a rejected
                // number replaces the previous one; there is no trimming, so ten digits typed with
                // a leading space make 11 characters and fail.
                activity.phoneNumber = ((EditText) activity.binding.phoneInput).getText().toString();
                if (!AppUtils.isEmpty2(activity.phoneNumber) && activity.phoneNumber.length() == 10) {
                    activity.viewModel.getOTP(activity.phoneNumber, activity);
                    // The OTP request is issued before the progress dialog appears, and that
                    // dialog cannot be dismissed by tapping outside it.
                    activity.progressDialog.setMessage("Sending OTP...");
                    activity.progressDialog.setCanceledOnTouchOutside(false);
                    activity.progressDialog.show();
                } else {
                    Toast.makeText(activity, "Invalid Phone Number", 0).show();
                }
            } break;
            case 24: {
                OTPSignUpActivity activity = (OTPSignUpActivity) this.target;
                activity.onBackPressed();
            } break;
            case 25: {
                OnBoardingActivity activity = (OnBoardingActivity) this.target;
                // finish removes the onboarding screen, so back navigation from the opening screen
                // does not return to it.
                activity.startActivity(new Intent(activity, OpeningActivity.class));
                activity.finish();
            } break;
            case 26: {
                Context context = (OpeningActivity) this.target;
                Intent intent = new Intent(context, OTPSignInActivity.class);
                // The sign-in screen is opened with its activity extra set to SignUpActivity.
                intent.putExtra("activity", "SignUpActivity");
                context.startActivity(intent);
            } break;
            case 27: {
                ReferralActivity activity = (ReferralActivity) this.target;
                Intent intent = new Intent();
                // Shares the referral message as plain text through whatever app handles
                // ACTION_SEND; no chooser is built here.
                intent.setAction("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.TEXT", activity.shareMessage);
                intent.setType("text/plain");
                activity.startActivity(intent);
            } break;
            case 28: {
                Context context = (SignUpActivity) this.target;
                // Opens the dialer with a fixed number filled in; ACTION_DIAL does not place the
                // call by itself.
                Intent intent = new Intent("android.intent.action.DIAL");
                intent.setData(Uri.parse("tel:5550100199"));
                context.startActivity(intent);
            } break;
            default: {
                // Reached by every kind outside 0 to 28, including negative values.
                StoreActivity activity = (StoreActivity) this.target;
                activity.contentLayout.setVisibility(View.VISIBLE);
            } break;
        }
    }
}

/*
 * Routes one view click to one of many screen-specific actions, chosen by the integer caseId given
 * at construction. Each case casts target and payload to the types it expects. It then calls that
 * object's listener or helper, starts an activity with extras taken from the payload, shows a
 * toast, or swaps in a fragment. The three fields are set once, so each instance is bound to one
 * action and one pair of objects for its whole life. A caseId that does not match the runtime
 * types of target and payload only fails when the view is clicked, as a ClassCastException.
 */
package com.amplifyframework.devmenu;

import androidx.fragment.app.FragmentTransaction;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.Gson;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.courses.ui.AudioListAdapter;
import app.courses.ui.BlogAdapter;
import app.courses.ui.CategorizedCourseAdapter;
import app.courses.ui.CourseAdapter;
import app.courses.ui.CourseCategoryAdapter;
import app.courses.ui.CourseDetailAdapter;
import app.courses.ui.CourseDynamicLinkAdapter;
import app.courses.ui.CourseInstallmentAdapter;
import app.courses.ui.CourseListAdapter;
import app.courses.ui.CourseRecordAdapter;
import app.courses.ui.CourseTestSeriesListener;
import app.courses.ui.DoubtListAdapter;
import app.courses.ui.HlsQualityAdapterListener;
import app.courses.ui.LiveClassAdapter;
import app.courses.ui.OfflineCenterAdapter;
import adapters.OfflineCenterCourseAdapter;
import app.courses.ui.OfflineCourseAdapter;
import app.courses.ui.PaidConceptAdapter;
import app.courses.ui.PdfNotesAdapter;
import app.courses.ui.TestSeriesAdapter;
import app.courses.ui.TestSeriesSliderAdapter;
import app.courses.ui.YoutubeClassAdapter;


import app.ui.binding.DoubtCommentViewHolder;
import app.ui.binding.ExamListViewHolder;

import com.appx.core.activity.CategorizedCourseActivity;
import com.appx.core.activity.CourseActivity;
import com.appx.core.activity.CourseInstallmentActivity;
import com.appx.core.activity.ExoLiveActivity;
import com.appx.core.activity.FolderCourseDetailActivity;
import com.appx.core.activity.FolderNewCourseDetailActivity;
import com.appx.core.activity.FreeCourseActivity;
import com.appx.core.activity.FullImageViewActivity;
import com.appx.core.activity.PDFDynamicCategoryActivity;
import com.appx.core.activity.PDFNotesDynamicActivity;
import com.appx.core.activity.PaidCourseRecordActivity;
import com.appx.core.activity.SliderCourseActivity;
import com.appx.core.activity.SliderTestSeriesActivity;
import com.appx.core.activity.StoreActivity;
import com.appx.core.activity.StreamingActivity;
import com.appx.core.activity.StudyMaterialActivity;
import com.appx.core.activity.TeacherDetailsActivity;
import com.appx.core.activity.WebViewActivity;
import com.appx.core.activity.YoutubePlayerActivity;
import com.appx.core.model.AllConceptModel;
import com.appx.core.model.AllRecordModel;
import com.appx.core.model.AllRecordYoutubeClassModel;
import com.appx.core.model.AudioModel;
import com.appx.core.model.CourseCategoryItem;
import com.appx.core.model.CourseModel;
import com.appx.core.model.CourseTestSeriesDataModel;
import com.appx.core.model.CustomOrderModel;
import com.appx.core.model.DoubtCommentDataModel;
import com.appx.core.model.DoubtListDataModel;
import com.appx.core.model.DynamicLinkModel;
import com.appx.core.model.HlsQualityModel;
import com.appx.core.model.NavigationLiveClassDataModel;
import com.appx.core.model.NewBlogsDataModel;
import com.appx.core.model.OfflineCenterCourseModel;
import com.appx.core.model.PDFNotesDynamicListDataModel;
import com.appx.core.model.PaymentDetailsModel;
import com.appx.core.model.PurchaseType;
import com.appx.core.model.PurchasedCourseModel;
import com.appx.core.model.SliderModel;
import com.appx.core.model.TestSeriesModel;
import com.appx.core.model.YoutubeClassExamListModel;
import com.speedycurrent.speedycurrentaffairs2019.R;

import app.config.ConfigHelper;

import dialogs.PaymentDialog;

import app.folder.courses.CourseCategoryFragment;
import app.folder.courses.GoogleDriveCategoryFragment;
import app.folder.courses.TestSeriesListener;

import app.logging.AppLog;

import app.listener.CourseNavigator;

import slider.SliderViewHolder;

import app.callback.MessageBuilder;

import app.util.AppUtils;


/**
 * Click listener shared by several screens; caseId selects which action runs
 * with the given target and payload.
 */
public final class PayloadClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 through 28 have their own cases, and every other
     * value, negatives included, runs the default branch.
     */
    public final int caseId;
    /**
     * The object that owns the action, such as an adapter, activity, fragment, model or view
     * holder. Its required type depends on caseId and is checked only by the cast inside onClick.
     * In case 5 the roles are reversed: target is the slider model and payload is the view holder.
     */
    public final Object target;
    /**
     * The data item for the action, usually a list or course model. In case 0 it is a Context, and
     * in cases 24 and 25 it is a view holder whose model supplies the id.
     */
    public final Object payload;

    /**
     * The arguments are stored without any checks, in the order target, payload, caseId, which
     * differs from the order the fields are declared in.
     */
    public PayloadClickListener(Object target, Object payload, int caseId) {
        this.caseId = caseId;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Every case ends in return, so exactly one action runs per click. Only case 0 uses the
     * clicked view.
     */
    @Override
    public final void onClick(View view) {
        switch (caseId) {
            case 0:
                // The fragment, the context payload and the clicked view are handed to the
                // fragment's static helper unchanged.
                DevMenuFileIssueFragment.copyIssueToClipboard((DevMenuFileIssueFragment) target, (Context) payload, view);
                return;
            case 1: {
                CategorizedCourseActivity activity = (CategorizedCourseActivity) target;
                CourseModel course = (CourseModel) payload;
                // The upsell dialog is closed before the purchase starts. dismiss is called only
                // while it is showing.
                if (activity.upsellDialog.isShowing()) {
                    activity.upsellDialog.dismiss();
                }
                // The chosen upsell items are written as JSON under COURSE_UPSELL_ITEMS before
                // initiatePurchase. apply writes in the background, so the call returns before the
                // value reaches disk.
                activity.sharedPreferences.edit().putString("COURSE_UPSELL_ITEMS", new Gson().toJson(activity.upsellItems)).apply();
                // parseInt throws NumberFormatException if the course id is not a plain decimal
                // integer. By then the upsell dialog has already been dismissed and the preference
                // already saved.
                int parseInt = Integer.parseInt(course.getId());
                int key = PurchaseType.Course.getKey();
                String courseName = course.getCourseName();
                // The amount passed on is computed by AppUtils.totalPrice over the course together
                // with the same upsell list that was just saved, not the course price alone.
                String price = AppUtils.totalPrice(course, activity.upsellItems);
                String priceKicker = course.getPriceKicker();
                String courseThumbnail = course.getCourseThumbnail();
                // The activity is both the receiver and an argument. The price kicker and
                // thumbnail travel together inside a PaymentDetailsModel.
                activity.initiatePurchase(parseInt, key, courseName, price, activity, 0, 0, new PaymentDetailsModel(priceKicker, courseThumbnail));
                return;
            }
            case 2: {
                FolderCourseDetailActivity activity = (FolderCourseDetailActivity) target;
                CustomOrderModel orderModel = (CustomOrderModel) payload;
                PaymentDialog dialog = activity.paymentDialog;
                // throw null raises a NullPointerException after the throwUninitializedPropertyAccessException call, so
                // initiatePayment never runs while paymentDialog is unset.
                if (dialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("paymentDialog");
                    throw null;
                }
                // The payment dialog is closed before the order model is handed to paymentHelper.
                dialog.dismiss();
                activity.paymentHelper.initiatePayment(activity, orderModel);
                return;
            }
            case 3: {
                TeacherDetailsActivity activity = (TeacherDetailsActivity) target;
                EditText phone = (EditText) payload;
                // The empty check runs first. Non-empty input passes only when its length is
                // exactly 10: for example, "98765" gets the 10-digit toast and the dialog stays
                // open. The length check counts every character, not only digits.
                if (phone.getText().toString().isEmpty()) {
                    // Duration 1 is Toast.LENGTH_LONG, the same value used by the other two toasts
                    // in this case.
                    Toast.makeText(activity.getApplicationContext(), "Please Enter your phone number to continue", 1).show();
                } else if (phone.length() == 10) {
                    Toast.makeText(activity.getApplicationContext(), "Your Request is successfully Submitted", 1).show();
                    // Only the success path dismisses the request dialog. In this case nothing is
                    // sent anywhere besides the toast.
                    activity.requestDialog.dismiss();
                } else {
                    Toast.makeText(activity.getApplicationContext(), "Please Enter 10 digit number", 1).show();
                }
                return;
            }
            case 4: {
                AudioListAdapter adapter = (AudioListAdapter) target;
                AudioModel audio = (AudioModel) payload;
                String id = audio.getId();
                String title = audio.getTitle();
                String decryptedDownloadLink = audio.getDecryptedDownloadLink();
                // A record is built from the audio's id, title and decrypted download link and
                // passed to recordCallback before the streaming screen opens.
                AllRecordModel model = new AllRecordModel(id, title, decryptedDownloadLink);
                adapter.recordCallback.onRecordSelected(model);
                AppLog.log("Hi : " + model.toString());
                Activity source = adapter.activity;
                Activity destination = adapter.activity;
                // The intent carries no extras. The only data this case passes on goes through
                // recordCallback above.
                source.startActivity(new Intent(destination, StreamingActivity.class));
                return;
            }
            case 5: {
                SliderModel model = (SliderModel) target;
                SliderViewHolder holder = (SliderViewHolder) payload;
                // Nothing happens when typeflag is null or empty. Each later test reads and parses
                // typeflag again, so a non-numeric value such as "x" throws NumberFormatException
                // at the first comparison.
                if (!AppUtils.isNullOrEmpty(model.getTypeflag())) {
                    String typeflag = model.getTypeflag();
                    // Type 1 opens the slider course screen with the raw typeflag string, the item
                    // id and the url, with is_notification set to false.
                    if (Integer.parseInt(typeflag) == 1) {
                        Context context = ((CardView) holder.rootView).getContext();
                        Intent intent = new Intent(context, SliderCourseActivity.class);
                        intent.putExtra("type", model.getTypeflag());
                        intent.putExtra("id", model.getItemid());
                        intent.putExtra("url", model.getUrl());
                        intent.putExtra("is_notification", false);
                        ((CardView) holder.rootView).getContext().startActivity(intent);
                    } else {
                        String typeflag2 = model.getTypeflag();
                        // Type 2 opens the slider test series screen. It sends the type and item
                        // id but, unlike type 1, no url.
                        if (Integer.parseInt(typeflag2) == 2) {
                            Context context = ((CardView) holder.rootView).getContext();
                            Intent intent = new Intent(context, SliderTestSeriesActivity.class);
                            intent.putExtra("type", model.getTypeflag());
                            intent.putExtra("id", model.getItemid());
                            intent.putExtra("is_notification", false);
                            ((CardView) holder.rootView).getContext().startActivity(intent);
                        } else {
                            String typeflag3 = model.getTypeflag();
                            if (Integer.parseInt(typeflag3) == 3) {
                                Context context = ((CardView) holder.rootView).getContext();
                                // Type 3 sends the slider's title and url to the YouTube player
                                // and sets is_slider to true, which no other branch here does.
                                Intent intent = new Intent(context, YoutubePlayerActivity.class);
                                intent.putExtra("title", model.getTitle());
                                intent.putExtra("url", model.getUrl());
                                intent.putExtra("is_notification", false);
                                intent.putExtra("is_slider", true);
                                ((CardView) holder.rootView).getContext().startActivity(intent);
                            } else {
                                String typeflag4 = model.getTypeflag();
                                // Type 4 opens CourseActivity with no extras.
                                if (Integer.parseInt(typeflag4) == 4) {
                                    Context context = ((CardView) holder.rootView).getContext();
                                    Intent intent = new Intent(context, CourseActivity.class);
                                    ((CardView) holder.rootView).getContext().startActivity(intent);
                                } else {
                                    String typeflag5 = model.getTypeflag();
                                    // Type 5 opens the web view with only the slider url.
                                    if (Integer.parseInt(typeflag5) == 5) {
                                        Context context = ((CardView) holder.rootView).getContext();
                                        Intent intent = new Intent(context, WebViewActivity.class);
                                        intent.putExtra("url", model.getUrl());
                                        intent.putExtra("is_notification", false);
                                        ((CardView) holder.rootView).getContext().startActivity(intent);
                                    } else {
                                        String typeflag6 = model.getTypeflag();
                                        // Type 6 copies many fields of the special class into
                                        // extras, so getSpecialClass must not return null for this
                                        // type, or the first getFileLink call throws
                                        // NullPointerException. Quality selection is always off
                                        // here, and specialClass is always true.
                                        if (Integer.parseInt(typeflag6) == 6) {
                                            Context context = ((CardView) holder.rootView).getContext();
                                            Intent intent = new Intent(context, ExoLiveActivity.class);
                                            intent.putExtra("url", model.getSpecialClass().getFileLink());
                                            intent.putExtra("isPremiere", model.getSpecialClass().getIsPremiere());
                                            intent.putExtra("chatID", model.getSpecialClass().getRecordingSchedule());
                                            intent.putExtra("title", model.getSpecialClass().getTitle());
                                            intent.putExtra("image", model.getSpecialClass().getThumbnail());
                                            intent.putExtra("courseID", model.getSpecialClass().getCourseId());
                                            intent.putExtra("liveCourseID", model.getSpecialClass().getVideoId());
                                            intent.putExtra("isVideoSeekable", model.getSpecialClass().getLiveRewindEnable());
                                            intent.putExtra("ytFlag", model.getSpecialClass().getYtFlag());
                                            intent.putExtra("specialClass", true);
                                            intent.putExtra("qualitySelectionEnabled", false);
                                            intent.putExtra("live_quiz_id", model.getSpecialClass().getLiveQuizId());
                                            intent.putExtra("specialCourseModel", model.getSpecialClass().getSpecialCourse());
                                            intent.putExtra("mainModel", model.getSpecialClass());
                                            ((CardView) holder.rootView).getContext().startActivity(intent);
                                        } else {
                                            String typeflag7 = model.getTypeflag();
                                            // Type 7 opens the folder course detail screen with
                                            // only the item id.
                                            if (Integer.parseInt(typeflag7) == 7) {
                                                Context context = ((CardView) holder.rootView).getContext();
                                                Intent intent = new Intent(context, FolderNewCourseDetailActivity.class);
                                                intent.putExtra("id", model.getItemid());
                                                ((CardView) holder.rootView).getContext().startActivity(intent);
                                            } else {
                                                String typeflag8 = model.getTypeflag();
                                                // The checked values jump from 7 to 10. The values
                                                // 0, 8, 9, 12 to 19, anything above 20, and
                                                // negatives match no branch, so the click does
                                                // nothing.
                                                if (Integer.parseInt(typeflag8) == 10) {
                                                    Context context = ((CardView) holder.rootView).getContext();
                                                    Intent intent = new Intent(context, StudyMaterialActivity.class);
                                                    ((CardView) holder.rootView).getContext().startActivity(intent);
                                                } else {
                                                    String typeflag9 = model.getTypeflag();
                                                    if (Integer.parseInt(typeflag9) == 11) {
                                                        // Type 11 only writes a log line and opens no
                                                        // screen.
                                                        AppLog.log("moveToSpecialClass");
                                                    } else {
                                                        String typeflag10 = model.getTypeflag();
                                                        if (Integer.parseInt(typeflag10) == 20) {
                                                            Intent intent;
                                                            // The result of Intrinsics.areEqual on "0" and the item id decides
                                                            // the screen. One path opens the book-only study
                                                            // material screen with no item id, and the other
                                                            // opens the store page for that item.
                                                            if (Intrinsics.areEqual("0", model.getItemid())) {
                                                                Context context = ((CardView) holder.rootView).getContext();
                                                                intent = new Intent(context, StudyMaterialActivity.class);
                                                                intent.putExtra("isBook", false);
                                                                intent.putExtra("categorizedBook", false);
                                                                intent.putExtra("onlyBook", true);
                                                            } else {
                                                                Context context = ((CardView) holder.rootView).getContext();
                                                                intent = new Intent(context, StoreActivity.class);
                                                                intent.putExtra("id", model.getItemid());
                                                                intent.putExtra("is_notification", false);
                                                            }
                                                            ((CardView) holder.rootView).getContext().startActivity(intent);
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
                return;
            }
            case 6: {
                CourseRecordAdapter adapter = (CourseRecordAdapter) target;
                CourseModel course2 = (CourseModel) payload;
                AppLog.log(course2.toString());
                // The selected course is stored on courseHelper before onCourseSelected runs. That
                // call takes no argument, so in this case courseHelper is the only place the
                // chosen course is recorded.
                adapter.courseHelper.setSelectedCourse(course2);
                adapter.listener.onCourseSelected();
                return;
            }
            case 7: {
                CourseCategoryAdapter adapter = (CourseCategoryAdapter) target;
                CourseCategoryItem item = (CourseCategoryItem) payload;
                CourseCategoryAdapter.Listener callback = adapter.listener;
                String examCategory = item.getExamCategory();
                // The adapter's listener must be a CourseCategoryListener that is also a Fragment,
                // or this cast throws. requireFragmentManager throws IllegalStateException when
                // that fragment is not attached.
                Fragment fragment = (CourseCategoryFragment) callback;
                // The new fragment is created with the clicked item's exam category.
                GoogleDriveCategoryFragment googleDriveFragment = new GoogleDriveCategoryFragment(examCategory);
                FragmentManager fragmentManager = fragment.requireFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // Adding the transaction to the back stack lets Back return to the previous
                // content of R.id.layout. replace uses the same string as the fragment tag.
                transaction.addToBackStack("GOOGLE_DRIVE_COURSE_CATEGORY");
                transaction.replace(R.id.layout, googleDriveFragment, "GOOGLE_DRIVE_COURSE_CATEGORY");
                // commit schedules the transaction to run later. It throws IllegalStateException
                // if called after the host has saved its state.
                transaction.commit();
                return;
            }
            case 8: {
                CourseTestSeriesListener testSeriesAdapter = (CourseTestSeriesListener) target;
                CourseTestSeriesDataModel item2 = (CourseTestSeriesDataModel) payload;
                // The whole test series model is forwarded to the adapter's listener.
                testSeriesAdapter.listener.openTestSeries(item2);
                return;
            }
            case 9: {
                DoubtListAdapter adapter = (DoubtListAdapter) target;
                DoubtListDataModel item3 = (DoubtListDataModel) payload;
                // Only the doubt's id is forwarded, not the whole model.
                adapter.listener.openDoubt(item3.getId());
                return;
            }
            case 10: {
                DoubtCommentViewHolder commentHolder = (DoubtCommentViewHolder) target;
                DoubtCommentDataModel item4 = (DoubtCommentDataModel) payload;
                // The comment holder's root view must be a CardView. Its context starts the full
                // image screen with the comment's image as the only extra.
                Context context = ((CardView) commentHolder.rootView).getContext();
                Intent intent = new Intent(context, FullImageViewActivity.class);
                intent.putExtra("image", item4.getImage());
                ((CardView) commentHolder.rootView).getContext().startActivity(intent);
                return;
            }
            case 11: {
                LiveClassAdapter adapter = (LiveClassAdapter) target;
                NavigationLiveClassDataModel item5 = (NavigationLiveClassDataModel) payload;
                AppLog.log(item5.toString());
                // The extras are written into the adapter's shared intent. Each click overwrites
                // the previous video id and title under the same keys and keeps any other extras
                // already on it. The video id key is the literal text model.getVideoId().
                adapter.intent.putExtra("model.getVideoId()", item5.getVideoId());
                adapter.intent.putExtra("title", item5.getTitle());
                adapter.activity.startActivity(adapter.intent);
                return;
            }
            case 12: {
                CourseDetailAdapter adapter = (CourseDetailAdapter) target;
                CourseModel course3 = (CourseModel) payload;
                // Unlike case 6, the course is passed straight to the listener, and nothing is
                // stored on a helper.
                adapter.listener.onCourseSelected(course3);
                return;
            }
            case 13: {
                TestSeriesAdapter adapter = (TestSeriesAdapter) target;
                AllRecordModel model2 = (AllRecordModel) payload;
                // isLocked on the adapter decides between the toast and openTest.
                if (adapter.isLocked(model2)) {
                    // Duration 0 is Toast.LENGTH_SHORT. A locked test never reaches openTest.
                    Toast.makeText(adapter.context, "You have to purchase the course to attempt this test", 0).show();
                } else {
                    // Only the quiz title id is taken from the record, together with a fixed false
                    // flag.
                    adapter.listener.openTest(model2.getQuizTitleId(), false);
                }
                return;
            }
            case 14: {
                CourseAdapter adapter = (CourseAdapter) target;
                CourseModel course4 = (CourseModel) payload;
                // The config flag chooses between two ways of sharing. One builds a dynamic link
                // from the id, name, the fixed path string folder-courses and the thumbnail. The
                // other shares by course name only. Case 26 repeats this logic for
                // CourseDynamicLinkAdapter.
                if (ConfigHelper.isCourseDynamicLinkSharing()) {
                    CourseNavigator navigator = adapter.navigator;
                    String id2 = course4.getId();
                    String courseName2 = course4.getCourseName();
                    String courseThumbnail2 = course4.getCourseThumbnail();
                    navigator.shareDynamicLink(new DynamicLinkModel(id2, courseName2, "folder-courses", courseThumbnail2));
                } else {
                    adapter.navigator.shareCourse(course4.getCourseName());
                }
                return;
            }
            case 15: {
                YoutubeClassAdapter adapter = (YoutubeClassAdapter) target;
                AllRecordYoutubeClassModel item6 = (AllRecordYoutubeClassModel) payload;
                Activity activity = adapter.activity;
                // The player receives the item's file link under the videoId key, plus title, chat
                // status and is_notification set to false.
                Intent intent = new Intent(activity, YoutubePlayerActivity.class);
                intent.putExtra("videoId", item6.getFile_link());
                intent.putExtra("title", item6.getTitle());
                intent.putExtra("is_notification", false);
                intent.putExtra("chat_status", item6.getChatStatus());
                adapter.activity.startActivity(intent);
                // The adapter's dialog is dismissed only after the player activity has been
                // requested.
                adapter.dialog.dismiss();
                return;
            }
            case 16: {
                YoutubeClassAdapter.ViewHolder classHolder = (YoutubeClassAdapter.ViewHolder) target;
                AllRecordYoutubeClassModel item7 = (AllRecordYoutubeClassModel) payload;
                // The adapter is taken from the view holder itself rather than from a reference
                // held by this listener.
                YoutubeClassAdapter.openVideo(classHolder.adapter, item7);
                return;
            }
            case 17: {
                HlsQualityAdapterListener qualityAdapter = (HlsQualityAdapterListener) target;
                HlsQualityModel item8 = (HlsQualityModel) payload;
                qualityAdapter.listener.onQualitySelected(item8);
                return;
            }
            case 18:
                ((CourseListAdapter) target).onCourseClick((CourseModel) payload);
                return;
            case 19: {
                CategorizedCourseAdapter adapter = (CategorizedCourseAdapter) target;
                CourseCategoryItem item9 = (CourseCategoryItem) payload;
                Activity activity2 = adapter.activity;
                // The categorized course screen receives only the item's exam category under the
                // category key.
                Intent intent = new Intent(activity2, CategorizedCourseActivity.class);
                intent.putExtra("category", item9.getExamCategory());
                adapter.activity.startActivity(intent);
                return;
            }
            case 20: {
                ExamListViewHolder examHolder = (ExamListViewHolder) target;
                YoutubeClassExamListModel item10 = (YoutubeClassExamListModel) payload;
                // The exam holder's root must be a CardView. Its context opens the free course
                // screen with the exam id and exam name.
                Context context = ((CardView) examHolder.rootView).getContext();
                Intent intent = new Intent(context, FreeCourseActivity.class);
                intent.putExtra("examid", item10.getId());
                intent.putExtra("examName", item10.getExam_name());
                ((CardView) examHolder.rootView).getContext().startActivity(intent);
                return;
            }
            case 21: {
                TestSeriesSliderAdapter adapter = (TestSeriesSliderAdapter) target;
                TestSeriesModel item11 = (TestSeriesModel) payload;
                ((TestSeriesListener) adapter.listener).onTestSeriesSelected(item11);
                return;
            }
            case 22: {
                CourseInstallmentAdapter adapter = (CourseInstallmentAdapter) target;
                PurchasedCourseModel purchased = (PurchasedCourseModel) payload;
                // The purchased course is written as JSON to app preferences under
                // COURSE_INSTALLMENT_MODEL. The installment screen then starts with no extras, so
                // this preference is the only way the model is passed in this case.
                AppUtils.getAppPreferences(adapter.context).edit().putString("COURSE_INSTALLMENT_MODEL", new Gson().toJson(purchased)).apply();
                Context context = adapter.context;
                Context context2 = adapter.context;
                context.startActivity(new Intent(context2, CourseInstallmentActivity.class));
                return;
            }
            case 23: {
                BlogAdapter adapter = (BlogAdapter) target;
                NewBlogsDataModel item12 = (NewBlogsDataModel) payload;
                BlogAdapter.BlogAdapterListener listener = adapter.listener;
                // The whole blog model is forwarded to the adapter's listener.
                listener.openBlog(item12);
                return;
            }
            case 24: {
                OfflineCourseAdapter adapter = (OfflineCourseAdapter) target;
                OfflineCourseAdapter.Holder holder2 = (OfflineCourseAdapter.Holder) payload;
                // The payload is the view holder, and its model is read at click time. If the
                // holder has been bound to a new item, the id of its current item is sent.
                adapter.listener.onItemClick(holder2.model.getId());
                return;
            }
            case 25: {
                OfflineCenterAdapter adapter = (OfflineCenterAdapter) target;
                OfflineCenterAdapter.Holder holder3 = (OfflineCenterAdapter.Holder) payload;
                // Same as case 24: the holder's current model supplies the id at click time.
                adapter.listener.onItemClick(holder3.model.getId());
                return;
            }
            case 26: {
                CourseDynamicLinkAdapter adapter = (CourseDynamicLinkAdapter) target;
                CourseModel course5 = (CourseModel) payload;
                // Identical to case 14, including the folder-courses path string. The two cases
                // must change together.
                if (ConfigHelper.isCourseDynamicLinkSharing()) {
                    CourseNavigator navigator2 = adapter.navigator;
                    String id3 = course5.getId();
                    String courseName3 = course5.getCourseName();
                    String courseThumbnail3 = course5.getCourseThumbnail();
                    navigator2.shareDynamicLink(new DynamicLinkModel(id3, courseName3, "folder-courses", courseThumbnail3));
                } else {
                    adapter.navigator.shareCourse(course5.getCourseName());
                }
                return;
            }
            case 27: {
                OfflineCenterCourseAdapter adapter = (OfflineCenterCourseAdapter) target;
                OfflineCenterCourseModel course6 = (OfflineCenterCourseModel) payload;
                AppLog.log(course6.toString());
                // The course is stored on courseHelper before any branch, so it stays set even
                // when a purchase dialog is shown instead of the course.
                adapter.courseHelper.setSelectedOfflineCourse(course6);
                // A paid course, one whose isPaid is 1, opens directly only when its id is in
                // purchasedIds. Otherwise the purchase flow gets the course id and the test series
                // id.
                if (course6.getIsPaid() == 1) {
                    if (adapter.purchasedIds.contains(course6.getId())) {
                        adapter.activity.openCourse(Integer.parseInt(course6.getId()), course6.getCourseName(), course6, adapter.activity, 0);
                    } else {
                        adapter.activity.showPurchase(course6.getId(), course6.getTestSeriesId());
                    }
                } else if (course6.getBookId() != null && Integer.parseInt(course6.getBookId()) > 0 && course6.getBook() != null) {
                    // Reached when isPaid is not 1, the book id is not null and parses to a
                    // positive number, and a book object is present. The null check runs first, so
                    // parseInt never sees null. For example, a book id of "0" skips this branch
                    // and the course opens.
                    adapter.activity.showBookPurchase(course6);
                } else {
                    // All remaining unpaid courses open directly. As in the paid branch, the
                    // adapter's activity is both receiver and argument, with 0 as the last
                    // argument.
                    adapter.activity.openCourse(Integer.parseInt(course6.getId()), course6.getCourseName(), course6, adapter.activity, 0);
                }
                return;
            }
            case 28: {
                PdfNotesAdapter adapter = (PdfNotesAdapter) target;
                PDFNotesDynamicListDataModel item13 = (PDFNotesDynamicListDataModel) payload;
                // Items whose free status parses to 1 do nothing here. Any other number leads to
                // the purchase dialog, and a non-numeric status throws NumberFormatException.
                if (Integer.parseInt(item13.getFreeStatus()) != 1) {
                    Context context = adapter.context;
                    // Only two host activity types are handled. For any other adapter context the
                    // click does nothing.
                    if (context instanceof PDFDynamicCategoryActivity) {
                        PDFDynamicCategoryActivity activity = (PDFDynamicCategoryActivity) context;
                        int parseInt = Integer.parseInt(item13.getId());
                        int key = PurchaseType.DynamicNotes.getKey();
                        String title = item13.getTitle();
                        String installmentAmount = item13.getInstallmentAmount();
                        // The label is "EMI - " followed by the installment amount only when
                        // AppUtils.isNullOrEmpty returns false and both Intrinsics.areEqual tests against "-1"
                        // and "0" return false. Otherwise the plain price is shown. The
                        // PDFNotesDynamicActivity branch repeats this expression exactly and must
                        // be changed with it.
                        activity.showPurchaseDialog(parseInt, key, title, (!AppUtils.isNullOrEmpty(installmentAmount) && !Intrinsics.areEqual(installmentAmount, "-1") && !Intrinsics.areEqual(installmentAmount, "0") ? 1 : 0) != 0 ? MessageBuilder.of("EMI - ").append(item13.getInstallmentAmount()).toString() : item13.getPrice());
                    } else if (context instanceof PDFNotesDynamicActivity) {
                        PDFNotesDynamicActivity activity = (PDFNotesDynamicActivity) context;
                        int parseInt = Integer.parseInt(item13.getId());
                        int key = PurchaseType.DynamicNotes.getKey();
                        String title = item13.getTitle();
                        String installmentAmount = item13.getInstallmentAmount();
                        // Same label rule as the branch above. An installment of "1500" gives "EMI
                        // - 1500", while "0", "-1" or an empty value gives getPrice().
                        activity.showPurchaseDialog(parseInt, key, title, (!AppUtils.isNullOrEmpty(installmentAmount) && !Intrinsics.areEqual(installmentAmount, "-1") && !Intrinsics.areEqual(installmentAmount, "0") ? 1 : 0) != 0 ? MessageBuilder.of("EMI - ").append(item13.getInstallmentAmount()).toString() : item13.getPrice());
                    }
                }
                return;
            }

            // Any caseId not listed, including 29 and above and negatives, lands here. The concept
            // screen gets the adapter's course, subject and topic ids and its purchase flag, plus
            // the clicked concept's id.
            default: {
                PaidConceptAdapter adapter = (PaidConceptAdapter) target;
                AllConceptModel concept = (AllConceptModel) payload;
                Context context = adapter.context;
                Intent intent = new Intent(context, PaidCourseRecordActivity.class);
                intent.putExtra("courseid", adapter.courseId);
                intent.putExtra("subjectid", adapter.subjectId);
                intent.putExtra("topicid", adapter.topicId);
                intent.putExtra("isPurchased", adapter.isPurchased);
                intent.putExtra("conceptid", concept.getConceptid());
                adapter.context.startActivity(intent);
                return;
            }
        }
    }
}

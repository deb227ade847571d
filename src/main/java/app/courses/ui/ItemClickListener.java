/*
 * A single View.OnClickListener that many screens share: the int stored as type picks a case in
 * onClick, and that case casts outer and inner to the pair it expects. That pair is usually an
 * owner such as an adapter, view holder or fragment, plus the tapped model or a dialog. Some cases
 * call back into the owner (link, quiz, category, test-series and purchase steps), and others
 * build an Intent and start an activity (PDF viewer, teacher details, full image, YouTube player,
 * instalments). Values outside 0–16 land in the default case. A wrong pairing of type and
 * arguments only fails, with ClassCastException, when the view is clicked.
 */
package app.courses.ui;

import com.google.gson.Gson;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.FileProvider;

import app.config.ConfigHelper;
import app.folder.courses.CouponCheckoutFragment;
import app.folder.courses.VideoCourseDetailFragment;
import app.folder.courses.CourseDetailsFragment;
import app.folder.courses.DoubtExpandedFragment;
import app.folder.courses.QuizFragment;
import app.folder.courses.TestSubjectiveFragment;
import app.ui.binding.VideoDoubtItemBinding;
import app.util.AppUtils;
import app.logging.AppLog;

import com.appx.core.activity.CourseInstallmentActivity;
import com.appx.core.activity.FullImageViewActivity;
import com.appx.core.activity.PdfViewerActivity;
import com.appx.core.activity.QuickLinksActivity;
import com.appx.core.activity.TeacherDetailsActivity;
import com.appx.core.activity.TeachersActivity;
import com.appx.core.activity.TestSubjectiveActivity;
import com.appx.core.activity.YoutubePlayerActivity;
import com.appx.core.model.CourseModel;
import com.appx.core.model.FreeClassModel;
import com.appx.core.model.InstructorDataItem;
import com.appx.core.model.LiveVideoModel;
import com.appx.core.model.PurchaseNotificationModel;
import com.appx.core.model.PurchaseType;
import com.appx.core.model.QuickLinkDataModel;
import com.appx.core.model.QuizTestSeriesDataModel;
import com.appx.core.model.StudyMaterialUniqueCategoryData;
import com.appx.core.model.TestSeriesModel;
import com.appx.core.model.TestSubjectiveModel;
import com.appx.core.model.TestTitleModel;
import com.appx.core.model.VideoDoubtUserDataModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.io.IOException;

public final class ItemClickListener implements android.view.View.OnClickListener {

  /**
   * Case selector for onClick; fixed at construction.
   */
  public final int type;

  /**
   * Owner-side object whose class depends on type: an adapter, view holder, binding, fragment,
   * Dialog or BottomSheetDialog.
   */
  public final Object outer;

  /**
   * Second object, read by the cases as the tapped model, a dialog or a fragment, whatever the
   * constructor parameter name suggests.
   */
  public final Object inner;

  /**
   * Arguments are owner, item and case code; resourceId is only the case selector stored in type.
   */
  public ItemClickListener(final Object outer, final Object location, final int resourceId) {
    this.type = resourceId;
    this.outer = outer;
    this.inner = location;
  }

  @Override
  public final void onClick(final android.view.View view) {
    switch (this.type) {
      case 0: {
        // Case 0 requires the adapter's listener to be a QuickLinksActivity.
        final QuickLinksAdapter quickLinkAdapter = (QuickLinksAdapter) this.outer;
        final QuickLinkDataModel quickLinkDataModel = (QuickLinkDataModel) this.inner;
        ((QuickLinksActivity) quickLinkAdapter.listener).onQuickLinkClick(quickLinkDataModel);
        return;
      }
      case 1: {
        final QuizTestSeriesAdapter quizTestSeriesAdapter = (QuizTestSeriesAdapter) this.outer;
        final QuizTestSeriesDataModel quizTestSeriesDataModel = (QuizTestSeriesDataModel) this.inner;
        // Selection is reset before the new series is selected, so only one stays selected; then
        // the series' paid flag goes to the purchase listener.
        quizTestSeriesAdapter.listener.resetSelection();
        quizTestSeriesAdapter.listener.selectQuizTestSeries(quizTestSeriesDataModel);
        quizTestSeriesAdapter.purchaseListener.setPaid(quizTestSeriesDataModel.getIsPaid());
        return;
      }
      case 2: {
        final LiveVideoAdapter.ViewHolder viewHolder = (LiveVideoAdapter.ViewHolder) this.outer;
        final LiveVideoModel liveVideoModel = (LiveVideoModel) this.inner;
        final Context context = viewHolder.adapter.context;
        // Case 2 opens the first PDF link (getPdfLink) and forwards the model's save flag; case 8
        // uses getPdfLink2 instead.
        final Intent intent = new Intent(context, PdfViewerActivity.class);
        intent.putExtra("url", liveVideoModel.getPdfLink());
        intent.putExtra("title", liveVideoModel.getTitle());
        intent.putExtra("save_flag", liveVideoModel.getSaveFlag());
        viewHolder.adapter.context.startActivity(intent);
        return;
      }
      case 3: {
        final StudyMaterialCategoryAdapter categoryAdapter = (StudyMaterialCategoryAdapter) this.outer;
        final StudyMaterialUniqueCategoryData categoryData = (StudyMaterialUniqueCategoryData) this.inner;
        categoryAdapter.onCategoryClick(categoryData);
        return;
      }
      case 4: {
        final TeachersAdapter teachersAdapter = (TeachersAdapter) this.outer;
        final InstructorDataItem instructorDataItem = (InstructorDataItem) this.inner;
        // The adapter's context must be a TeachersActivity; the instructor id is sent as
        // "teacher_id".
        final Context context = (TeachersActivity) teachersAdapter.context;
        final String id = instructorDataItem.getId();
        final Intent intent = new Intent(context, TeacherDetailsActivity.class);
        intent.putExtra("teacher_id", id);
        context.startActivity(intent);
        return;
      }
      case 5: {
        ((TestSeriesAdapter) this.outer).onTestSeriesClick((TestSeriesModel) this.inner);
        return;
      }
      case 6: {
        final TestSubjectiveAdapter testSubjectiveAdapter = (TestSubjectiveAdapter) this.outer;
        final TestSubjectiveModel testSubjectiveModel = (TestSubjectiveModel) this.inner;
        // Only items with free flag "0" are gated, and they are blocked only when purchaseFlag is
        // exactly "0"; a null purchaseFlag lets the test open. Toast duration 0 is LENGTH_SHORT.
        if ("0".equals(testSubjectiveModel.getFreeFlag())) {
          final String purchaseFlag = testSubjectiveAdapter.purchaseFlag;
          if (purchaseFlag != null && purchaseFlag.equals("0")) {
            Toast.makeText(testSubjectiveAdapter.context, "You have to purchase the course to attempt this test", 0).show();
            return;
          }
        }
        testSubjectiveAdapter.listener.openSubjectiveTest(testSubjectiveModel);
        return;
      }
      case 7: {
        final TestTitleAdapter testTitleAdapter = (TestTitleAdapter) this.outer;
        final TestTitleModel testTitleModel = (TestTitleModel) this.inner;
        ConfigHelper.isViewCourseIfNotPurchased();
        // Unlike case 6, a null purchaseFlag also blocks here: free flag "0" with purchaseFlag
        // null shows the toast, while case 6 would open the test.
        if ("0".equals(testTitleModel.getFreeFlag())) {
          final String purchaseFlag = testTitleAdapter.purchaseFlag;
          if (purchaseFlag == null || "0".equals(purchaseFlag)) {
            Toast.makeText(testTitleAdapter.context, "You have to purchase the course to view this PDF", 0).show();
            return;
          }
        }
        // The model is logged before the PDF viewer is launched.
        AppLog.log(testTitleModel.toString());
        final Context context = testTitleAdapter.context;
        final Intent intent = new Intent(context, PdfViewerActivity.class);
        intent.putExtra("title", testTitleModel.getTitle());
        intent.putExtra("save_flag", testTitleModel.getSaveFlag());
        intent.putExtra("url", testTitleModel.getPdfUrl());
        testTitleAdapter.context.startActivity(intent);
        return;
      }
      case 8: {
        final LiveVideoListAdapter.ViewHolder viewHolder = (LiveVideoListAdapter.ViewHolder) this.outer;
        final LiveVideoModel liveVideoModel = (LiveVideoModel) this.inner;
        // Case 8 comes from LiveVideoListAdapter and launches from its activity rather than a
        // plain context.
        final Activity activity = viewHolder.adapter.activity;
        final Intent intent = new Intent(activity, PdfViewerActivity.class);
        intent.putExtra("url", liveVideoModel.getPdfLink2());
        intent.putExtra("title", liveVideoModel.getTitle());
        intent.putExtra("save_flag", liveVideoModel.getSaveFlag());
        viewHolder.adapter.activity.startActivity(intent);
        return;
      }
      case 9: {
        final VideoDoubtItemBinding binding = (VideoDoubtItemBinding) this.outer;
        final VideoDoubtUserDataModel doubtUser = (VideoDoubtUserDataModel) this.inner;
        // Case 9: outer is a binding rather than an adapter; the user's photo is shown full screen
        // through the "image" extra.
        final Context context = binding.rootView.getContext();
        final Intent intent = new Intent(context, FullImageViewActivity.class);
        intent.putExtra("image", doubtUser.getPhoto());
        binding.rootView.getContext().startActivity(intent);
        return;
      }
      case 10: {
        final FreeClassAdapter freeClassAdapter = (FreeClassAdapter) this.outer;
        final FreeClassModel freeClassModel = (FreeClassModel) this.inner;
        final Context context = freeClassAdapter.context;
        final Intent intent = new Intent(context, YoutubePlayerActivity.class);
        intent.putExtra("url", freeClassModel.getFile_link());
        intent.putExtra("title", freeClassModel.getTitle());
        // is_notification is false because the player is opened from the free-class list.
        intent.putExtra("is_notification", false);
        freeClassAdapter.context.startActivity(intent);
        return;
      }
      case 11: {
        final CourseDetailsFragment courseDetailsFragment = (CourseDetailsFragment) this.outer;
        final CourseModel courseModel = (CourseModel) this.inner;
        // The course is stored as JSON under COURSE_INSTALLMENT_MODEL before the activity starts;
        // apply() updates the in-memory preferences at once and writes to disk later.
        courseDetailsFragment.sharedPreferences.edit().putString("COURSE_INSTALLMENT_MODEL", new Gson().toJson(courseModel)).apply();
        final Context context = courseDetailsFragment.activity;
        courseDetailsFragment.startActivity(new Intent(context, CourseInstallmentActivity.class));
        return;
      }
      case 12: {
        final CourseDetailsFragment courseDetailsFragment = (CourseDetailsFragment) this.outer;
        final BottomSheetDialog dialog = (BottomSheetDialog) this.inner;
        // bookSelection is set to 1 before proceedToPurchase runs, so the purchase step sees the
        // book option as chosen.
        courseDetailsFragment.bookSelection = 1;
        dialog.dismiss();
        courseDetailsFragment.proceedToPurchase();
        return;
      }
      case 13: {
        final Dialog dialog = (Dialog) this.outer;
        final DoubtExpandedFragment doubtFragment = (DoubtExpandedFragment) this.inner;
        // The dialog is dismissed on every path, including when only permission is requested.
        dialog.dismiss();
        // Without camera permission this click only launches the permission request; the camera is
        // not opened.
        if (!AppUtils.hasCameraPermission(doubtFragment.requireActivity())) {
          final ActivityResultLauncher<String> cameraPermission = doubtFragment.permissionLauncher2;
          cameraPermission.launch("android.permission.CAMERA");
        } else if (new Intent("android.media.action.IMAGE_CAPTURE").resolveActivity(doubtFragment.context.getPackageManager()) != null) {
          // Reached only when some app can handle IMAGE_CAPTURE.
          File file = null;
          try {
            // lets the IOException catch below compile
            if (false) {
              throw (IOException) null;
            }
            // If creating the temp file throws, file stays null and nothing is launched.
            file = AppUtils.createTempImageFile(doubtFragment.context);
          } catch (IOException e) {
          }
          if (file != null) {
            // The file path is stored on the fragment before the capture starts.
            doubtFragment.currentPhotoPath = file.getAbsolutePath();
            // The FileProvider authority is the application package name plus ".provider".
            final Uri uri = FileProvider.getUriForFile(doubtFragment.context, doubtFragment.context.getApplicationContext().getPackageName() + ".provider", file);
            final ActivityResultLauncher<Uri> takePicture = doubtFragment.takePictureLauncher;
            takePicture.launch(uri);
          }
        }
        return;
      }
      case 14: {
        final QuizFragment quizFragment = (QuizFragment) this.outer;
        final Dialog dialog = (Dialog) this.inner;
        // The dialog is dismissed before the quiz is submitted.
        dialog.dismiss();
        quizFragment.quizViewModel.submitQuiz();
        return;
      }
      case 15: {
        final TestSubjectiveFragment testSubjectiveFragment = (TestSubjectiveFragment) this.outer;
        final TestSubjectiveModel testSubjectiveModel = (TestSubjectiveModel) this.inner;
        final TestSubjectiveActivity activity = (TestSubjectiveActivity) testSubjectiveFragment.hostActivity;
        final Intent intent = new Intent(activity, PdfViewerActivity.class);
        intent.putExtra("url", testSubjectiveModel.getPdfUrl());
        intent.putExtra("title", testSubjectiveModel.getTitle());
        // save_flag is always "1" here, while the other PDF cases forward the model's own flag.
        intent.putExtra("save_flag", "1");
        activity.startActivity(intent);
        return;
      }
      case 16: {
        final CouponCheckoutFragment couponCheckoutFragment = (CouponCheckoutFragment) this.outer;
        final CourseModel courseModel = (CourseModel) this.inner;
        final Context context = couponCheckoutFragment.context;
        final String courseName = courseModel.getCourseName();
        final String id = courseModel.getId();
        final String courseThumbnail = courseModel.getCourseThumbnail();
        // The purchase notification is saved before onFreeCourseSelected enrols the user.
        AppUtils.savePurchaseNotification(context, new PurchaseNotificationModel(courseName, id, courseThumbnail, courseModel.getTest_series_id(), PurchaseType.Course));
        // The id comes from the same model used for the notification above.
        couponCheckoutFragment.onFreeCourseSelected(courseModel.getId());
        return;
      }
      default: {
        // Default: every type not matched above expects a BottomSheetDialog and a
        // VideoCourseDetailFragment.
        final BottomSheetDialog bookSelectionDialog = (BottomSheetDialog) this.outer;
        final VideoCourseDetailFragment couponCheckoutFragment = (VideoCourseDetailFragment) this.inner;
        bookSelectionDialog.dismiss();
        // Book selection 1 is recorded before the payment sheet is shown.
        couponCheckoutFragment.setBookSelected(1);
        couponCheckoutFragment.showPaymentSheet();
        return;
      }
    }
  }
}

/*
 * Runs the home screen. With no signed-in user, it waits for the configuration and hands over to
 * the sign-in screen the configuration picks. Otherwise it shows the monthly current affairs,
 * opens a stored link once, and starts the pop-up, update and push-token work. The options menu is
 * generated from SCREENS with ids offset past the sign-out id. A selection either swaps a fragment
 * into the home content, with Back support, or starts an activity. Further helpers open a course
 * page, a bought course, or the payment sheet.
 */
package com.appx.core.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.config.ConfigHelper;
import app.folder.courses.BlogsFragment;
import app.folder.courses.CourseDetailFragment;
import app.folder.courses.CoursePagerFragment;
import app.folder.courses.CourseWithSliderFragment;
import app.folder.courses.CurrentAffairsFragment;
import app.folder.courses.DashboardFragment;
import app.folder.courses.FreeCoursesFragment;
import app.folder.courses.ImagePickerFragment;
import app.folder.courses.MonthlyCaFragment;
import app.folder.courses.PhotoUploadFragment;
import app.folder.courses.PincodeFragment;
import app.folder.courses.RefreshableFeedFragment;
import app.folder.courses.StudyPassPurchasesFragment;
import app.folder.courses.SubscriptionCoursesFragment;
import app.ui.binding.PaymentDialogBinding;
import app.ui.click.MainInitRunnable;
import app.ui.click.PaymentActivity;
import app.ui.click.TokenOrLinkCallback;
import app.ui.click.UpdateStateListener;
import app.util.UserSession;

import com.appx.core.model.PaymentDetailsModel;
import com.appx.core.viewmodel.DashboardViewModel;
import com.speedycurrent.speedycurrentaffairs2019.R;

import java.util.HashMap;
import java.util.Map;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.firebase.messaging.FirebaseMessaging;

import instance.InstanceTokenResult;

/**
 * Extends PaymentActivity, whose signOutUser backs the menu's Sign out entry.
 */
public class MainActivity extends PaymentActivity {

    /**
     * Also loads the configuration; both start paths in onCreate wait on its fetchConfiguration
     * callback.
     */
    public DashboardViewModel popUpViewModel;
    public Dialog popupDialog;
    public AppUpdateManager updateManager;
    public UpdateStateListener updateListener;
    public Dialog upSellDialog;
    public Map<String, String> upSellItems = new HashMap<>();
    /**
     * Receives this install's push token; TokenOrLinkCallback is built with it and the mode 1.
     */
    public final MutableLiveData<String> pushToken = new MutableLiveData<>();
    /**
     * The menu id of Sign out; screen entries take ids from SIGN_OUT + 1 upward, so they never
     * collide with it. Example: Dashboard, entry 0, gets id 2, and Quiz, entry 8, gets id 10.
     */
    private static final int SIGN_OUT = 1;
    /** The home's navigation: the screens that nothing else opens; fragments replace the home's content. */
    public static final Object[][] SCREENS = {
            {"Dashboard", DashboardFragment.class}, {"Courses", CourseWithSliderFragment.class},
            {"Course categories", CoursePagerFragment.class}, {"Free courses", FreeCoursesFragment.class},
            {"Subscription courses", SubscriptionCoursesFragment.class}, {"Blogs", BlogsFragment.class},
            {"Feed", RefreshableFeedFragment.class}, {"Current affairs", CurrentAffairsFragment.class},
            {"Quiz", QuizActivity.class}, {"Study pass", StudyPassPurchasesFragment.class},
            {"Pincode check", PincodeFragment.class}, {"Live classes", NavigationLiveClassActivity.class},
            {"Shorts", ShortsActivity.class}, {"Teachers", TeachersActivity.class},
            {"Find an instructor", InstructorSearchActivity.class}, {"Explore courses", ExampurStyleCourseActivity.class},
            {"Featured courses", FitAppSliderCourseActivity.class}, {"Courses by level", FolderLevelCoursesActivity.class},
            {"Free folder courses", FolderFreeCourseActivity.class}, {"Drive courses", GoogleDriveCourseActivity.class},
            {"PDF notes", PDFDynamicCategoryActivity.class}, {"Quick links", QuickLinksActivity.class},
            {"Counselling", CounsellingActivity.class}, {"Eligibility calculator", EligibilityCalculatorActivity.class},
            {"Wake-up alarm", AlarmSetActivity.class}, {"Upload image", UploadImageActivity.class},
            {"Pick an image", ImagePickerFragment.class}, {"Photo upload", PhotoUploadFragment.class},
            {"Sign up by phone", OTPSignUpActivity.class},
            {"Cart", CartActivity.class}, {"My purchases", MyPurchaseActivity.class},
            {"Refer and earn", ReferralActivity.class}, {"Support chat", AdminUserChatActivity.class},
            {"Change password", ChangePasswordActivity.class}, {"Settings", SettingActivity.class},
            {"Notifications", NotificationsActivity.class}, {"Job alerts", JobNotificationsActivity.class},
            {"Free classes", FreeClassesActivity.class}};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must supply home_title and home_content, which this class looks up and fills.
        setContentView(R.layout.activity_main);
        TextView title = findViewById(R.id.home_title);
        // home_welcome is formatted with the app name as its argument.
        title.setText(getString(R.string.home_welcome, getString(R.string.app_name)));
        popUpViewModel = new ViewModelProvider(this).get(DashboardViewModel.class);
        popupDialog = new Dialog(this);
        upSellDialog = new Dialog(this);
        // The literal is compared as a string; calling equals on it also copes with a null id,
        // which does not throw and counts as signed in.
        if ("-1".equals(UserSession.getInstance().getUserId())) {
            // no signed-in user: the configuration, once loaded, says where signing in starts
            popUpViewModel.fetchConfiguration(() -> {
                // finish removes the home screen so that Back from sign-in does not return to it.
                startActivity(signIn(this));
                finish();
            });
            // Returning here skips the home content, the stored link and the rest of the start
            // work for a signed-out user.
            return;
        }
        // the home screen lists the monthly current affairs; their items open in the coordinator
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.home_content, new MonthlyCaFragment()).commit();
        }
        // Runs after the home fragment's add is queued; a linked course replaces it on the back
        // stack, so Back returns to the current affairs.
        openStoredLink();
        // once the configuration is loaded, pop-ups (0) and the in-app update check (1) start
        popUpViewModel.fetchConfiguration(() -> {
            new MainInitRunnable(this, 0).run();
            new MainInitRunnable(this, 1).run();
        });
        // this install's push token is asked for at the start and kept in the session (TokenOrLinkCallback 1)
        FirebaseMessaging.getInstance().getToken().continueWith(task -> new InstanceTokenResult(task.getResult()))
                .addOnSuccessListener(this, new TokenOrLinkCallback(pushToken, 1));
    }

    /** Signing in as the configuration says: the intro and opening screen, by phone (OTP), or with Google. */
    public static Intent signIn(Context context) {
        // Example: with isNoOpeningActivity false, OnBoardingActivity starts whatever isOtpLogin
        // says; with it true, OTP login picks OTPSignInActivity and anything else picks
        // SignInActivity.
        return new Intent(context, !ConfigHelper.isNoOpeningActivity() ? OnBoardingActivity.class
                : ConfigHelper.isOtpLogin() ? OTPSignInActivity.class : SignInActivity.class);
    }

    /** Opens, once, the course's page, or the test series or book, of the link that DynamicLinksActivity stored. */
    private void openStoredLink() {
        // Mode 0 is MODE_PRIVATE.
        SharedPreferences link = getSharedPreferences("IS_DEEP_LINK", 0);
        String type = link.getString("type", "");
        // Only the exact string "true" counts; a missing flag reads as an empty string and ends
        // the method here.
        if (!"true".equals(link.getString("isdeeplink", ""))) {
            return;
        }
        // The key follows the type: "test-series" reads "test", "books" reads "book", and any
        // other type reads "course"; a missing id becomes an empty string.
        String id = link.getString(type.equals("test-series") ? "test" : type.equals("books") ? "book" : "course", "");
        // The link is cleared before anything opens, so it is used at most once even if the home
        // screen is created again.
        link.edit().clear().apply();
        // Example: type "books" with id "42" starts StoreActivity with "id" set to "42", and
        // "test-series" starts SliderTestSeriesActivity the same way; any other type lands in the
        // else branch, and only "folder-courses" passes true to CourseDetailFragment.newInstance.
        if (type.equals("test-series") || type.equals("books")) {
            startActivity(new Intent(this, type.equals("books") ? StoreActivity.class : SliderTestSeriesActivity.class)
                    .putExtra("id", id));
        } else {
            // a linked course shows its page, whose Open Course opens it (ClickListener 20)
            getSupportFragmentManager().beginTransaction().replace(R.id.home_content,
                    CourseDetailFragment.newInstance(id, type.equals("folder-courses"))).addToBackStack(null).commit();
        }
    }

    /** The home menu: one entry per screen of SCREENS, and "Sign out" (PaymentActivity.signOutUser). */
    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        // Ids come from the array index, so the order of SCREENS fixes each id;
        // onOptionsItemSelected maps them back with the same offset.
        for (int i = 0; i < SCREENS.length; i++) {
            menu.add(android.view.Menu.NONE, SIGN_OUT + 1 + i, android.view.Menu.NONE, (String) SCREENS[i][0]);
        }
        // Sign out is added last, after every screen entry.
        menu.add(android.view.Menu.NONE, SIGN_OUT, android.view.Menu.NONE, "Sign out");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        if (item.getItemId() == SIGN_OUT) {
            signOutUser();
            return true;
        }
        // Reverses the offset, so id 2 gives entry 0; the range check lets any other id fall
        // through to the superclass.
        int entry = item.getItemId() - SIGN_OUT - 1;
        if (entry >= 0 && entry < SCREENS.length) {
            Class<?> screen = (Class<?>) SCREENS[entry][1];
            // A Fragment class is instantiated by name through the fragment factory, which by
            // default needs a public no-argument constructor; it replaces home_content and goes on
            // the back stack. Any other class is started as an activity.
            if (Fragment.class.isAssignableFrom(screen)) {
                getSupportFragmentManager().beginTransaction().replace(R.id.home_content,
                        getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), screen.getName()))
                        .addToBackStack(null).commit();
            } else {
                startActivity(new Intent(this, screen));
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Opens a course's page (SliderCourseActivity) by id. */
    public void openCourseDetail(String id, String testSeriesId, String isPaid) {
        // "fromCourse" is always true from here; "isPurchased" carries the isPaid string exactly
        // as given.
        Intent intent = new Intent(this, SliderCourseActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("testid", testSeriesId);
        intent.putExtra("isPurchased", isPaid);
        intent.putExtra("fromCourse", true);
        startActivity(intent);
    }

    /** A bought course opens in MyCourseActivity with the ids and the purchased flag. */
    public void openPaidCourse(String id, String testSeriesId, String isPaid) {
        // The course id goes under "courseid" here, not under "id" as in openCourseDetail.
        Intent intent = new Intent(this, MyCourseActivity.class);
        intent.putExtra("courseid", id);
        intent.putExtra("testid", testSeriesId);
        intent.putExtra("isPurchased", isPaid);
        startActivity(intent);
    }

    public void startPayment(int id, int type, String name, String amount, Activity activity, int isMaterial, int isBook,
            PaymentDetailsModel details) {
        // The binding is inflated with the given activity's inflater, while the sheet is shown
        // with this activity; the trailing -1 is passed as it stands.
        PaymentDialogBinding binding = PaymentDialogBinding.inflate(activity.getLayoutInflater());
        PaymentSheet.show(this, binding, id, type, name, amount, isMaterial, isBook, details, -1);
    }
}

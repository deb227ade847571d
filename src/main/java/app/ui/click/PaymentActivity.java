/*
 * An activity that sets its context's language, opens Razorpay Checkout for course orders and
 * reacts to the result. startCoursePayment or startPayment records the item being paid for, builds
 * the checkout options and opens the checkout. The SDK then calls onPaymentSuccess or
 * onPaymentError on this activity. Success subtracts the referral credits held under
 * CURRENT_REFERRAL_CREDITS and posts a purchase notification; failure drops those held credits,
 * sends a lead and shows the failure dialog. applyCouponToView and applyKickerDiscount recompute
 * the prices shown in a payment dialog binding, and shared preferences carry credits, plan, upsell
 * and configuration data between these steps.
 */
package app.ui.click;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;

import app.ui.binding.PaymentDialogBinding;
import app.util.AppUtils;
import app.util.GoogleSignInHelper;
import app.util.UserSession;

import config.AppConfig;
import app.listener.CourseNavigator;
import app.listener.PaymentEventListener;
import app.listener.CoursePaymentListener;
import app.logging.AppLog;
import storage.ApiVersionStore;
import data.ReferralTracker;

import com.appx.core.Appx;
import com.appx.core.activity.BharatXWebViewActivity;
import com.appx.core.activity.CheckActivity;
import com.appx.core.activity.MainActivity;
import com.appx.core.activity.MyCourseActivity;
import com.appx.core.activity.SliderTestSeriesActivity;
import com.appx.core.model.BharatXDataModel;
import com.appx.core.model.ConfigurationModel;
import com.appx.core.model.CourseModel;
import com.appx.core.model.DiscountModel;
import com.appx.core.model.DynamicLinkModel;
import com.appx.core.model.PurchaseNotificationModel;
import com.appx.core.model.PurchaseType;
import com.appx.core.utils.PaymentFailedDialog;
import com.appx.core.viewmodel.BharatXViewModel;
import com.appx.core.viewmodel.CourseViewModel;
import com.appx.core.viewmodel.CustomPaymentViewModel;
import com.appx.core.viewmodel.DashboardViewModel;
import com.appx.core.viewmodel.DynamicLinksViewModel;
import com.appx.core.viewmodel.PaymentViewModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.Gson;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;
import com.speedycurrent.speedycurrentaffairs2019.R;

import java.io.File;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import li.ClearDataJob;
import li.QueuedClearData;
import li.QueuedSignOut;
import li.SdkClient;
import li.SignOutJob;

public class PaymentActivity extends AppCompatActivity implements CoursePaymentListener, PaymentEventListener, CourseNavigator,
        PaymentResultListener {

    public static final int DEFAULT_VALUE = 0;

    public CourseViewModel courseViewModel;
    public SharedPreferences prefs;
    public SharedPreferences cachePrefs;
    public UserSession userSession;
    public PaymentViewModel paymentViewModel;
    public DashboardViewModel dashboardViewModel;
    public BharatXViewModel bharatXViewModel;
    public CustomPaymentViewModel customPaymentViewModel;
    public ActivityResultLauncher<String> permissionLauncher;
    /**
     * Link held while the media permission is requested; the permission callback registered in
     * onCreate generates it once the permission is granted.
     */
    public DynamicLinkModel pendingDynamicLink;
    public DynamicLinksViewModel dynamicLinksViewModel;
    /**
     * Most recent dialog from showProgress; it stays null until the first call, and each call
     * replaces the reference with a new dialog.
     */
    public ProgressDialog progressDialog;
    public PaymentFailedDialog paymentFailedDialog;
    /** The item and purchase type of the order last sent to the checkout, whose answer comes back here. */
    public int payingItemId;
    public int payingItemType;

    /**
     * The link is generated at once when the permission is already held. Otherwise it is parked in
     * pendingDynamicLink and the permission callback finishes the job, so a denied request leaves
     * the link unshared.
     */
    @Override
    public final void shareDynamicLink(DynamicLinkModel dynamicLink) {
        if (AppUtils.hasStoragePermission(this)) {
            dynamicLinksViewModel.generateDynamicLink(this, dynamicLink);
        } else {
            pendingDynamicLink = dynamicLink;
            AppUtils.requestMediaPermission(permissionLauncher);
        }
    }

    /**
     * Applies the language saved under LANGUAGE, defaulting to en, to the default Locale and to
     * the new base context's resources before super.attachBaseContext, so resources resolved
     * through this activity use that language. prefs is assigned here because onCreate has not run
     * yet.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        prefs = AppUtils.getAppPreferences(newBase);
        String lang = prefs.getString("LANGUAGE", "en");
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { // Check for Android N or above
            AppLog.debug("Language : " + lang);
            Locale locale1 = new Locale(lang);
            Locale.setDefault(locale1);

            Configuration configuration = newBase.getResources().getConfiguration();
            // On Android N and above, a copy of the current configuration is changed and written
            // back, leaving the original object untouched.
            Configuration myConfig = new Configuration(configuration); // Create a copy
            myConfig.locale = locale1; // Modify the copy

            newBase.getResources().updateConfiguration(myConfig, newBase.getResources().getDisplayMetrics());
        } else { // Older versions
            // On older versions the checkout SDK is preloaded and the live configuration object is
            // changed in place.
            Checkout.preload(newBase);
            Resources currentResources = newBase.getResources();
            Configuration configuration = currentResources.getConfiguration();
            configuration.locale = locale;  // Update the locale in the configuration

            // Update resources directly
            currentResources.updateConfiguration(configuration, currentResources.getDisplayMetrics());
        }

        super.attachBaseContext(newBase);
    }

    /**
     * Every view model is scoped to this activity through ViewModelProvider. The permission
     * launcher is registered here because registerForActivityResult must be called before the
     * activity reaches STARTED.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the config flag is set, FLAG_SECURE keeps this window out of screenshots and screen
        // recordings.
        if (AppConfig.DISABLE_SCREENSHOT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        paymentViewModel = new ViewModelProvider(this).get(PaymentViewModel.class);
        userSession = new UserSession(this);
        prefs = AppUtils.getAppPreferences(this);
        cachePrefs = AppUtils.getTilesPreferences(this);
        dashboardViewModel = new ViewModelProvider(this).get(DashboardViewModel.class);
        bharatXViewModel = new ViewModelProvider(this).get(BharatXViewModel.class);
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        customPaymentViewModel = new ViewModelProvider(this).get(CustomPaymentViewModel.class);
        dynamicLinksViewModel = new ViewModelProvider(this).get(DynamicLinksViewModel.class);
        // The same failure dialog instance is reused by every later showPaymentFailed call.
        paymentFailedDialog = new PaymentFailedDialog(this, this);

        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
            if (Boolean.TRUE.equals(granted) && pendingDynamicLink != null) {
                dynamicLinksViewModel.generateDynamicLink(this, pendingDynamicLink);
            }
        });
    }

    /**
     * onPause, onStop and onDestroy each dismiss the progress dialog, so one that is still showing
     * does not outlive the window it is attached to.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissProgress();
    }

    /**
     * The toolbar home button closes the screen, and the item is still passed to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if(id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        dismissProgress();
    }

    @Override
    public void onStop() {
        super.onStop();
        dismissProgress();
    }

    @Override
    public void onSessionError(String message) {

    }

    /**
     * Does nothing once the activity is finishing, because a dialog cannot be shown on a window
     * that is going away. Each call builds a fresh dialog that cannot be cancelled, and this
     * method does not dismiss an earlier one that is still showing.
     */
    @Override
    public final void showProgress() {
        if (this.isFinishing()) {
            return;
        }
        progressDialog = new ProgressDialog(this);
        progressDialog.show();
        progressDialog.setMessage(getResources().getString(com.amazonaws.mobile.client.R.string.please_wait));
        progressDialog.setCancelable(false);
    }

    @Override
    public final void dismissProgress() {
        // Nothing is dismissed when no dialog was ever shown.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * The purchase to announce is not passed in; it is read back through
     * AppUtils.loadPurchaseNotification.
     */
    @Override
    public final void onTransactionSuccess() {
        Toast.makeText(this, getResources().getString(R.string.transaction_successful), Toast.LENGTH_LONG).show();
        PurchaseNotificationModel purchaseNotificationModel = AppUtils.loadPurchaseNotification(this);
        showPurchaseNotification(purchaseNotificationModel);
    }

    /** Paid: the credits used are spent and the purchase completes. */
    @Override
    public void onPaymentSuccess(String paymentId) {
        paymentViewModel.resetDiscountModel();
        // The credits held for this order are subtracted from AVAILABLE_REFERRAL_CREDITS before
        // the toast and the notification.
        updateReferralCredits();
        onTransactionSuccess();
    }

    /** Unpaid: the lead is kept, the credits held for the order are released and the payment-failed dialog shows. */
    @Override
    public void onPaymentError(int code, String response) {
        paymentViewModel.resetDiscountModel();
        // payingItemId and payingItemType come from the last startCoursePayment or startPayment
        // call, and both stay 0 if neither has run.
        handleReferralLeads(userSession.getPhone(), payingItemId, payingItemType, true);
    }

    @Override
    public void onPurchaseUpdated(int type, String message, int flag, int offlineFlag, int usesRuns) {

    }

    /**
     * The purchase is recorded with ReferralTracker for every type, including None, and the method
     * stops there for None. Otherwise it bumps the stored version key that matches the type,
     * builds a high-importance notification and posts it under the item id. The id string must
     * parse as an int, or a NumberFormatException is thrown.
     */
    public final void showPurchaseNotification(PurchaseNotificationModel model) {
        ReferralTracker referralTracker = new ReferralTracker(this);
        referralTracker.trackPurchase(model.getId());

        if (model.getType() == PurchaseType.None) {
            return;
        }

        ApiVersionStore versionStore = new ApiVersionStore(this);
        // Course, FolderCourse and TestSeries each bump their own key; types not listed here leave
        // every key as it is.
        switch (model.getType()) {
            case Course:
                versionStore.updateVersion("NORMAL_COURSE_LIST_API_VERSION");
                break;

            case FolderCourse:
                versionStore.updateVersion("FOLDER_LEVEL_COURSE_LIST_API_VERSION");
                break;

            case TestSeries:
                versionStore.updateVersion("PAID_TEST_SERIES_API_VERSION");
                break;
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "speedy_study");
        builder.setSmallIcon(R.drawable.ic_noti);
        builder.setContentTitle(model.getTitle() + " Purchased Successfully!");
        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        String title = model.getTitle();
        style.bigText(getResources().getString(R.string.purchased_notification_message, title));
        builder.setStyle(style);
        builder.setAutoCancel(true);
        String title1 = model.getTitle();
        builder.setContentText(getResources().getString(R.string.purchased_notification_message, title1));
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Channels exist only from Android O. Creating a channel whose id already exists leaves
        // the existing one in place, so repeating this on every purchase adds no new channels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("speedy_study", "speedy_study", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
            builder.setChannelId("speedy_study");
        }
        Intent resultIntent = new Intent();
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Course opens MyCourseActivity with the course and test ids, and TestSeries opens
        // SliderTestSeriesActivity. Other types, such as FolderCourse, keep the plain intent built
        // above.
        switch (model.getType()) {
            case Course:
                resultIntent = new Intent(this, MyCourseActivity.class);
                resultIntent.putExtra("courseid", model.getId());
                resultIntent.putExtra("testid", model.getTestId());
                resultIntent.putExtra("isPurchased", "1");
                resultIntent.putExtra("is_notification", true);
                break;

            case TestSeries:
                resultIntent = new Intent(this, SliderTestSeriesActivity.class);
                resultIntent.putExtra("is_notification", true);
                resultIntent.putExtra("id", model.getId());
                break;
        }
        PendingIntent resultPendingIntent;

        // The parsed id is the request code, so each item gets its own PendingIntent. It is also
        // the notification id used below, so a second notice for the same item replaces the first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            resultPendingIntent = PendingIntent.getActivity(this, Integer.parseInt(model.getId()), resultIntent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            resultPendingIntent = PendingIntent.getActivity(this, Integer.parseInt(model.getId()), resultIntent, PendingIntent.FLAG_ONE_SHOT);
        }

        builder.setContentIntent(resultPendingIntent);

        if (!AppUtils.isEmpty(model.getImage())) {
            // With an image set, the notification is posted only from the Glide target callbacks,
            // after the bitmap resolves or fails to load, or the target is cleared.
            Glide.with(this)
                    .asBitmap()
                    .load(model.getImage())
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // The loaded bitmap becomes the large icon; the other two callbacks
                            // post the same notification without one.
                            builder.setLargeIcon(resource);
                            notificationManager.notify(Integer.parseInt(model.getId()), builder.build());
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                            notificationManager.notify(Integer.parseInt(model.getId()), builder.build());
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            notificationManager.notify(Integer.parseInt(model.getId()), builder.build());
                        }
                    });
        } else {
            notificationManager.notify(Integer.parseInt(model.getId()), builder.build());
        }
    }

    @Override
    public final void shareCourse(String link) {
        // The link is wrapped in the share message from AppUtils and passed to the image share
        // helper.
        AppUtils.shareImage(this, AppUtils.buildShareMessage(link));
    }

    @Override
    public void onCourseLoadError(String error) {

    }

    @Override
    public final void onFreeCourseSelected(String courseId) {
        // No checkout opens here; the course view model handles the free purchase.
        courseViewModel.buyCourseForFree(this, courseId);
    }

    /**
     * With updateCredits set, the held-credits key is removed, the tracker's credits are reset and
     * the failure dialog is scheduled before the lead is sent. Without it, only the lead is sent.
     * courseId and flag go to insertLeads unchanged, and onPaymentError passes the item id and
     * purchase type there.
     */
    public final void handleReferralLeads(String mobileNumber, int courseId, int flag, boolean updateCredits) {
        if (updateCredits) {
            prefs.edit().remove("CURRENT_REFERRAL_CREDITS").apply();
            new ReferralTracker(this).resetCredits();

            showPaymentFailed();
        }
        dashboardViewModel.insertLeads(mobileNumber, courseId, flag);
    }

    /**
     * The three arguments travel as the extras title, message and type. The new-task and
     * clear-task flags make CheckActivity the root of a fresh task, which removes this screen.
     */
    @Override
    public void openCheckActivity(String purchaseLinks, String batchType, int cId) {
        Intent intent = new Intent(this, CheckActivity.class);
        intent.putExtra("title", purchaseLinks);
        intent.putExtra("message", batchType);
        intent.putExtra("type", cId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * The whole model is saved as JSON under BHARATX_TRANSACTION_MODEL before the launch, while
     * only its redirect URL goes into the intent.
     */
    @Override
    public void openBharatXWebView(BharatXDataModel dataModel) {
        prefs.edit().putString("BHARATX_TRANSACTION_MODEL", new Gson().toJson(dataModel)).apply();

        Intent intent = new Intent(this, BharatXWebViewActivity.class);
        intent.putExtra("url", dataModel.getRedirectUrl());
        startActivity(intent);
    }

    /**
     * The dialog cannot be closed with back or an outside tap. It is posted to the main looper and
     * appears 200 ms later instead of at once.
     */
    public void showPaymentFailed() {
        paymentFailedDialog.setCancelable(false);
        paymentFailedDialog.setCanceledOnTouchOutside(false);

        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> paymentFailedDialog.show(), 200L);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Signs out of Google (only when GOOGLE_SIGN_IN is true) and Firebase, clears the local
     * session and dashboard data, deletes files in the storage directory and queues SDK sign-out
     * and clear-data jobs. After 500 ms it opens the sign-in screen. A failure in either sign-out
     * is logged and does not stop the remaining steps.
     */
    @Override
    public final void signOutUser() {
        if (prefs.getBoolean("GOOGLE_SIGN_IN", false)) {
            // GoogleSignIn
            try {
                Context context = getApplicationContext();
                GoogleSignInHelper helper;
                // GoogleSignInHelper.instance is created lazily under the class lock, so
                // concurrent callers share one helper.
                synchronized (GoogleSignInHelper.class) {
                    if (GoogleSignInHelper.instance == null) {
                        GoogleSignInHelper.instance = new GoogleSignInHelper();
                    }
                    helper = GoogleSignInHelper.instance;
                }
                GoogleSignInOptions gso = helper.getSignInOptions(getApplicationContext());
                GoogleSignInClient mGoogleSignInClient = GoogleSignIn.getClient(context, gso);
                // The Google sign-out finishes asynchronously, and its listener is bound to this
                // activity's lifecycle.
                mGoogleSignInClient.signOut().addOnCompleteListener(this, new SignOutCompleteListener(this));
            } catch (Exception e) {
                AppLog.debug("Google SignOut error: %s", e.getMessage());
            }
        }

        try {
            FirebaseAuth.getInstance().signOut();
        } catch (Exception e) {
            AppLog.debug("FirebaseAuth SignOut error: %s", e.getMessage());
        }

        userSession.clearSession();
        dashboardViewModel.clearData();

        String path = AppUtils.getStorageDir(this);
        File dir = new File(path);
        // Only the directory's direct entries are deleted. File.delete returns false for a
        // subdirectory that still has contents, so such a subdirectory and its files remain. A
        // missing directory or a null listing skips this step.
        if (dir.isDirectory()) {
            String[] children = dir.list();
            if (children != null) {
                for (String child : children) new File(dir, child).delete();
            }
        }

        // The no-argument Handler binds to the calling thread's looper, which must exist, and runs
        // the delayed navigation on that looper.
        Handler handler = new Handler();
        SdkClient client = Appx.client;
        SignOutJob firstTask = new SignOutJob(client);
        // Each job is enqueued while that client's lock is held, sign-out first and clear-data
        // second, so they enter the queue in that order.
        synchronized (client.lock) {
            client.queue.enqueue(new QueuedSignOut(client, firstTask, null));
        }
        SdkClient client1 = Appx.client;
        ClearDataJob secondTask = new ClearDataJob(client1);
        synchronized (client1.lock) {
            client1.queue.enqueue(new QueuedClearData(client1, secondTask));
        }

        handler.postDelayed(() -> {
            Intent intent = MainActivity.signIn(PaymentActivity.this);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }, 500L);

        // Dashboard listeners are removed right away, before the delayed navigation runs.
        dashboardViewModel.removeUserListeners();
    }

    /**
     * Subtracts the credits held under CURRENT_REFERRAL_CREDITS from AVAILABLE_REFERRAL_CREDITS
     * and removes the held key. The available value must be an integer string, while the held
     * value may be decimal and is truncated toward zero; for example, 50 available and 20.5 held
     * leave 30. When nothing is held, the default 0 leaves the balance unchanged.
     */
    public final void updateReferralCredits() {
        String totalCredits = prefs.getString("AVAILABLE_REFERRAL_CREDITS", "0");
        String usedCredits = prefs.getString("CURRENT_REFERRAL_CREDITS", "0");
        int remainingCredits = Integer.parseInt(totalCredits) - (int) Double.parseDouble(usedCredits);

        AppLog.debug("Total Credits - %s | Used Credits - %s | Remaining Credits - %s", totalCredits, usedCredits, remainingCredits);
        prefs.edit().remove("CURRENT_REFERRAL_CREDITS").apply();
        prefs.edit().putString("AVAILABLE_REFERRAL_CREDITS", String.valueOf(remainingCredits)).apply();
    }

    /**
     * Updates a payment dialog's coupon, discount, total, kicker and referral views for a coupon
     * result, where null means the coupon was rejected. Prices are read back from the displayed
     * text, so that text must parse as a number once the rupee sign is removed. The final total
     * and the credits allowed against it go to a new CouponCheckedChangeListener on the referral
     * box.
     */
    public final void applyCouponToView(PaymentDialogBinding binding, DiscountModel discount) {
        binding.loadingBar.setVisibility(View.GONE);

        if (discount == null) {
            binding.couponLayout.setVisibility(View.GONE);
            binding.couponMessageLayout.setVisibility(View.VISIBLE);
            binding.couponIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_clear_red, getTheme()));
            binding.couponMessage.setTextColor(getResources().getColor(R.color.red_900));
            binding.couponMessage.setText(getResources().getString(R.string.invalid_coupon));
            binding.discountLayout.setVisibility(View.GONE);
            binding.totalLayout.setVisibility(binding.kickerLayout.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);

            return;
        }

        ((CheckBox) binding.referralCheckBox).setChecked(false);
        // The referral box was unchecked just above, and credits are offered again below against
        // the discounted total.
        binding.applyCouponButton.setVisibility(View.GONE);
        // Available credits are parsed as a decimal here, unlike in updateReferralCredits.
        double referralCredits = Double.parseDouble(prefs.getString("AVAILABLE_REFERRAL_CREDITS", "0"));
        // The model is null when CONFIGURATION_MODEL has never been saved, and that hides the
        // referral option below.
        ConfigurationModel configurationModel = new Gson().fromJson(prefs.getString("CONFIGURATION_MODEL", null), ConfigurationModel.class);
        binding.couponLayout.setVisibility(View.GONE);
        binding.couponMessageLayout.setVisibility(View.VISIBLE);
        binding.couponIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_check_green, getTheme()));
        binding.couponMessage.setTextColor(getResources().getColor(R.color.success));
        binding.couponMessage.setText(String.format("%s - %s", getResources().getString(R.string.coupon_applied_successfully), discount.getCouponMessage()));

        double totalPrice = 0;
        double discountValue = 0;

        // A flat amount takes precedence over a percentage when both are set. When neither is set,
        // totalPrice stays 0 and the discount and total rows keep their earlier visibility.
        if (!AppUtils.isEmpty(discount.getFlatPrice()) && !discount.getFlatPrice().equals("0")) { // Flat discount
            binding.discountLayout.setVisibility(View.VISIBLE);
            binding.totalLayout.setVisibility(View.VISIBLE);

            String priceString;
            // When the kicker row is shown, the base price is the current total text; otherwise it
            // is the list price text.
            if (binding.kickerLayout.getVisibility() == View.VISIBLE) {
                String totalTextString = ((TextView) binding.totalText).getText().toString();
                priceString = totalTextString.replace("\u20B9", "").trim();
            } else {
                String totalTextString = binding.priceText.getText().toString();
                priceString = totalTextString.replace("\u20B9", "").trim();
            }

            discountValue = Double.parseDouble(discount.getFlatPrice());

            // A max discount that is empty, 0 or -1 means no cap. For example, a flat 150 with a
            // max of 100 gives a discount of 100, and the message is rewritten to name the capped
            // amount.
            if (!AppUtils.isEmpty(discount.getMaxDiscount()) && !"0".equals(discount.getMaxDiscount()) && !"-1".equals(discount.getMaxDiscount())) {
                if (discountValue > Double.parseDouble(discount.getMaxDiscount())) {
                    discountValue = Double.parseDouble(discount.getMaxDiscount());
                    binding.couponMessage.setText(String.format("%s - %s", getResources().getString(R.string.coupon_applied_successfully), "Flat " + discount.getMaxDiscount() + "/- Off"));
                }
            }

            binding.discountText.setText("- " + AppUtils.formatRupees(discountValue));
            // The total is rounded up to whole rupees: 999 less 100 gives 899, and 999 less 99.9
            // gives ceil(899.1) = 900.
            totalPrice = Math.ceil(Double.parseDouble(priceString) - discountValue);
            ((TextView) binding.totalText).setText(AppUtils.formatRupees(totalPrice));

            applyKickerDiscount(binding, discount, totalPrice, Double.parseDouble(priceString));
            AppLog.debug("Total Price - %s", totalPrice);
        } else if (!AppUtils.isEmpty(discount.getPercentOff()) && !discount.getPercentOff().equals("0")) { // Percentage based discount
            binding.discountLayout.setVisibility(View.VISIBLE);
            binding.totalLayout.setVisibility(View.VISIBLE);

            String priceString;
            if (binding.kickerLayout.getVisibility() == View.VISIBLE) {
                String totalTextString = ((TextView) binding.totalText).getText().toString();
                priceString = totalTextString.replace("\u20B9", "").trim();
            } else {
                String totalTextString = binding.priceText.getText().toString();
                priceString = totalTextString.replace("\u20B9", "").trim();
            }

            // The percentage is taken of the same base price, so 10 percent of 999 is 99.9, and
            // the result is then capped by the max discount as in the flat case.
            discountValue = (Double.parseDouble(discount.getPercentOff()) / 100) * Double.parseDouble(priceString);

            if (!AppUtils.isEmpty(discount.getMaxDiscount()) && !"0".equals(discount.getMaxDiscount()) && !"-1".equals(discount.getMaxDiscount())) {
                if (discountValue > Double.parseDouble(discount.getMaxDiscount())) {
                    discountValue = Double.parseDouble(discount.getMaxDiscount());
                    binding.couponMessage.setText(String.format("%s - %s", getResources().getString(R.string.coupon_applied_successfully), "Flat " + discount.getMaxDiscount() + "/- Off"));
                }
            }

            binding.discountText.setText("- " + AppUtils.formatRupees(discountValue));
            totalPrice = Math.ceil(Double.parseDouble(priceString) - discountValue);
            ((TextView) binding.totalText).setText(AppUtils.formatRupees(totalPrice));

            applyKickerDiscount(binding, discount, totalPrice, Double.parseDouble(priceString));
            AppLog.debug("Total Price - %s", totalPrice);
        }

        // Credits are offered only when a ConfigurationModel is stored and its refer-and-earn flag
        // is 1. Every other path sets credits to zero and removes CURRENT_REFERRAL_CREDITS.
        if (!Objects.equals(referralCredits, 0) && configurationModel != null && !AppUtils.isEmpty(configurationModel.getEnableReferEarn())) {
            if (configurationModel.getEnableReferEarn().equals("1")) {
                // Credits are capped so that at least 10 stays payable: a total of 40 with 35
                // credits would leave 5, so credits drop to 30. A total of 10 or less, including
                // the 0 left when no discount branch ran, makes the credits zero or negative and
                // hides the box.
                if (totalPrice - referralCredits < 10) {
                    referralCredits = totalPrice - 10;
                }

                if (referralCredits <= 0) {
                    prefs.edit().remove("CURRENT_REFERRAL_CREDITS").apply();
                    binding.referralCheckBox.setVisibility(View.GONE);
                } else {
                    binding.referralCheckBox.setVisibility(View.VISIBLE);
                    ((CheckBox) binding.referralCheckBox).setText("Use Credits : ₹ " + referralCredits);
                }
            } else {
                referralCredits = 0;
                prefs.edit().remove("CURRENT_REFERRAL_CREDITS").apply();
                binding.referralCheckBox.setVisibility(View.GONE);
            }
        } else {
            referralCredits = 0;
            prefs.edit().remove("CURRENT_REFERRAL_CREDITS").apply();
            binding.referralCheckBox.setVisibility(View.GONE);
        }

        ((CheckBox) binding.referralCheckBox).setOnCheckedChangeListener(new CouponCheckedChangeListener(this, referralCredits, binding, totalPrice, 0));
    }

    /**
     * Rescales the kicker amount from kickerText, taken as a share of the original price, to the
     * discounted total. For example, an original of 1000 and a kicker of 100 give 10 percent, so
     * on a 900 total the applied kicker is ceil(90) = 90 and rawTotalPrice is 800. A flat coupon
     * then shows 800 + 90 = 890 as the total, while a percentage coupon rewrites the discount as
     * old discount - 100 + 90. Nothing changes while the kicker row is hidden.
     */
    public final void applyKickerDiscount(PaymentDialogBinding binding, DiscountModel discount, double totalPrice, double originalPrice) {
        if (binding.kickerLayout.getVisibility() == View.VISIBLE) {
            double kickerValue = Double.parseDouble(binding.kickerText.getText().toString().replace("+ \u20B9", "").trim());
            double kickerPercent = 100.0 / originalPrice * kickerValue;

            double appliedKicker = (kickerPercent / 100) * totalPrice;
            appliedKicker = Math.ceil(appliedKicker);
            double rawTotalPrice = totalPrice - kickerValue;

            AppLog.debug("Calculated Kicker - %s | Kicker Percentage - %s | Kicker on discount - %s", kickerValue, kickerPercent, appliedKicker);
            AppLog.debug("Price after discount - %s", rawTotalPrice);

            binding.kickerLayout.setVisibility(View.VISIBLE);
            binding.totalLayout.setVisibility(View.VISIBLE);
            binding.kickerText.setText("+ " + AppUtils.formatRupees(appliedKicker));

            // Parsing succeeds only if the discount text written before this call is "- ₹"
            // followed by a number.
            double discountValue = Double.parseDouble(binding.discountText.getText().toString().replace("- \u20B9", "").trim());

            if (!AppUtils.isEmpty(discount.getFlatPrice()) && !discount.getFlatPrice().equals("0")) { // Flat discount
                ((TextView) binding.totalText).setText(AppUtils.formatRupees(rawTotalPrice + appliedKicker));
            } else {
                binding.discountText.setText("- " + AppUtils.formatRupees(discountValue - kickerValue + appliedKicker));
            }
        }
    }

    /**
     * Records the item and purchase type for onPaymentError and builds the order notes from the
     * session, stored upsell items, installment model, price plan, coupon and credits. It then
     * opens the checkout on the given activity with the order id already held by paymentViewModel.
     * Missing upsell or installment data becomes an empty string, and a missing plan id becomes
     * -1.
     */
    public final void startCoursePayment(Activity activity, int courseId, int purchaseType, String courseName, double finalPrice, int isMaterial, int isBook) {
        final Checkout checkout = new Checkout();
        checkout.setImage(R.drawable.app_logo);
        payingItemId = courseId;
        payingItemType = purchaseType;

        JSONObject notesObject = new JSONObject();
        Map<String, String> upsellItemsMap = new Gson().fromJson(prefs.getString("COURSE_UPSELL_ITEMS", null), new UpsellItemsType().getType());
        CourseModel courseModel = new Gson().fromJson(prefs.getString("COURSE_INSTALLMENT_MODEL", null), CourseModel.class);
        String availableCredits = AppUtils.getReferralCredits(prefs);

        // A JSONException while the notes are filled is only printed, and the checkout still opens
        // with whatever notes were added.
        try {
            notesObject.put("user_id", userSession.getUserId());
            notesObject.put("item_type", purchaseType);
            notesObject.put("item_id", courseId);
            notesObject.put("amount", finalPrice);

            // With a study pass selected, its id and API URL go into the notes; otherwise a fixed
            // base URL is sent.
            if(AppUtils.hasStudyPass()) {
                notesObject.put("bharatstudy_teacher_id", AppUtils.getSelectedStudyPass().getId());
                notesObject.put("base_url", AppUtils.getSelectedStudyPass().getApiUrl());
            } else {
                notesObject.put("base_url", "https://api.sample-academy.example/");
            }

            notesObject.put("is_studymaterial_selected", isMaterial);
            notesObject.put("is_book_selected", isBook);
            notesObject.put("upsell_items", !AppUtils.isMapEmpty(upsellItemsMap) ? AppUtils.joinMapKeys(upsellItemsMap) : "");
            notesObject.put("upsell_prices", !AppUtils.isMapEmpty(upsellItemsMap) ? new Gson().toJson(upsellItemsMap) : "");
            notesObject.put("installment_no", courseModel == null ? "" : AppUtils.joinInstallationNos(courseModel.getInstallationModels()));
            notesObject.put("pricing_plan_id", prefs.getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1"));

            // coupon_code is added only when a discount is held, and refer_credits only when the
            // credits string is not empty.
            if(paymentViewModel.getDiscount() != null) {
                notesObject.put("coupon_code", paymentViewModel.getDiscount().getCouponCode());
            }

            if(!AppUtils.isEmpty(availableCredits)) {
                notesObject.put("refer_credits", availableCredits);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            JSONObject options = new JSONObject();

            options.put("order_id", paymentViewModel.getRazorPayOrderId());
            options.put("name", "Sample Academy");
            // The description carries the course name plus the state saved in default shared
            // preferences, which is empty if none was saved.
            options.put("description", courseName + "&&state=" + PreferenceManager.getDefaultSharedPreferences(userSession.context).getString("state", ""));
            options.put("currency", "INR");
            options.put("amount", finalPrice);
            options.put("prefill.email", userSession.getEmail());
            options.put("prefill.contact", userSession.getPhone());
            options.put("payment_capture", 1);
            options.put("notes", notesObject);

            // Errors while opening the checkout are logged and not rethrown, so a failed launch
            // leaves this screen as it is.
            checkout.open(activity, options);
            AppLog.debug(options.toString());
        } catch (Exception e) {
            AppLog.debug(getResources().getString(R.string.error_razorpay), e);
        }
    }

    /**
     * Opens the same checkout as startCoursePayment, but the caller supplies the notes. item_id
     * and item_type are read from them with optInt, so a missing or non-numeric value is recorded
     * as 0.
     */
    public final void startPayment(Activity activity, String courseName, double finalPrice, JSONObject notesObject) {
        final Checkout checkout = new Checkout();
        checkout.setImage(R.drawable.app_logo);
        payingItemId = notesObject.optInt("item_id");
        payingItemType = notesObject.optInt("item_type");

        try {
            JSONObject options = new JSONObject();

            options.put("order_id", paymentViewModel.getRazorPayOrderId());
            options.put("name", "Sample Academy");
            options.put("description", courseName + "&&state=" + PreferenceManager.getDefaultSharedPreferences(userSession.context).getString("state", ""));
            options.put("currency", "INR");
            options.put("amount", finalPrice);
            options.put("prefill.email", userSession.getEmail());
            options.put("prefill.contact", userSession.getPhone());
            options.put("payment_capture", 1);
            options.put("notes", notesObject);

            checkout.open(activity, options);
            AppLog.debug(options.toString());
        } catch (Exception e) {
            AppLog.debug(getResources().getString(R.string.error_razorpay), e);
        }
    }
}

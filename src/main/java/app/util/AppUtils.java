/*
 * Static helpers used across the app for date and price formatting, payment-sheet setup, opening
 * other apps, image loading, permission checks and small string, list and file utilities. Much of
 * the state lives in the one private preferences file returned by getAppPreferences. Payment setup
 * reads the selected price plan, referral credits and the price without GST from it and removes
 * the discount and credit keys of an earlier sheet. The purchase-notification pair writes a JSON
 * model there and later reads and clears it. The file-path helpers and shareImage place files
 * under the folder that getStorageDir creates, and several helpers treat the remote configuration
 * from ConfigHelper as absent until isConfigurationUpdated reports true.
 */
package app.util;

import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.BundledExtractorsAdapter;
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;
import androidx.activity.result.ActivityResultLauncher;
import java.util.TimeZone;
import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.provider.Settings;
import android.text.Html;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SpinnerAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.folder.courses.WordCapitalizer;

import cache.DiskCachePolicy;
import com.appx.core.Appx;
import com.appx.core.model.AppCategoryDataModel;
import com.appx.core.model.ConfigurationModel;
import com.appx.core.model.CourseInstallationModel;
import com.appx.core.model.CourseModel;
import com.appx.core.model.CoursePricingPlansModel;
import com.appx.core.model.MarketingNotification;
import com.appx.core.model.PaymentDetailsModel;
import com.appx.core.model.PurchaseNotificationModel;
import com.appx.core.model.PurchaseType;
import com.appx.core.model.PurchasedTabOrderingClass;
import com.appx.core.model.StudyPassDataModel;
import com.appx.core.model.Tile;
import com.appx.core.model.TileType;
import com.appx.core.model.TilesModel;
import com.google.android.material.tabs.TabLayout;
import com.speedycurrent.speedycurrentaffairs2019.R;
import compat.PermissionCompat;
import app.config.ConfigHelper;
import data.ReferralTracker;
import app.ui.binding.PaymentDialogBinding;
import extractor.ExtractorsProvider;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import app.logging.AppLog;
import source.PlayableSource;
import source.ProgressiveSource;
import app.callback.MessageBuilder;
import upstream.DataSourceProvider;

import java.util.stream.Collectors;
import java.util.stream.Stream;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.StringTokenizer;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AppUtils {
    /**
     * Expects text that begins in the shape yyyy-MM-dd. It reorders the pieces to MM/dd/yyyy for
     * getMonthName and keeps the first three letters of the month name, so the result is the day,
     * a space, a short month and the year. Longer input, such as one carrying a time, uses only
     * characters 8 and 9 as the day, while shorter input takes everything from index 8. Empty
     * input returns "", and any exception, including a string too short for the substrings, is
     * caught and also returns "".
     */
    public static String formatDayMonthYear(String date) {
        String monthName;
        try {
            if (date.isEmpty()) {
                return "";
            }
            if (date.length() > 10) {
                monthName = getMonthName(date.substring(5, 7) + "/" + date.substring(8, 10) + "/" + date.substring(0, 4));
                return date.substring(8, 10) + " " + monthName.substring(0, 3) + " " + date.substring(0, 4);
            }
            monthName = getMonthName(date.substring(5, 7) + "/" + date.substring(8) + "/" + date.substring(0, 4));
            return date.substring(8) + " " + monthName.substring(0, 3) + " " + date.substring(0, 4);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Takes the last "/"-separated token of the link as the Telegram id. Links containing
     * "joinchat", or ids containing "+", open an invite deep link; an id with "+" has its first
     * character dropped. Any other id opens a resolve-by-domain deep link. When no token exists
     * the raw link is opened instead. If the Telegram package named in resources is not installed,
     * only a toast is shown.
     */
    public static void openTelegram(String link, Context context) {
        boolean installed;
        String telegramPackage = getResourceString(R.string.telegram_package);
        PackageManager packageManager = Appx.instance.getPackageManager();
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, and that
            // exception is the whole installed test.
            packageManager.getPackageInfo(telegramPackage, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        if (installed) {
            StringTokenizer stringTokenizer = new StringTokenizer(link, "/");
            String telegramId = "";
            while (stringTokenizer.hasMoreTokens()) {
                telegramId = stringTokenizer.nextToken();
            }
            AppLog.debug("Telegram ID - %s", telegramId);
            if (!isEmpty(telegramId)) {
                context.startActivity((link.contains("joinchat") || telegramId.contains("+")) ? telegramId.contains("+") ? new Intent(Intent.ACTION_VIEW, Uri.parse(MessageBuilder.startWith("tg://join?invite=").append(telegramId.substring(1)).toString())) : new Intent(Intent.ACTION_VIEW, Uri.parse("tg://join?invite=" + telegramId)) : new Intent(Intent.ACTION_VIEW, Uri.parse("tg://resolve?domain=" + telegramId)));
                return;
            }
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
            return;
        }
        Toast.makeText(context, getResourceString(R.string.telegram_not_installed), Toast.LENGTH_SHORT).show();
    }

    /**
     * Picks a deep-link prefix from the installed Facebook app's version code: at or above 3002850
     * the web-modal prefix, below it the page prefix. When the app is missing the result is "", so
     * callers get no prefix at all.
     */
    public static String getFacebookUrlPrefix(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            return packageManager.getPackageInfo("com.facebook.katana", 0).versionCode >= 3002850 ? "fb://facewebmodal/f?href=" : "fb://page/";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static void requestMediaPermission(ActivityResultLauncher<String> launcher) {
        // From API 33, image access needs READ_MEDIA_IMAGES instead of READ_EXTERNAL_STORAGE.
        // hasStoragePermission and ActionHandler's ask-again check must keep the same split.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Only starts the request; the grant or denial comes back through the launcher's own
            // registered callback.
            launcher.launch(Manifest.permission.READ_MEDIA_IMAGES);
        } else {
            launcher.launch(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    /**
     * Names the file by the current time in whole seconds, so two calls within the same second
     * return the same path. With withExtension true ".mp4" is appended, otherwise the name has no
     * extension. The call also creates the storage folder when it is missing, through
     * getStorageDir.
     */
    public static String createVideoFilePath(boolean withExtension, Context context) {
        String storageDir = getStorageDir(context);
        String timestamp = Long.valueOf(System.currentTimeMillis() / 1000).toString();
        if (withExtension) {
            timestamp = timestamp + ".mp4";
        }
        return storageDir + "/" + timestamp;
    }

    /**
     * Stores the model as JSON under PURCHASE_NOTIFICATION_MODEL, where loadPurchaseNotification
     * reads it once. The same data is also saved through ReferralTracker as a marketing
     * notification stamped with the tracker's timestamp, with the last two constructor values
     * fixed at 0 and false.
     */
    public static void savePurchaseNotification(Context context, PurchaseNotificationModel purchaseNotificationModel) {
        getAppPreferences(context).edit().putString("PURCHASE_NOTIFICATION_MODEL", new Gson().toJson(purchaseNotificationModel)).apply();
        ReferralTracker referralTracker = new ReferralTracker(context);
        referralTracker.saveNotification(new MarketingNotification(purchaseNotificationModel.getTitle(), purchaseNotificationModel.getId(), purchaseNotificationModel.getImage(), purchaseNotificationModel.getType(), referralTracker.getTimestamp(0L), 0, false));
    }

    /**
     * Appends a comma after every key and then cuts the final character off, so keys a and b give
     * "a,b" in the map's iteration order. The map must not be empty: with no keys the builder has
     * length 0 and substring(0, -1) throws.
     */
    public static String joinMapKeys(Map<String, String> map) {
        StringBuilder builder = new StringBuilder();
        for (String key : map.keySet()) {
            builder.append(key);
            builder.append(",");
        }
        return builder.substring(0, builder.length() - 1);
    }

    /**
     * Shares the app logo as a JPEG together with the given text through a chooser. The logo is
     * written to one fixed file name in the storage folder only when that file does not exist yet,
     * so later calls reuse the same file. Null or empty text does nothing.
     */
    public static void shareImage(Context context, String text) {
        FileOutputStream fileOutputStream = null;
        if (!isEmpty(text)) {
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
            Bitmap logo = BitmapFactory.decodeResource(context.getResources(), R.drawable.app_logo);
            File file = new File(getStorageDir(context), String.format("%s.jpg", "acme_learning"));
            if (!file.exists()) {
                try {
                    fileOutputStream = new FileOutputStream(file);
                    // Quality 100 is the highest JPEG quality. When opening the stream fails it
                    // stays null, so the flush and close below are skipped.
                    logo.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.flush();
                        fileOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // The authority is the package name plus ".provider" and has to match a FileProvider
            // declared for the app. The content URI lets the receiving app read a file kept in app
            // storage.
            Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file);
            AppLog.debug(uri.toString());
            Intent intent = new Intent(Intent.ACTION_SEND);
            // NEW_TASK lets the chooser start from a context that is not an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.putExtra(Intent.EXTRA_TEXT, text);
            intent.setType("image/*");
            context.startActivity(Intent.createChooser(intent, "Share with"));
        }
    }

    /**
     * Three columns when the configuration has loaded and its FIT_WIDTH_IN_VIDEOS flag is exactly
     * "1", and two otherwise, including before the configuration loads.
     */
    public static int getGridSpanCount() {
        return (ConfigHelper.isConfigurationUpdated() ? "1".equals(ConfigHelper.getConfigurationModel().getCourse().getFIT_WIDTH_IN_VIDEOS()) : false) ? 3 : 2;
    }

    /**
     * Fills a payment sheet and settles the amount that the credits listener works from. The
     * passed price is replaced by the selected plan's price when the stored plan id matches the
     * stored plan model, or else by the stored price without GST when one exists. A positive
     * kicker percentage from paymentDetailsModel is then added, rounded up to whole rupees. With
     * no paymentDetailsModel the price becomes 0. The final price and the possibly capped credits
     * go to UseCreditsChangeListener.
     */
    public static void bindPaymentView(PaymentDialogBinding paymentDialogBinding, PaymentDetailsModel paymentDetailsModel, String title, double price) {
        // a new sheet is a new order: no coupon or credits of an earlier sheet go with it
        getAppPreferences(paymentDialogBinding.rootLayout.getContext()).edit().remove("APPLIED_DISCOUNT_MODEL").remove("CURRENT_REFERRAL_CREDITS").apply();
        paymentDialogBinding.logoImage.setVisibility(View.VISIBLE);
        ((LinearLayout) paymentDialogBinding.priceLayout).setVisibility(View.VISIBLE);
        paymentDialogBinding.titleText.setVisibility(View.VISIBLE);
        ((CheckBox) paymentDialogBinding.referralCheckBox).setVisibility(View.GONE);
        paymentDialogBinding.titleText.setText(title);
        // The GST tag is visible only while a price without GST is stored.
        paymentDialogBinding.gstTag.setVisibility(isEmpty(getAppPreferences(Appx.instance).getString("PRICE_WITHOUT_GST", null)) ? View.GONE : View.VISIBLE);
        CoursePricingPlansModel pricingPlan = new Gson().fromJson(getAppPreferences(paymentDialogBinding.rootLayout.getContext()).getString("COURSE_SELECTED_PRICE_PLAN_MODEL", null), CoursePricingPlansModel.class);
        String selectedPlanId = getAppPreferences(paymentDialogBinding.rootLayout.getContext()).getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1");
        // Credits are stored as text, so a value that is not numeric makes parseDouble throw.
        double credits = Double.parseDouble(getAppPreferences(paymentDialogBinding.rootLayout.getContext()).getString("AVAILABLE_REFERRAL_CREDITS", "0"));
        ConfigurationModel configurationModel = new Gson().fromJson(getAppPreferences(paymentDialogBinding.rootLayout.getContext()).getString("CONFIGURATION_MODEL", null), ConfigurationModel.class);
        // The plan applies only when an id was chosen (not the "-1" default) and the stored plan
        // model carries that same id. Its price text is shown as stored, without the two-decimal
        // formatting of formatRupees.
        if (!selectedPlanId.equals("-1") && pricingPlan != null && selectedPlanId.equals(pricingPlan.getId())) {
            price = Double.parseDouble(pricingPlan.getPrice());
            paymentDialogBinding.priceText.setText(formatRupeeString(pricingPlan.getPrice()));
        } else {
            String priceWithoutGst = getAppPreferences(Appx.instance).getString("PRICE_WITHOUT_GST", null);
            if (!isEmpty(priceWithoutGst)) {
                // storePriceWithoutGst writes the value back to preferences. If it is "-1", the
                // key is removed and the passed price is used instead. The price shown is the one
                // that the kicker, the credits and the listener take.
                price = Double.parseDouble(storePriceWithoutGst(String.valueOf(price), priceWithoutGst));
                paymentDialogBinding.priceText.setText(formatRupees(price));
            } else {
                paymentDialogBinding.priceText.setText(formatRupees(price));
            }
        }
        if (paymentDetailsModel != null) {
            if (isEmpty(paymentDetailsModel.getImage())) {
                Glide.with(paymentDialogBinding.rootLayout.getContext()).load(R.drawable.sample_image_placeholder).into(paymentDialogBinding.logoImage);
            } else {
                paymentDialogBinding.logoImage.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(paymentDialogBinding.rootLayout.getContext()).load(paymentDetailsModel.getImage()).into(paymentDialogBinding.logoImage);
            }
            // The kicker is skipped when it is empty, "0", "0.00" or contains a minus sign, so
            // only positive percentages change the price.
            if (!isEmpty(paymentDetailsModel.getKicker()) && !paymentDetailsModel.getKicker().equals("0") && !paymentDetailsModel.getKicker().contains("-") && !paymentDetailsModel.getKicker().equals("0.00")) {
                AppLog.debug("Kicker - %s", paymentDetailsModel.getKicker());
                // Example: a kicker of 18 on a price of 499 gives 0.18 × 499 = 89.82, which is
                // raised to 90, so the kicker row shows "+ ₹ 90.00" and the total row "₹ 589.00".
                double kickerAmount = Math.ceil(Double.parseDouble(paymentDetailsModel.getKicker()) / 100.0d * price);
                ((LinearLayout) paymentDialogBinding.kickerLayout).setVisibility(View.VISIBLE);
                ((LinearLayout) paymentDialogBinding.totalLayout).setVisibility(View.VISIBLE);
                paymentDialogBinding.kickerText.setText(MessageBuilder.startWith("+ ").append(formatRupees(kickerAmount)).toString());
                price += kickerAmount;
                ((TextView) paymentDialogBinding.totalText).setText(formatRupees(price));
            } else {
                ((LinearLayout) paymentDialogBinding.kickerLayout).setVisibility(View.GONE);
                ((LinearLayout) paymentDialogBinding.totalLayout).setVisibility(View.GONE);
            }
        } else {
            // With refer-and-earn enabled, capping credits against a price of 0 below makes them
            // negative, which removes the credits key and hides the checkbox.
            price = 0.0d;
        }
        CheckBox checkBox = (CheckBox) paymentDialogBinding.referralCheckBox;
        if (!Objects.equals(Double.valueOf(credits), Integer.valueOf(0)) && configurationModel != null && !isEmpty(configurationModel.getEnableReferEarn())) {
            // Credits are offered only when the stored configuration has refer-and-earn set to
            // exactly "1". The other branches clear CURRENT_REFERRAL_CREDITS, hide the checkbox
            // and pass zero credits on.
            if (configurationModel.getEnableReferEarn().equals("1")) {
                // at least 10 must remain to be paid
                if (price - credits < 10.0d) {
                    // At least 10 must be left to pay. Example: a price of 50 with credits of 45
                    // would leave 5, so credits drop to 40. A price below 10 makes the cap
                    // negative, and the next check then hides the checkbox.
                    credits = price - 10.0d;
                }
                if (credits <= 0.0d) {
                    getAppPreferences(paymentDialogBinding.rootLayout.getContext()).edit().remove("CURRENT_REFERRAL_CREDITS").apply();
                    checkBox.setVisibility(View.GONE);
                } else {
                    checkBox.setVisibility(View.VISIBLE);
                    checkBox.setText("Use Credits : \u20b9 " + credits);
                }
            } else {
                getAppPreferences(paymentDialogBinding.rootLayout.getContext()).edit().remove("CURRENT_REFERRAL_CREDITS").apply();
                checkBox.setVisibility(View.GONE);
                credits = 0.0d;
            }
        } else {
            getAppPreferences(paymentDialogBinding.rootLayout.getContext()).edit().remove("CURRENT_REFERRAL_CREDITS").apply();
            checkBox.setVisibility(View.GONE);
            credits = 0.0d;
        }
        // The listener receives the final price and credits as plain values, so it sees the
        // numbers as they stand at this point.
        checkBox.setOnCheckedChangeListener(new UseCreditsChangeListener(paymentDialogBinding, credits, price, paymentDetailsModel));
    }

    /**
     * Any failure, including null text, returns 0, the epoch; isOlderThanTwoYears depends on this
     * value.
     */
    public static long parseTimeMillis(String date, SimpleDateFormat simpleDateFormat) {
        try {
            return simpleDateFormat.parse(date).getTime();
        } catch (Exception e) {
            e.printStackTrace();
            return 0L;
        }
    }

    /**
     * Sorts the given list in place with TimeTextComparator over 12-hour "hh:mm aa" times and
     * returns the same list. A failure during sorting is logged, and the list is returned in
     * whatever order it had reached.
     */
    public static List sortByTime(List list) {
        try {
            final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm aa");
            Collections.sort(list, new TimeTextComparator(simpleDateFormat, 0));
            return list;
        } catch (Exception e) {
            e.printStackTrace();
            return list;
        }
    }

    /**
     * Builds the path of a folder named "ss" under the app's external files directory and creates
     * that folder on first use. Every file-path helper in this class and shareImage build on this
     * folder.
     */
    public static String getStorageDir(Context context) {
        File file = new File(((Object) context.getExternalFilesDir(null)) + File.separator + "ss");
        if (!file.exists()) {
            file.mkdir();
        }
        return file.getAbsolutePath();
    }

    /**
     * Expects a whole number followed by a two-letter unit, such as "5 MB". The last two
     * characters are dropped before parsing, so "5 MB" gives 5 × 1024² = 5242880. Units are
     * matched without regard to case, in the order KB, MB, GB, and use powers of 1024; any other
     * two-letter suffix returns the bare number. A decimal number or a one-letter unit makes
     * parseLong throw.
     */
    public static long parseSizeToBytes(String size) {
        long value = Long.parseLong(size.substring(0, size.length() - 2).trim());
        Locale locale = Locale.ROOT;
        return size.toLowerCase(locale).contains("kb") ? value * 1024 : size.toLowerCase(locale).contains("mb") ? (long) (Math.pow(1024.0d, 2.0d) * value) : size.toLowerCase(locale).contains("gb") ? (long) (Math.pow(1024.0d, 3.0d) * value) : value;
    }

    /**
     * Reads and consumes the model saved by savePurchaseNotification. Gson maps the empty default
     * text to null, and null is replaced by a model with empty fields and PurchaseType.None.
     */
    public static PurchaseNotificationModel loadPurchaseNotification(Context context) {
        Type type = new TypeToken<PurchaseNotificationModel>() {
        }.getType();
        PurchaseNotificationModel purchaseNotificationModel = (PurchaseNotificationModel) new Gson().fromJson(getAppPreferences(context).getString("PURCHASE_NOTIFICATION_MODEL", ""), type);
        if (purchaseNotificationModel == null) {
            purchaseNotificationModel = new PurchaseNotificationModel("", "", "", "", PurchaseType.None);
        }
        // Overwriting the key with "" means a second call returns the empty placeholder, so each
        // saved notification is delivered once.
        getAppPreferences(context).edit().putString("PURCHASE_NOTIFICATION_MODEL", "").apply();
        return purchaseNotificationModel;
    }

    /**
     * Turns underscores into spaces, then title-cases the first non-whitespace character of each
     * word and lower-cases the rest, so "HELLO_world" becomes "Hello World". Runs of whitespace
     * are kept as they are.
     */
    public static String toTitleCase(String text) {
        StringBuilder sb = new StringBuilder(text.replace("_", " "));
        int length = sb.length();
        boolean atWordStart = true;
        for (int index = 0; index < length; index++) {
            char charAt = sb.charAt(index);
            if (atWordStart) {
                if (!Character.isWhitespace(charAt)) {
                    sb.setCharAt(index, Character.toTitleCase(charAt));
                    atWordStart = false;
                }
            } else if (Character.isWhitespace(charAt)) {
                atWordStart = true;
            } else {
                sb.setCharAt(index, Character.toLowerCase(charAt));
            }
        }
        return sb.toString();
    }

    /**
     * Same naming as createVideoFilePath but with ".pdf". Without extensions, paths made by both
     * helpers in the same second are identical.
     */
    public static String createPdfFilePath(boolean withExtension, Context context) {
        String storageDir = getStorageDir(context);
        String timestamp = Long.valueOf(System.currentTimeMillis() / 1000).toString();
        if (withExtension) {
            timestamp = timestamp + ".pdf";
        }
        return storageDir + "/" + timestamp;
    }

    /**
     * Returns the text from its first non-whitespace character and then trims both ends, so
     * trailing whitespace is removed too. Empty or all-whitespace text gives "".
     */
    public static String trimLeading(String text) {
        for (int index = 0; index < text.length(); index++) {
            if (!Character.isWhitespace(text.charAt(index))) {
                return text.substring(index).trim();
            }
        }
        return "";
    }

    /**
     * Cuts to two decimals toward negative infinity using DecimalFormat with FLOOR, then parses
     * the text back. Example: 3.14159 gives 3.14, and -1.005 gives -1.01. Locale.US fixes the
     * decimal separator to ".", which the Double parse needs.
     */
    public static double roundDownTwoDecimals(double value) {
        DecimalFormat decimalFormat = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
        decimalFormat.setRoundingMode(RoundingMode.FLOOR);
        return new Double(decimalFormat.format(value)).doubleValue();
    }

    /**
     * Always two decimals with a "." separator and no grouping, whatever the device locale, so
     * 1234.5 gives "₹ 1234.50". getSheetAmount parses this text back.
     */
    public static String formatRupees(double amount) {
        return MessageBuilder.startWith("\u20b9 ").append(String.format(Locale.US, "%.2f", Double.valueOf(amount))).toString();
    }

    /**
     * Adds the integer map values to the course's integer price, so a price of 500 with values
     * "100" and "50" gives "650". Any decimal text makes parseInt throw.
     */
    public static String totalPrice(CourseModel courseModel, Map<String, String> map) {
        int sum = 0;
        for (String value : map.values()) {
            sum += Integer.parseInt(value);
        }
        return String.valueOf(Integer.parseInt(courseModel.getPrice()) + sum);
    }

    /** The total that a payment sheet shows (its total row when shown, else its price), in paise, as the checkout takes it. */
    public static double getSheetAmount(PaymentDialogBinding binding) {
        // When the kicker row is hidden the total row is hidden with it, and the price row then
        // holds the amount.
        TextView shown = binding.totalLayout.getVisibility() == View.VISIBLE ? (TextView) binding.totalText : binding.priceText;
        // Every character other than digits and "." is stripped, which removes the rupee sign and
        // space. Example: "₹ 19.99" becomes 19.99, and 19.99 × 100 is 1998.9999…, which the
        // rounding turns into 1999 paise.
        return Math.round(Double.parseDouble(shown.getText().toString().replaceAll("[^0-9.]", "")) * 100);
    }

    /**
     * Puts the rupee sign in front of the text exactly as given, without the reformatting that
     * formatRupees applies.
     */
    public static String formatRupeeString(String amount) {
        return "\u20b9 " + amount;
    }

    /**
     * True when any category in the list has an id found in the parsed id text. "-1" means no ids
     * and returns false. Category ids must be integer text, or parseInt throws.
     */
    public static boolean hasMatchingCategory(String ids, List<AppCategoryDataModel> list) {
        if (!ids.equals("-1")) {
            List<Integer> idList = parseIdList(ids);
            Iterator<AppCategoryDataModel> iterator = list.iterator();
            while (iterator.hasNext()) {
                if (idList.contains(Integer.parseInt(iterator.next().getId()))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * "499" becomes "Rs. 499/-".
     */
    public static String formatRsSuffix(String amount) {
        return MessageBuilder.concat("Rs. ", amount, "/-");
    }

    /**
     * Builds a new mutable list on every call, with the labels in ascending order of speed.
     */
    public static List<String> getPlaybackSpeeds() {
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add("0.5x Speed");
        arrayList.add("1.0x Speed");
        arrayList.add("1.25x Speed");
        arrayList.add("1.5x Speed");
        arrayList.add("1.75x Speed");
        arrayList.add("2.0x Speed");
        arrayList.add("2.5x Speed");
        arrayList.add("3.0x Speed");
        arrayList.add("4.0x Speed");
        return arrayList;
    }

    /**
     * Accepts a full URL or a bare id, because extractYoutubeId passes short text through
     * unchanged; it returns "" when no id is found.
     */
    public static String getYoutubeHqThumbnail(String url) {
        String videoId = extractYoutubeId(url);
        return !isEmpty(videoId) ? MessageBuilder.concat("https://img.youtube.com/vi/", videoId, "/hqdefault.jpg") : "";
    }

    /**
     * Builds the tab flags for a course screen, starting from all false. Live-and-upcoming is
     * always on, and the test tab shows when the count is non-empty and not "0". Telegram,
     * all-doubts and my-doubts need no selected study pass and purchased equal to "1". Demo-first
     * needs purchased "0" and the demo setting from ConfigHelper. Video doubts are set only when
     * the course carries a non-empty attached flag.
     */
    public static PurchasedTabOrderingClass buildPurchasedTabOrdering(String testCount, String purchased, CourseModel courseModel) {
        PurchasedTabOrderingClass purchasedTabOrderingClass = new PurchasedTabOrderingClass(false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false);
        purchasedTabOrderingClass.setVodAsFirst(false);
        purchasedTabOrderingClass.setRecordedAsFirst(false);
        purchasedTabOrderingClass.setRecordedAsFirstInFolder(false);
        purchasedTabOrderingClass.setLiveAndUpcoming(true);
        purchasedTabOrderingClass.setTest(!isEmpty(testCount) && !testCount.equals("0"));
        purchasedTabOrderingClass.setRecordedUpcoming(false);
        purchasedTabOrderingClass.setTelegram(!hasStudyPass() && "1".equals(purchased) && (!ConfigHelper.isConfigurationUpdated() ? false : "1".equals(ConfigHelper.getConfigurationModel().getCourse().getTELEGRAM_TAB_IN_MY_COURSE())));
        purchasedTabOrderingClass.setAllDoubts(!hasStudyPass() && "1".equals(purchased) && (!ConfigHelper.isConfigurationUpdated() ? false : "1".equals(ConfigHelper.getConfigurationModel().getCourse().getALL_DOUBTS_IN_PURCHASED_COURSE_FRAGMENT())));
        // Unlike the two lines above, a configuration that has not loaded turns this flag on
        // rather than off.
        purchasedTabOrderingClass.setMyDoubts(!hasStudyPass() && "1".equals(purchased) && (!ConfigHelper.isConfigurationUpdated() || "1".equals(ConfigHelper.getConfigurationModel().getCourse().getDOUBTS_IN_PURCHASED_COURSE_FRAGMENT())));
        purchasedTabOrderingClass.setDemoAsFirst("0".equals(purchased) && ConfigHelper.isEnableDemoTabIfNotPurchased());
        purchasedTabOrderingClass.setFeed(ConfigHelper.isConfigurationUpdated() && "1".equals(ConfigHelper.getConfigurationModel().getCourse().getSHOW_FEED_IN_COURSE()));
        purchasedTabOrderingClass.setOnlyUpcoming(false);
        purchasedTabOrderingClass.setLiveDoubts(false);
        // The web tab also needs a non-empty URL from ConfigHelper, besides its configuration
        // flag.
        purchasedTabOrderingClass.setWeb((!ConfigHelper.isConfigurationUpdated() ? false : "1".equals(ConfigHelper.getConfigurationModel().getCourse().getCOURSE_WEB_TAB())) && !isEmpty(ConfigHelper.getCourseWebTabUrl()));
        if ((courseModel != null) && !isEmpty(courseModel.getIsDoubtsAttached())) {
            purchasedTabOrderingClass.setVideoDoubts(courseModel.getIsDoubtsAttached().equals("1"));
        }
        purchasedTabOrderingClass.setQuiz(ConfigHelper.isConfigurationUpdated() && "1".equals(ConfigHelper.getConfigurationModel().getCourse().getQUIZ_IN_PURCHASED_COURSE()));
        return purchasedTabOrderingClass;
    }

    public static String getYoutubeMaxThumbnail(String url) {
        String videoId = extractYoutubeId(url);
        return !isEmpty(videoId) ? MessageBuilder.concat("https://img.youtube.com/vi/", videoId, "/maxresdefault.jpg") : "";
    }

    /**
     * Returns the stored credits as a whole number with the fraction dropped, so "45.75" gives
     * "45". Stored "0" or "" returns "" rather than "0".
     */
    public static String getReferralCredits(SharedPreferences sharedPreferences) {
        String credits = sharedPreferences.getString("CURRENT_REFERRAL_CREDITS", "0");
        return (isEmpty(credits) || credits.equals("0")) ? "" : String.valueOf((int) Double.parseDouble(credits));
    }

    /**
     * Returns the physical diagonal in inches: width over horizontal dpi and height over vertical
     * dpi, joined by Pythagoras. Example: 1080 × 1920 pixels at 420 dpi both ways gives √(2.571² +
     * 4.571²) ≈ 5.24.
     */
    public static double getScreenDiagonal(Activity activity) {
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        int widthPixels = displayMetrics.widthPixels;
        int heightPixels = displayMetrics.heightPixels;
        try {
            Point point = new Point();
            // getRealSize is looked up by reflection and reports the full display size. If the
            // lookup or the call fails, the size from the metrics is kept.
            Display.class.getMethod("getRealSize", Point.class).invoke(defaultDisplay, point);
            widthPixels = point.x;
            heightPixels = point.y;
        } catch (Exception e) {
            // falls back to the metrics size
        }
        DisplayMetrics densityMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(densityMetrics);
        double widthInches = Math.pow(widthPixels / densityMetrics.xdpi, 2.0d);
        return Math.sqrt(Math.pow(heightPixels / densityMetrics.ydpi, 2.0d) + widthInches);
    }

    /**
     * Builds the invitation from two string resources around the quoted course name, followed by a
     * download line with the store listing for the fixed package id.
     */
    public static String buildShareMessage(String courseName) {
        return new StringBuilder().append(getResourceString(R.string.course_get)).append(" \"").append(courseName).append("\" ").append(getAppResourceString(R.string.course_get_from)).append("\n  Download the ").append("Acme Learning").append(" app now: https://play.google.com/store/apps/details?id=").append("com.example.acmelearning").toString();
    }

    /**
     * layoutId styles the closed spinner and dropDownLayoutId each row of the opened list.
     */
    public static SpinnerAdapter createSpinnerAdapter(Context context, List<String> list, int layoutId, int dropDownLayoutId) {
        ArrayAdapter arrayAdapter = new ArrayAdapter<>(context, layoutId, list);
        arrayAdapter.setDropDownViewResource(dropDownLayoutId);
        return arrayAdapter;
    }

    /**
     * Reads through the application instance, so no activity context is needed.
     */
    public static String getResourceString(int resId) {
        return Appx.instance.getResources().getString(resId);
    }

    /**
     * Fills the string's format argument with the fixed app name.
     */
    public static String getAppResourceString(int resId) {
        return Appx.instance.getResources().getString(resId, "Acme Learning");
    }

    /**
     * Returns null when no pass is stored, because Gson maps null text to null; hasStudyPass
     * performs the same read.
     */
    public static StudyPassDataModel getSelectedStudyPass() {
        return new Gson().fromJson(getAppPreferences(Appx.instance).getString("SELECTED_STUDYPASS", null), StudyPassDataModel.class);
    }

    /**
     * The timestamp is read as "yyyy-MM-dd HH:mm:ss" in IST and reported in its largest non-zero
     * unit. For example, 90 minutes gives "1 hr ago" and 26 hours gives "1 day ago". A timestamp
     * that does not parse gives "".
     */
    public static String timeAgo(String dateTime) {
        Date date;
        String result;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The gap is measured against the device clock. A timestamp in the future gives negative
        // parts, which fall through to "Just Now".
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("IST"));
        try {
            date = simpleDateFormat.parse(dateTime);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        long elapsed = System.currentTimeMillis() - date.getTime();
        // Example: 3,700,000 ms is 0 days, 1 hour, 1 minute and 40 seconds, and only the largest
        // part is reported, as "1 hr ago".
        long days = elapsed / 86400000;
        long remainder = elapsed % 86400000;
        long hours = remainder / 3600000;
        remainder = remainder % 3600000;
        long minutes = remainder / 60000;
        long seconds = remainder % 60000 / 1000;
        if (days > 0) {
            result = days == 1 ? days + " day ago" : days + " days ago";
        } else if (hours > 0) {
            result = hours == 1 ? hours + " hr ago" : hours + " hrs ago";
        } else if (minutes > 0) {
            result = minutes == 1 ? minutes + " min ago" : minutes + " mins ago";
        } else if (seconds > 0) {
            result = seconds == 1 ? seconds + " sec ago" : seconds + " secs ago";
        } else {
            result = "Just Now";
        }
        return result;
    }

    /**
     * Attaches a ReadMoreSpan, built with the expanded flag and the text view, over the first
     * occurrence of the keyword only. Text without the keyword is copied unchanged.
     */
    public static SpannableStringBuilder linkifyText(Spanned spanned, TextView textView, String keyword, boolean expanded) {
        String text = spanned.toString();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(spanned);
        if (text.contains(keyword)) {
            ReadMoreSpan span = new ReadMoreSpan(expanded, textView);
            spannableStringBuilder.setSpan(span, text.indexOf(keyword), text.indexOf(keyword) + keyword.length(), 0);
        }
        return spannableStringBuilder;
    }

    /**
     * Keeps PRICE_WITHOUT_GST in step with the value passed. Empty or "-1" removes the key and
     * returns price; any other value is stored and returned as the new price. bindPaymentView
     * passes the result to parseDouble, so the stored value has to be numeric.
     */
    public static String storePriceWithoutGst(String price, String priceWithoutGst) {
        if (isEmpty(priceWithoutGst) || priceWithoutGst.equals("-1")) {
            getAppPreferences(Appx.instance).edit().remove("PRICE_WITHOUT_GST").apply();
            return price;
        }
        getAppPreferences(Appx.instance).edit().putString("PRICE_WITHOUT_GST", priceWithoutGst).apply();
        return priceWithoutGst;
    }

    /**
     * Builds a progressive ExoPlayer source for the URI from the bundled extractors that
     * ExtractorsProvider supplies, the DRM session manager that the default provider gives for
     * this item, and the default load-error policy. The last argument, 1048576 (1024 × 1024), is
     * passed to ProgressiveSource as given.
     */
    public static PlayableSource buildMediaSource(Context context, Uri uri) {
        DataSourceProvider dataSourceProvider = new DataSourceProvider(context, "Acme Learning");
        ExtractorsProvider extractorsProvider = new ExtractorsProvider();
        ProgressiveMediaExtractor.Factory extractorFactory = playerId -> new BundledExtractorsAdapter(extractorsProvider);
        DefaultDrmSessionManagerProvider drmProvider = new DefaultDrmSessionManagerProvider();
        DefaultLoadErrorHandlingPolicy errorPolicy = new DefaultLoadErrorHandlingPolicy();
        MediaItem mediaItem = MediaItem.fromUri(uri);
        // requireNonNull throws if the item has no local configuration.
        Objects.requireNonNull(mediaItem.localConfiguration);
        Object tag = mediaItem.localConfiguration.tag;
        return new ProgressiveSource(mediaItem, dataSourceProvider, extractorFactory, drmProvider.get(mediaItem), errorPolicy, 1048576);
    }

    /**
     * From API 28 the long version code is read, because the int field is deprecated there; older
     * devices read the int. Returns "" if the app's own package is not found.
     */
    public static String getAppVersionCode(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? String.valueOf(packageInfo.getLongVersionCode()) : String.valueOf(packageInfo.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static int measureTabsWidth(TabLayout tabLayout) {
        int totalWidth = 0;
        // Each direct child is measured with spec 0 (unspecified) and the widths it asks for are
        // summed, whatever width layout later gives it.
        for (int index = 0; index < tabLayout.getChildCount(); index++) {
            View childAt = tabLayout.getChildAt(index);
            childAt.measure(0, 0);
            totalWidth += childAt.getMeasuredWidth();
        }
        return totalWidth;
    }

    /**
     * Null or empty text returns "". Text of up to 11 characters is returned unchanged.
     */
    public static String extractYoutubeId(String url) {
        if (!isEmpty(url)) {
            // an 11-character value is already a video id
            if (url.length() <= 11) {
                return url;
            }
            try {
                // Matches http or https links on the short youtu.be host and on the youtube and
                // nocookie hosts, with watch, live, v, e, embed, user and query-style paths
                // carrying v=. Group 1 is everything up to the first &, #, ? or newline. A URL the
                // pattern does not match returns "".
                Matcher matcher = Pattern.compile("http(?:s)?:\\/\\/(?:m.)?(?:www\\.)?youtu(?:\\.be\\/|(?:be-nocookie|be)\\.com\\/(?:watch|live\\/|[\\w]+\\?(?:feature=[\\w]+.[\\w]+\\&)?v=|v\\/|e\\/|embed\\/|user\\/(?:[\\w#]+\\/)+))([^&#?\\n]+)").matcher(url);
                if (matcher.find()) {
                    return matcher.group(1);
                }
            } catch (Exception e) {
            }
        }
        return "";
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View currentFocus = activity.getCurrentFocus();
        // With no focused view a new View is used, whose window token is null.
        if (currentFocus == null) {
            currentFocus = new View(activity);
        }
        inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
    }

    /**
     * Checks the same permission on each API level as requestMediaPermission asks for; 0 is
     * PackageManager.PERMISSION_GRANTED.
     */
    public static boolean hasStoragePermission(Activity activity) {
        int result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            result = PermissionCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_IMAGES);
        } else {
            result = PermissionCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        return result == 0;
    }

    /**
     * Only the exact text "1" turns the limit check on; a null model or an empty flag gives false.
     */
    public static boolean isVideoLimitEnabled(ConfigurationModel configurationModel) {
        if (configurationModel != null) {
            return !isEmpty(configurationModel.getEnableCheckVideoLimits()) && configurationModel.getEnableCheckVideoLimits().equals("1");
        }
        return false;
    }

    /**
     * Parses with "yyyy-MM-dd hh:mm:ss z", that is 12-hour hours with no AM/PM field plus a zone,
     * and compares the result with now. Any failure counts as expired.
     */
    public static boolean isExpired(String date) {
        try {
            return System.currentTimeMillis() > new SimpleDateFormat("yyyy-MM-dd hh:mm:ss z").parse(date).getTime();
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    /**
     * With no comma, the value is compared with the whole text without regard to case. A comma
     * list is split and matched exactly, case-sensitive and untrimmed, so "a, b" does not contain
     * "b". Empty text on either side gives false.
     */
    public static boolean containsCsvValue(String csv, String value) {
        if (isEmpty(csv) || isEmpty(value)) {
            return false;
        }
        if (!csv.contains(",")) {
            return value.equalsIgnoreCase(csv);
        }
        ArrayList<String> arrayList = new ArrayList<>();
        StringTokenizer stringTokenizer = new StringTokenizer(csv, ",");
        while (stringTokenizer.hasMoreTokens()) {
            arrayList.add(stringTokenizer.nextToken());
        }
        return arrayList.contains(value);
    }

    public static boolean isDeadlinePassed(String dateTime) {
        try {
            // Takes the first 10 characters as the date and everything from index 13 as the time,
            // dropping characters 10 to 12, then parses with "dd-MM-yyyy hh:mm aa". Any failure,
            // including text shorter than 13 characters, counts as passed.
            return System.currentTimeMillis() > new SimpleDateFormat("dd-MM-yyyy hh:mm aa").parse(dateTime.substring(0, 10).trim() + dateTime.substring(13)).getTime();
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * indexOfNthChar uses this count to detect text that has one match fewer than asked for.
     */
    public static int countChar(String text, char character) {
        int count = 0;
        for (int index = 0; index < text.length(); index++) {
            if (text.charAt(index) == character) {
                count++;
            }
        }
        return count;
    }

    /**
     * Reads the tile JSON under TILES_CONFIG from the given preferences. A missing config, or
     * isActive other than 1, returns false; otherwise the result is true if any tile's type is
     * among the folder-course types.
     */
    public static boolean hasFolderCourseTiles(SharedPreferences tilePreferences) {
        TilesModel tilesModel = new Gson().fromJson(tilePreferences.getString("TILES_CONFIG", null), TilesModel.class);
        if (tilesModel == null || tilesModel.isActive() != 1) {
            return false;
        }
        for (Tile tile : tilesModel.getTiles()) {
            if (TileType.INSTANCE.getFOLDER_COURSES().contains(tile.getType())) {
                return true;
            }
        }
        return false;
    }

    public static File createTempImageFile(Context context) throws IOException {
        try {
            // The name starts with the current time in milliseconds and ends in ".jpg", in the
            // cache folder; createTempFile adds characters of its own, so repeated calls in the
            // same millisecond still get distinct files.
            return File.createTempFile(String.valueOf(System.currentTimeMillis()), ".jpg", context.getCacheDir());
        } catch (Throwable throwable) {
            // Any throwable is rethrown unchanged through sneakyThrow.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Same pattern as isExpired, compared the other way. A parse failure also returns true here,
     * as it does in isExpired.
     */
    public static boolean isUpcoming(String date) {
        try {
            return System.currentTimeMillis() < new SimpleDateFormat("yyyy-MM-dd hh:mm:ss z").parse(date).getTime();
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    public static long daysBetween(Date start, Date end) {
        // Whole days by integer division of the millisecond gap, truncated toward zero: 47 hours
        // gives 1, and an end before the start gives a negative count.
        return (end.getTime() - start.getTime()) / 86400000L;
    }

    /**
     * True only when the last fully visible position is exactly the third from the end, for
     * example position 17 of 20 items. It needs an adapter and a LinearLayoutManager. -1, meaning
     * nothing is fully visible, gives false, and an empty adapter gives false.
     */
    public static boolean isNearListEnd(RecyclerView recyclerView) {
        if (recyclerView.getAdapter().getItemCount() != 0) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            Objects.requireNonNull(layoutManager);
            int lastVisible = ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
            return lastVisible != -1 && lastVisible == recyclerView.getAdapter().getItemCount() - 3;
        }
        return false;
    }

    public static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // The image is compressed at full JPEG quality in memory, and the bytes are then
        // Base64-encoded with flag 0.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        return Base64.encodeToString(byteArrayOutputStream.toByteArray(), 0);
    }

    /**
     * Below API 23 the older NetworkInfo connected check is used. From API 23 the active network's
     * capabilities are read, and any of four transport types, given by number, counts as
     * available.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            return (activeNetworkInfo != null) && activeNetworkInfo.isConnected();
        }
        Network activeNetwork = connectivityManager.getActiveNetwork();
        if (activeNetwork == null) {
            return false;
        }
        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
        return (networkCapabilities != null) && (networkCapabilities.hasTransport(1) || networkCapabilities.hasTransport(0) || networkCapabilities.hasTransport(3) || networkCapabilities.hasTransport(2));
    }

    /**
     * 730 days is the two-year cutoff, with leap days ignored. Unparsable text gives 0 from
     * parseTimeMillis, so the gap runs from the epoch and the result is true.
     */
    public static boolean isOlderThanTwoYears(String date) {
        return TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - parseTimeMillis(date, new SimpleDateFormat("yyyy-MM-dd"))) >= 730L;
    }

    public static List<String> extractUrls(String text) {
        ArrayList<String> arrayList = new ArrayList<>();
        Matcher matcher = Pattern.compile("(?:^|[\\W])((ht|f)tp(s?):\\/\\/|www\\.)(([\\w\\-]+\\.){1,}?([\\w\\-.~]+\\/?)*[\\p{Alnum}.,%_=?&#\\-+()\\[\\]\\*$~@!:/{};']*)", 42).matcher(text);
        while (matcher.find()) {
            arrayList.add(text.substring(matcher.start(1), matcher.end()));
        }
        return arrayList;
    }

    /**
     * Keeps, in a new list and in their original order, only the tiles whose type is in TileType's
     * list of all types.
     */
    public static List<Tile> filterKnownTiles(List<Tile> list) {
        ArrayList<Tile> arrayList = new ArrayList<>();
        for (Tile tile : list) {
            if (TileType.INSTANCE.getALL_TYPES().contains(tile.getType())) {
                arrayList.add(tile);
            }
        }
        return arrayList;
    }

    /**
     * Accepts "-1" (empty list), a JSON array such as "[1,2]", or a comma list such as "1,2".
     * Comma tokens are not trimmed, so each must be a bare integer without spaces.
     */
    public static List<Integer> parseIdList(String ids) {
        if (ids.equals("-1")) {
            return new ArrayList<>();
        }
        if (ids.contains("[") && ids.contains("]")) {
            return (List) new Gson().fromJson(ids, new TypeToken<List<Integer>>() {
            }.getType());
        }
        ArrayList<Integer> arrayList = new ArrayList<>();
        StringTokenizer stringTokenizer = new StringTokenizer(ids, ",");
        while (stringTokenizer.hasMoreTokens()) {
            arrayList.add(Integer.valueOf(Integer.parseInt(stringTokenizer.nextToken())));
        }
        return arrayList;
    }

    /**
     * Needs a material id above zero and a loaded material; an id that is not numeric makes
     * parseInt throw.
     */
    public static boolean hasStudyMaterial(CourseModel courseModel) {
        return (courseModel.getStudyMaterialID() != null) && (Integer.parseInt(courseModel.getStudyMaterialID()) > 0) && (courseModel.getStudyMaterial() != null);
    }

    /**
     * All preference keys in this class, except the tile config, share this one private file; a
     * null context returns null.
     */
    public static SharedPreferences getAppPreferences(Context context) {
        if (context == null) {
            return null;
        }
        return context.getSharedPreferences("speedy_study", Context.MODE_PRIVATE);
    }

    /**
     * True when the stored JSON parses to a pass; missing or empty text parses to null and gives
     * false.
     */
    public static boolean hasStudyPass() {
        return new Gson().fromJson(getAppPreferences(Appx.instance).getString("SELECTED_STUDYPASS", null), StudyPassDataModel.class) != null;
    }

    public static InputFilter[] getChatInputFilters() {
        // Limits chat input to the configured CHAT_CHARACTER_LIMIT, or to 100 before the
        // configuration loads or while the limit is empty. A limit that is not numeric makes
        // parseInt throw.
        return new InputFilter[]{new InputFilter.LengthFilter((!ConfigHelper.isConfigurationUpdated() || isEmpty(ConfigHelper.getConfigurationModel().getCourse().getCHAT_CHARACTER_LIMIT())) ? 100 : Integer.parseInt(ConfigHelper.getConfigurationModel().getCourse().getCHAT_CHARACTER_LIMIT()))};
    }

    /**
     * In Calendar, field 6 is DAY_OF_YEAR and field 1 is YEAR. Date style 1 is DateFormat.LONG.
     * Any failure returns "".
     */
    public static String formatMessageTime(Long timeMillis) {
        try {
            Calendar messageTime = Calendar.getInstance();
            messageTime.setTimeInMillis(timeMillis);
            Calendar now = Calendar.getInstance();
            // Same year and same day of the year shows only the time, such as "3:05 PM".
            if (now.get(1) == messageTime.get(1) && now.get(6) == messageTime.get(6)) {
                return android.text.format.DateFormat.format("h:mm aa", messageTime).toString();
            }
            Calendar yesterday = (Calendar) now.clone();
            // Stepping back one day on the clone also rolls the year back on the first day of a
            // year, so "Yesterday" still works across the new year.
            yesterday.add(6, -1);
            if (yesterday.get(1) == messageTime.get(1) && yesterday.get(6) == messageTime.get(6)) {
                return "Yesterday";
            }
            if (now.get(1) == messageTime.get(1)) {
                return DateFormat.getDateInstance(1).format(timeMillis);
            }
            return DateFormat.getDateInstance(1).format(timeMillis);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Null or empty URL loads the app logo directly; otherwise the logo shows while loading and
     * again if loading fails.
     */
    public static void loadImage(Context context, ImageView imageView, String url) {
        if (!isEmpty(url)) {
            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context).load(url).diskCacheStrategy(DiskCachePolicy.DEFAULT)).placeholder(R.drawable.app_logo)).error(R.drawable.app_logo)).into(imageView);
        } else {
            ((RequestBuilder) Glide.with(context).load(R.drawable.app_logo).diskCacheStrategy(DiskCachePolicy.DEFAULT)).into(imageView);
        }
    }

    /**
     * Turns yyyy-MM-dd text into the day with an ordinal suffix, a space, the short month and "20"
     * plus the two-digit year.
     */
    public static String formatOrdinalDate(String date) {
        String formatted = "";
        try {
            Date parsed = new SimpleDateFormat("yyyy-MM-dd").parse(date);
            formatted = new SimpleDateFormat("EEE, MMM d, ''yy").format(parsed);
        } catch (ParseException e) {
        }
        // The intermediate form puts a comma between the weekday, the "month day" part and the
        // quoted two-digit year. parts[1] has the shape " MMM d", so from index 4 comes the day,
        // the range from 1 to length − 2 holds the month, and trimLeading removes the spaces left
        // around each.
        String[] parts = formatted.split(",");
        String day = trimLeading(parts[1].substring(4));
        String month = trimLeading(parts[1].substring(1, parts[1].length() - 2));
        String year = trimLeading(parts[2].substring(2));
        StringBuilder sb = new StringBuilder();
        int dayNumber = Integer.parseInt(day);
        int lastDigit = dayNumber % 10;
        int lastTwoDigits = dayNumber % 100;
        // Suffix examples: 1 gives "1st", 11 gives "11th", 22 gives "22nd" and 13 gives "13th";
        // the checks on the last two digits keep 11, 12 and 13 on "th".
        sb.append(lastDigit == 1 && lastTwoDigits != 11 ? dayNumber + "st" : lastDigit == 2 && lastTwoDigits != 12 ? dayNumber + "nd" : lastDigit == 3 && lastTwoDigits != 13 ? dayNumber + "rd" : dayNumber + "th").append(" ").append(month).append(" 20");
        return sb.append(year).toString();
    }

    /**
     * Tries the max-resolution thumbnail first, falls back to the high-quality one on error, and
     * then to the app logo; the logo also shows while loading. When no id is found, or building
     * the request throws, only the logo is loaded. The id is passed back to the thumbnail
     * builders, which accept it because extractYoutubeId returns text of up to 11 characters
     * unchanged.
     */
    public static void loadYoutubeThumbnail(Context context, ImageView imageView, String url) {
        String videoId = extractYoutubeId(url);
        Integer appLogo = R.drawable.app_logo;
        if (!isEmpty(videoId)) {
            try {
                ((RequestBuilder) ((RequestBuilder) Glide.with(context).load(getYoutubeMaxThumbnail(videoId)).error((RequestBuilder) Glide.with(context).load(getYoutubeHqThumbnail(videoId)).error(R.drawable.app_logo)).diskCacheStrategy(DiskCachePolicy.DEFAULT)).placeholder(R.drawable.app_logo)).into(imageView);
            } catch (Exception e) {
                ((RequestBuilder) Glide.with(context).load(appLogo).diskCacheStrategy(DiskCachePolicy.DEFAULT)).into(imageView);
            }
        } else {
            ((RequestBuilder) Glide.with(context).load(appLogo).diskCacheStrategy(DiskCachePolicy.DEFAULT)).into(imageView);
        }
    }

    /**
     * Comma-joins, in list order, the getInsNo values of the entries whose getInsCanselect is 1;
     * when none qualifies the result is "".
     */
    public static String joinInstallationNos(List<CourseInstallationModel> list) {
        StringBuilder sb = new StringBuilder();
        for (CourseInstallationModel courseInstallationModel : list) {
            if (courseInstallationModel.getInsCanselect() == 1) {
                sb.append(courseInstallationModel.getInsNo());
                sb.append(",");
            }
        }
        return sb.length() != 0 ? sb.substring(0, sb.length() - 1) : "";
    }

    /**
     * Waits for the first layout, when line positions exist, then cuts the text so the suffix fits
     * and turns the suffix into a clickable ReadMoreSpan.
     */
    public static void appendReadMore(final TextView textView, final int maxLines, final String suffix, final boolean expanded) {
        // The text is saved in the tag only when the tag is empty, so repeated calls keep the
        // first text seen.
        if (textView.getTag() == null) {
            textView.setTag(textView.getText());
        }
        textView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first call, so each call rewrites the text
                // once.
                textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                SpannableStringBuilder spannable;
                // maxLines 0 keeps only the first line. A positive maxLines cuts only when the
                // text reaches that many lines. In every other case, negative values included, the
                // suffix goes after the full text.
                if (maxLines == 0) {
                    // The cut point is the line end minus the suffix length plus one. Example: a
                    // first line ending at 40 with a 9-character suffix keeps 32 characters, then
                    // a space and the suffix are added.
                    String text = ((Object) textView.getText().subSequence(0, textView.getLayout().getLineEnd(0) - suffix.length() + 1)) + " " + suffix;
                    textView.setText(text);
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                    spannable = AppUtils.linkifyText(Html.fromHtml(textView.getText().toString()), textView, suffix, expanded);
                } else if (maxLines > 0 && textView.getLineCount() >= maxLines) {
                    String text = ((Object) textView.getText().subSequence(0, textView.getLayout().getLineEnd(maxLines - 1) - suffix.length() + 1)) + " " + suffix;
                    textView.setText(text);
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                    spannable = AppUtils.linkifyText(Html.fromHtml(textView.getText().toString()), textView, suffix, expanded);
                } else {
                    String text = ((Object) textView.getText().subSequence(0, textView.getLayout().getLineEnd(textView.getLayout().getLineCount() - 1))) + " " + suffix;
                    textView.setText(text);
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                    spannable = AppUtils.linkifyText(Html.fromHtml(textView.getText().toString()), textView, suffix, expanded);
                }
                textView.setText(spannable, TextView.BufferType.SPANNABLE);
            }
        });
    }

    /**
     * Adds a space and "+05:30" to a non-empty value; null or empty text is returned unchanged.
     */
    public static String appendIstOffset(String dateTime) {
        if (!isEmpty(dateTime)) {
            return MessageBuilder.concat(dateTime, " ", "+05:30");
        }
        return dateTime;
    }

    /**
     * Parses MM/dd/yyyy and returns the full month name in the default locale; a failure returns
     * "", which makes formatDayMonthYear's substring(0, 3) throw and return "".
     */
    public static String getMonthName(String date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy");
        try {
            return new SimpleDateFormat("MMMM").format(new Date(simpleDateFormat.parse(date).getTime()));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Returns the index of the occurrence-th match, counting from 1. Occurrence 0 returns 0, and
     * when there are still fewer matches the result is -1.
     */
    public static int indexOfNthChar(String text, char character, int occurrence) {
        if (occurrence != 0) {
            // When the text has exactly one match fewer than asked for, the last index of the text
            // is returned: "a,b" asked for its second comma gives 2.
            if (countChar(text, character) == occurrence - 1) {
                return text.length() - 1;
            }
            for (int index = 0; index < text.length(); index++) {
                if (text.charAt(index) == character) {
                    occurrence--;
                    if (occurrence == 0) {
                        return index;
                    }
                }
            }
            return -1;
        }
        return 0;
    }

    /**
     * The percentage saved, rounded half-up to two decimals and followed by "% off ". Example: 500
     * and 375 give 125 / 500 × 100 = 25.0, shown as "25.00% off ". An original price of zero or
     * less gives "".
     */
    public static String computeDiscountPercent(String originalPrice, String discountedPrice) {
        float original = Float.parseFloat(originalPrice);
        float saved = original - Float.parseFloat(discountedPrice);
        if (original <= 0.0f) {
            return "";
        }
        // The float goes through its printed form, so BigDecimal rounds the digits the float
        // prints rather than its exact binary value.
        String percent = Float.toString((saved / original) * 100.0f);
        return new BigDecimal(percent).setScale(2, RoundingMode.HALF_UP) + "% off ";
    }

    /**
     * Opens whatever app handles an empty mailto URI. When none exists, the thrown exception
     * becomes a short toast.
     */
    public static void openMailApp(Context context) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:")));
        } catch (Exception e) {
            Toast.makeText(context, "No App Found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The position counts from 1: 1 gives "a." and 26 gives "z."; 0 or anything above 26 throws
     * StringIndexOutOfBoundsException.
     */
    public static String getAlphabetLabel(int position) {
        return "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toLowerCase(Locale.ROOT).charAt(position - 1) + ".";
    }

    public static String collapseWhitespace(String text) {
        // Each run of whitespace, newlines and tabs included, becomes a single space; the ends are
        // not trimmed.
        return text.replaceAll("\\s+", " ");
    }

    public static String danceStyleToConstant(String danceStyle) {
        // Null throws NullPointerException before the switch. Names must match exactly, and any
        // other name gives "".
        Objects.requireNonNull(danceStyle);
        switch (danceStyle) {
            case "Lavni Dance":
                return "LAVNI_DANCE";
            case "Haryanvi Dance":
                return "HARYANVI_DANCE";
            case "Bhojpuri Dance":
                return "BHOJPURI_DANCE";
            case "Punjabi Dance":
                return "PUNJABI_DANCE";
            case "Rajasthani Dance":
                return "RAJASTHANI_DANCE";
            case "Dance For Kids":
                return "DANCE_FOR_KIDS";
            case "Unique Method":
                return "UNIQUE_METHOD";
            default:
                return "";
        }
    }

    public static String getCombinedPrice(CourseModel courseModel) {
        // Course price plus book price, both parsed as integers; the course must carry a book
        // model, which hasBook checks.
        int coursePrice = Integer.parseInt(courseModel.getPrice());
        return String.valueOf(Integer.parseInt(courseModel.getBookModel().getPrice()) + coursePrice);
    }

    public static SharedPreferences getTilesPreferences(Context context) {
        if (context == null) {
            return null;
        }
        // A separate preferences file, whose name is also the key that hasFolderCourseTiles reads.
        return context.getSharedPreferences("TILES_CONFIG", Context.MODE_PRIVATE);
    }

    public static String truncateTo200(String text) {
        // Keeps at most the first 200 characters.
        return text.length() >= 200 ? text.substring(0, 200) : text;
    }

    public static String cleanWords(String text) {
        // Splits on single whitespace characters, drops the empty pieces that runs of spaces
        // leave, applies WordCapitalizer.CAPITALIZE to each word and joins the words with single
        // spaces.
        return Stream.of(text.trim().split("\\s")).filter(WordFilters.NOT_EMPTY).map(WordCapitalizer.CAPITALIZE).collect(Collectors.joining(" "));
    }

    public static boolean hasCameraPermission(Activity activity) {
        return PermissionCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == 0;
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        // Checks for a launch entry rather than for installation itself, so an installed app
        // without a launch activity gives false.
        return context.getPackageManager().getLaunchIntentForPackage(packageName) != null;
    }

    public static boolean hasBook(CourseModel courseModel) {
        // Needs a non-empty id above zero and a book model; an id that is not numeric makes
        // parseInt throw.
        return (courseModel.getBookId() != null) && (!courseModel.getBookId().isEmpty()) && (Integer.parseInt(courseModel.getBookId()) > 0) && (courseModel.getBookModel() != null);
    }

    public static boolean isEmpty(String text) {
        // Null counts as empty, but text of only whitespace does not.
        if (text != null) {
            return text.isEmpty();
        }
        return true;
    }

    // isEmpty under the names that other files call it by.
    public static boolean isEmpty2(String text) {
        return isEmpty(text);
    }

    public static boolean isNullOrEmpty(String text) {
        return isEmpty(text);
    }

    public static boolean isListEmpty(List list) {
        if (list != null) {
            return list.isEmpty();
        }
        return true;
    }

    public static boolean isMapEmpty(Map map) {
        if (map != null) {
            return map.isEmpty();
        }
        return true;
    }

    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout & 15) >= 3;
    }

    public static boolean isYoutubeUrl(String url) {
        // A loose check on the host and a non-empty path, with the scheme and www optional; it
        // does not check for an id, so extractYoutubeId may still return "".
        return !isEmpty(url) && url.matches("^(http(s)?:\\/\\/)?((w){3}.)?youtu(be|.be)?(\\.com)?\\/.+");
    }

    public static int getColorId(Context context, String name) {
        // Looks up a color resource by name at run time; getIdentifier returns 0 when no resource
        // has that name.
        return context.getResources().getIdentifier(name, "color", context.getPackageName());
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), "android_id");
    }

    public static int getDrawableId(Context context, String name) {
        // Looks up a drawable by name at run time; 0 means no drawable has that name.
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    public static void openUrl(Context context, String url) {
        // startActivity throws ActivityNotFoundException when no app handles the URI; openMailApp,
        // unlike this method, catches it.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged;
        // the RuntimeException return type only lets callers write "throw" in front of the call.
        throw (T) thrown;
    }
}

/*
 * Reads a JSON configuration model kept in shared preferences and answers feature flags, tab
 * names, list positions and timings from it. While the stored model's update flag is not "1", it
 * returns hard-coded defaults instead. Alongside this are fragment-transaction shortcuts, a
 * Retrofit setup that the constructor writes into a shared static field, and writers for a
 * length-prefixed Parcel field format that depend on beginObjectHeader and endObjectHeader being
 * paired around each variable-length payload. Also included are precondition checks with Guava
 * lenient formatting, coroutine launch and context-switch helpers, a permission-plus-app-op check,
 * and small formatting and comparison utilities. The configuration getters keep no cache, so each
 * call parses the stored JSON again and sees the latest saved value.
 */
package app.config;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.app.AppOpsManagerCompat;
import androidx.core.util.ObjectsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import kotlin.jvm.internal.Intrinsics;

import ca.BinderCall;
import ca.ByteString;
import ca.MemoizingSupplier;
import ca.NonSerializableMemoizingSupplier;

import com.google.common.base.Strings;
import com.google.common.base.Supplier;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import com.appx.core.Appx;
import com.appx.core.model.ApiVersions;
import com.appx.core.model.Authentication;
import com.appx.core.model.Basic;
import com.appx.core.model.ConfigurationModel;
import com.appx.core.model.Course;
import com.appx.core.model.CurrentAffairs;
import com.appx.core.model.FilterKey;
import com.appx.core.model.JobAlerts;
import com.appx.core.model.Quiz;
import com.appx.core.model.Sections;
import com.appx.core.model.Social;
import com.appx.core.model.StudyMaterial;
import com.appx.core.model.Test;

import kotlin.jvm.functions.Function2;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.logging.Logger;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ranges.IntRange;

import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.channels.ReceiveChannel;

import network.ApiInterceptor;
import app.network.ApiClient;

import nk.CoroutineContexts;
import nk.DispatchedCoroutine;
import nk.LazyStandaloneCoroutine;
import nk.StandaloneCoroutine;
import nk.UndispatchedCoroutine;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import sk.Symbol;
import sk.ThreadContext;

import app.util.AppUtils;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Instances carry no state of their own; constructing one only rebuilds the shared retrofit field
 * below.
 */
public class ConfigHelper {

    /**
     * The final modifier fixes only the array reference, so callers can still overwrite the four
     * elements 1 through 4.
     */
    public static final int[] positionIds = {1, 2, 3, 4};

    /**
     * Stays null until a ConfigHelper is constructed, and each later construction replaces it with
     * a new Retrofit instance.
     */
    public static Retrofit retrofit;

    public static final Symbol RESUME_TOKEN = new Symbol("RESUME_TOKEN");

    public static final Symbol NO_DECISION = new Symbol("NO_DECISION");

    /**
     * Builds the HTTP stack in dependency order: the OkHttp client first, then a Gson converter,
     * then Retrofit bound to both and to the base URL.
     */
    public ConfigHelper() {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // BODY level logs request and response headers and bodies in full.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        httpClient.addInterceptor(loggingInterceptor);
        // OkHttp runs application interceptors in the order they are added, so the logger sees
        // each request before ApiInterceptor handles it.
        httpClient.addInterceptor(new ApiInterceptor());
        OkHttpClient okHttpClient = httpClient.build();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Lenient mode lets Gson accept JSON that strict parsing rejects, such as unquoted names,
        // instead of failing the call.
        gsonBuilder.setLenient();
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()));
        // The base URL is read once here, so a later change in ApiClient needs a new ConfigHelper
        // before requests use it.
        retrofitBuilder.baseUrl(ApiClient.getBaseUrl());
        retrofitBuilder.client(okHttpClient);
        retrofit = retrofitBuilder.build();
    }

    /**
     * Builds the fallback model used when nothing is stored. Every section object is filled
     * positionally from string literals, so the argument order must match each constructor's
     * parameter order exactly. Numeric settings such as "300" or "1800" are strings too, because
     * the getters compare flags as strings and parse numbers themselves.
     */
    public static ConfigurationModel createDefaultConfigurationModel() {
        Authentication authentication = new Authentication("0", "0", "0", "0", "0", "1", "1", "1");
        Basic basic = new Basic("0", "1", "0", "1", "0", "1", "1", "1", "1", "0", "1", "0", "10", "1", "1", "0", "1", "0", "1", "300", "1", "1", "", "1", "10", "0", "1", "30", "0", "0", "1", "0", "1800", "0", "1", "0", "1");
        Course course = new Course("0", "0", "100", "1", "0", "1", "0", "0", "0", "1", "0", "0", "0", "Live", "1", "0", "Recorded", "Recorded", "0", "1", "0", "1", "0", "1", "0", "1", "0", "Tests", "1", "1", "", "Web", "0", "1", "0", "0", "0", "0", "VOD", "0", "0", "0", "0", "0");
        CurrentAffairs currentAffairs = new CurrentAffairs("-1", "0", "-1", "0", "-1", "0", "-1", "0", "-1", "0", "-1", "0");
        JobAlerts jobAlerts = new JobAlerts("1", "1", "1", "0", "0", "2", "1", "0", "-1", "Vacancy", "Results", "Admit Card", "Syllabus");
        Quiz quiz = new Quiz("0", "1", "0", "0", "0", "1", "0", "1", "0", "1");
        Sections sections = new Sections("2500", "0", "0");
        Social social = new Social("0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0");
        StudyMaterial studyMaterial = new StudyMaterial("1", "E-Books", "1", "0", "1", "Notes", "0", "Books", "0", "Syllabus", "0", "Books", "0");
        Test test = new Test("0", "0", "1", "0", "0", "1", "0", "0", "0", "0", "0", "1", "Previous Year Papers");
        ApiVersions apiVersions = new ApiVersions("1", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1");
        FilterKey filterKey = new FilterKey("", "", "", "", "", "", "", "", "");
        // The top-level model mixes sections with plain values (empty strings, two false flags and
        // -1) at fixed positions in its constructor.
        return new ConfigurationModel("", authentication, basic, "", course, currentAffairs, false, "", -1, "", jobAlerts, quiz, "", sections, social, studyMaterial, apiVersions, test, filterKey, false);
    }

    /**
     * Never returns null. A stored model is parsed on every call, and a missing entry gives a
     * freshly built default model.
     */
    public static ConfigurationModel getConfigurationModel() {
        // With no stored entry, getString yields null and Gson's fromJson returns null for null
        // input, which triggers the default branch below.
        ConfigurationModel c = new Gson().fromJson(AppUtils.getAppPreferences(Appx.context).getString("CONFIGURATION_MODEL", null), ConfigurationModel.class);
        if (c == null) {
            c = createDefaultConfigurationModel();
        }
        return c;
    }

    /**
     * The context must be a FragmentActivity, or the cast throws ClassCastException. The new
     * fragment is stacked on top of whatever is in the container rather than replacing it.
     */
    public static void addFragment(Context context, int containerViewId, Fragment fragment, String fragmentName) {
        FragmentManager fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(containerViewId, fragment, fragmentName);
        // The entry is named with fragmentName, so a back press or popBackStack with that name
        // removes this fragment again.
        transaction.addToBackStack(fragmentName);
        // commit only schedules the transaction; the fragment is attached on a later pass of the
        // main thread, not before this method returns.
        transaction.commit();
    }

    /**
     * Removes every fragment currently in the container and adds the new one. Because nothing goes
     * on the back stack, a back press cannot restore the previous fragments.
     */
    public static void replaceFragment(Context context, int containerViewId, Fragment fragment, String fragmentName) {
        FragmentManager fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(containerViewId, fragment, fragmentName);
        transaction.commit();
    }

    /**
     * Gates nearly every getter below. areEqual is null-safe, so a missing update value gives
     * false, and only the exact string "1" counts: "true" or " 1" also give false.
     */
    public static boolean isConfigurationUpdated() {
        return Intrinsics.areEqual("1", getConfigurationModel().getConfigurationUpdated());
    }

    /**
     * Like most getters here, this parses the stored JSON twice: once inside
     * isConfigurationUpdated and once more to read the field.
     */
    public static String getVodTitle() {
        if (isConfigurationUpdated()) {
            return getConfigurationModel().getCourse().getVOD_TITLE().toString();
        }
        return "VOD";
    }

    /**
     * Flag getters treat only "1" as enabled; any other stored string, including null, reads as
     * false.
     */
    public static boolean isVodCourses() {
        if (isConfigurationUpdated()) {
            return Intrinsics.areEqual("1", getConfigurationModel().getCourse().getVOD_COURSES());
        }
        return false;
    }

    public static String getLiveTabName() {
        if (isConfigurationUpdated()) {
            return getConfigurationModel().getCourse().getLIVE_TAB_NAME();
        }
        return "Live";
    }

    /**
     * Falls back to false when the model is not marked updated.
     */
    public static boolean isPlayFromPreviousPosition() {
        if (isConfigurationUpdated()) {
            return Intrinsics.areEqual("1", getConfigurationModel().getCourse().getPLAY_FROM_PREVIOUS_POSITION());
        }
        return false;
    }

    /**
     * Long.parseLong throws NumberFormatException if the stored value is null or not a plain
     * integer. With no update, 300 is returned unparsed.
     */
    public static long getMarketingNotificationsDelayInMins() {
        if (isConfigurationUpdated()) {
            return Long.parseLong(getConfigurationModel().getBasic().getMARKETING_NOTIFICATIONS_DELAY_IN_MINS());
        }
        return 300;
    }

    /**
     * Unlike most flags here, this one falls back to true when the model is not marked updated.
     */
    public static boolean isPlayInWakelock() {
        if (isConfigurationUpdated()) {
            return Intrinsics.areEqual("1", getConfigurationModel().getCourse().getPLAY_IN_WAKELOCK());
        }
        return true;
    }

    /**
     * The frequency stays a string; the fallback "30" is a string too, so callers parse it
     * themselves.
     */
    public static String getMarketingNotificationsFrequency() {
        if (isConfigurationUpdated()) {
            return getConfigurationModel().getBasic().getMARKETING_NOTIFICATIONS_FREQUENCY().toString();
        }
        return "30";
    }

    public static boolean isShowTestimonials() {
        if (isConfigurationUpdated()) {
            return Intrinsics.areEqual("1", getConfigurationModel().getBasic().getSHOW_TESTIMONIALS());
        }
        return false;
    }

    /**
     * Falls back to true without an update.
     */
    public static boolean isWaterMarkForVideos() {
        if (isConfigurationUpdated()) {
            return Intrinsics.areEqual("1", getConfigurationModel().getBasic().getWATER_MARK_FOR_VIDEOS());
        }
        return true;
    }

    /**
     * Returns the stored name as is, so an updated model with a null name yields null here.
     */
    public static String getRecordedTabName() {
        if (isConfigurationUpdated()) {
            return getConfigurationModel().getCourse().getRECORDED_TAB_NAME();
        }
        return "Recorded";
    }

    /**
     * Unlike getRecordedTabName, a null stored value still gives "Recorded", because name only
     * changes when the folder name is non-null.
     */
    public static String getRecordedTabNameInFolder() {
        boolean updated = isConfigurationUpdated();
        String name = "Recorded";
        if (updated) {
            String folderTabName = getConfigurationModel().getCourse().getRECORDED_TAB_NAME_IN_FOLDER();
            if (folderTabName != null) {
                name = folderTabName;
            }
        }
        return name;
    }

    public static String getTestTabName() {
        if (isConfigurationUpdated()) {
            return getConfigurationModel().getCourse().getTEST_TAB_NAME();
        }
        return "Tests";
    }

    /**
     * Falls back to true when the model is not marked updated.
     */
    public static boolean isSubjectTitleScrollable() {
        if (isConfigurationUpdated()) {
            return Intrinsics.areEqual("1", getConfigurationModel().getCourse().getSUBJECT_TITLE_SCROLLABLE());
        }
        return true;
    }

    public static String getCourseWebTabTitle() {
        if (isConfigurationUpdated()) {
            return getConfigurationModel().getCourse().getCOURSE_WEB_TAB_TITLE();
        }
        return "Web";
    }

    public static boolean isSearchInFolderCourses() {
        if (isConfigurationUpdated()) {
            return Intrinsics.areEqual("1", getConfigurationModel().getCourse().getSEARCH_IN_FOLDER_COURSES());
        }
        return false;
    }

    /**
     * The five folder filter keys and four paid filter keys all fall back to an empty string and
     * otherwise return the stored key unchanged, null included.
     */
    public static String getFolderCoursesFilterOneKey() {
        if (isConfigurationUpdated()) {
            return getConfigurationModel().getFilterKey().getFOLDER_COURSES_FILTER_ONE_KEY();
        }
        return "";
    }

    public static String getFolderCoursesFilterTwoKey() {
        if (isConfigurationUpdated()) {
            return getConfigurationModel().getFilterKey().getFOLDER_COURSES_FILTER_TWO_KEY();
        }
        return "";
    }

    public static String getFolderCoursesFilterThreeKey() {
        if (isConfigurationUpdated()) {
            return getConfigurationModel().getFilterKey().getFOLDER_COURSES_FILTER_THREE_KEY();
        }
        return "";
    }

    public static String getFolderCoursesFilterFourKey() {
        if (isConfigurationUpdated()) {
            return getConfigurationModel().getFilterKey().getFOLDER_COURSES_FILTER_FOUR_KEY();
        }
        return "";
    }

    public static String getFolderCoursesFilterFiveKey() {
        if (isConfigurationUpdated()) {
            return getConfigurationModel().getFilterKey().getFOLDER_COURSES_FILTER_FIVE_KEY();
        }
        return "";
    }

    public static String getPaidCoursesFilterOneKey() {
        if (isConfigurationUpdated()) {
            return getConfigurationModel().getFilterKey().getPAID_COURSES_FILTER_ONE_KEY();
        }
        return "";
    }

    public static String getPaidCoursesFilterTwoKey() {
        if (isConfigurationUpdated()) {
            return getConfigurationModel().getFilterKey().getPAID_COURSES_FILTER_TWO_KEY();
        }
        return "";
    }

    public static String getPaidCoursesFilterThreeKey() {
        if (isConfigurationUpdated()) {
            return getConfigurationModel().getFilterKey().getPAID_COURSES_FILTER_THREE_KEY();
        }
        return "";
    }

    public static String getPaidCoursesFilterFourKey() {
        if (isConfigurationUpdated()) {
            return getConfigurationModel().getFilterKey().getPAID_COURSES_FILTER_FOUR_KEY();
        }
        return "";
    }

    /**
     * Falls back to an empty URL string when not updated.
     */
    public static String getCourseWebTabUrl() {
        if (isConfigurationUpdated()) {
            return getConfigurationModel().getCourse().getCOURSE_WEB_TAB_URL();
        }
        return "";
    }

    /**
     * Falls back to false.
     */
    public static boolean isTopScorersEnabled() {
        if (isConfigurationUpdated()) {
            return Intrinsics.areEqual("1", getConfigurationModel().getTest().getTOP_SCORERS_ENABLED());
        }
        return false;
    }

    /**
     * Admit card, result and vacancy job-alert flags fall back to true; the syllabus flag falls
     * back to false.
     */
    public static boolean isJobAlertAdmitCardShown() {
        if (isConfigurationUpdated()) {
            return Intrinsics.areEqual("1", getConfigurationModel().getJobAlerts().getSHOW_JOB_ALERT_ADMIT_CARD());
        }
        return true;
    }

    public static boolean isHideScheduledVideos() {
        if (isConfigurationUpdated()) {
            return Intrinsics.areEqual("1", getConfigurationModel().getCourse().getHIDE_SCHEDULED_VIDEOS());
        }
        return false;
    }

    public static boolean isEnableFacultyInCourseDetail() {
        if (isConfigurationUpdated()) {
            return Intrinsics.areEqual("1", getConfigurationModel().getCourse().getENABLE_FACULTY_IN_COURSE_DETAIL());
        }
        return false;
    }

    public static boolean isJobAlertResultShown() {
        if (isConfigurationUpdated()) {
            return Intrinsics.areEqual("1", getConfigurationModel().getJobAlerts().getSHOW_JOB_ALERT_RESULT());
        }
        return true;
    }

    public static boolean isJobAlertSyllabusShown() {
        if (isConfigurationUpdated()) {
            return Intrinsics.areEqual("1", getConfigurationModel().getJobAlerts().getSHOW_JOB_ALERT_SYLLABUS());
        }
        return false;
    }

    public static boolean isJobAlertVacancyShown() {
        if (isConfigurationUpdated()) {
            return Intrinsics.areEqual("1", getConfigurationModel().getJobAlerts().getSHOW_JOB_ALERT_VACANCY());
        }
        return true;
    }

    public static boolean isRedirectToVideoCourseDetail() {
        if (isConfigurationUpdated()) {
            return Intrinsics.areEqual("1", getConfigurationModel().getCourse().getREDIRECT_TO_VIDEO_COURSE_DETAIL());
        }
        return false;
    }

    /**
     * The four job-alert positions are parsed with Integer.parseInt, which throws
     * NumberFormatException on null or non-numeric text. Without an update, vacancy, result and
     * admit card get 0, 1 and 2, and syllabus gets -1.
     */
    public static int getJobAlertSyllabusPosition() {
        if (isConfigurationUpdated()) {
            return Integer.parseInt(getConfigurationModel().getJobAlerts().getJOB_ALERT_SYLLABUS_POSITION());
        }
        return -1;
    }

    public static int getJobAlertResultPosition() {
        if (isConfigurationUpdated()) {
            return Integer.parseInt(getConfigurationModel().getJobAlerts().getJOB_ALERT_RESULT_POSITION());
        }
        return 1;
    }

    public static int getJobAlertVacancyPosition() {
        if (isConfigurationUpdated()) {
            return Integer.parseInt(getConfigurationModel().getJobAlerts().getJOB_ALERT_VACANCY_POSITION());
        }
        return 0;
    }

    /**
     * Falls back to true.
     */
    public static boolean isNoOpeningActivity() {
        if (isConfigurationUpdated()) {
            return Intrinsics.areEqual("1", getConfigurationModel().getAuthentication().getNO_OPENING_ACTIVITY());
        }
        return true;
    }

    public static int getJobAlertAdmitCardPosition() {
        if (isConfigurationUpdated()) {
            return Integer.parseInt(getConfigurationModel().getJobAlerts().getJOB_ALERT_ADMIT_CARD_POSITION());
        }
        return 2;
    }

    /**
     * Falls back to true.
     */
    public static boolean isViewCourseIfNotPurchased() {
        if (isConfigurationUpdated()) {
            return Intrinsics.areEqual("1", getConfigurationModel().getCourse().getVIEW_COURSE_IF_NOT_PURCHASED());
        }
        return true;
    }

    public static boolean isEnableAadhar() {
        if (isConfigurationUpdated()) {
            return Intrinsics.areEqual("1", getConfigurationModel().getCourse().getENABLE_AADHAR());
        }
        return false;
    }

    /**
     * Falls back to false.
     */
    public static boolean isContinuousPopUps() {
        if (isConfigurationUpdated()) {
            return Intrinsics.areEqual("1", getConfigurationModel().getBasic().getCONTINUOUS_POP_UPS());
        }
        return false;
    }

    /**
     * All six current-affairs positions fall back to -1 and are otherwise parsed from the stored
     * string, so a malformed value throws NumberFormatException.
     */
    public static int getDailyCurrentAffairsPosition() {
        if (isConfigurationUpdated()) {
            return Integer.parseInt(getConfigurationModel().getCurrentAffairs().getDAILY_CURRENT_AFFAIRS_POSITION());
        }
        return -1;
    }

    public static int getPdfCurrentAffairsPosition() {
        if (isConfigurationUpdated()) {
            return Integer.parseInt(getConfigurationModel().getCurrentAffairs().getPDF_CURRENT_AFFAIRS_POSITION());
        }
        return -1;
    }

    public static int getMonthlyCurrentAffairsPosition() {
        if (isConfigurationUpdated()) {
            return Integer.parseInt(getConfigurationModel().getCurrentAffairs().getMONTHLY_CURRENT_AFFAIRS_POSITION());
        }
        return -1;
    }

    public static int getVideosCurrentAffairsPosition() {
        if (isConfigurationUpdated()) {
            return Integer.parseInt(getConfigurationModel().getCurrentAffairs().getVIDEOS_CURRENT_AFFAIRS_POSITION());
        }
        return -1;
    }

    public static int getQuizCurrentAffairsPosition() {
        if (isConfigurationUpdated()) {
            return Integer.parseInt(getConfigurationModel().getCurrentAffairs().getQUIZ_CURRENT_AFFAIRS_POSITION());
        }
        return -1;
    }

    public static int getBytesCurrentAffairsPosition() {
        if (isConfigurationUpdated()) {
            return Integer.parseInt(getConfigurationModel().getCurrentAffairs().getBYTES_CURRENT_AFFAIRS_POSITION());
        }
        return -1;
    }

    /**
     * The six current-affairs inclusion flags all fall back to false.
     */
    public static boolean isDailyInCurrentAffairs() {
        if (isConfigurationUpdated()) {
            return Intrinsics.areEqual("1", getConfigurationModel().getCurrentAffairs().getDAILY_IN_CURRENT_AFFAIRS());
        }
        return false;
    }

    public static boolean isPdfInCurrentAffairs() {
        if (isConfigurationUpdated()) {
            return Intrinsics.areEqual("1", getConfigurationModel().getCurrentAffairs().getPDF_IN_CURRENT_AFFAIRS());
        }
        return false;
    }

    public static boolean isMonthlyInCurrentAffairs() {
        if (isConfigurationUpdated()) {
            return Intrinsics.areEqual("1", getConfigurationModel().getCurrentAffairs().getMONTHLY_IN_CURRENT_AFFAIRS());
        }
        return false;
    }

    public static boolean isVideosInCurrentAffairs() {
        if (isConfigurationUpdated()) {
            return Intrinsics.areEqual("1", getConfigurationModel().getCurrentAffairs().getVIDEOS_IN_CURRENT_AFFAIRS());
        }
        return false;
    }

    public static boolean isQuizInCurrentAffairs() {
        if (isConfigurationUpdated()) {
            return Intrinsics.areEqual("1", getConfigurationModel().getCurrentAffairs().getQUIZ_IN_CURRENT_AFFAIRS());
        }
        return false;
    }

    public static boolean isBytesInCurrentAffairs() {
        if (isConfigurationUpdated()) {
            return Intrinsics.areEqual("1", getConfigurationModel().getCurrentAffairs().getBYTES_IN_CURRENT_AFFAIRS());
        }
        return false;
    }

    /**
     * Falls back to false.
     */
    public static boolean isStoreInStudyMaterial() {
        if (isConfigurationUpdated()) {
            return Intrinsics.areEqual("1", getConfigurationModel().getStudyMaterial().getSTORE_IN_STUDY_MATERIAL());
        }
        return false;
    }

    /**
     * Both the store and web-store names fall back to "Books"; the stored name is returned as is
     * once the model is updated.
     */
    public static String getStoreInStudyMaterialName() {
        if (isConfigurationUpdated()) {
            return getConfigurationModel().getStudyMaterial().getSTORE_IN_STUDY_MATERIAL_NAME();
        }
        return "Books";
    }

    /**
     * Falls back to "Notes".
     */
    public static String getNotesInStudyMaterialName() {
        if (isConfigurationUpdated()) {
            return getConfigurationModel().getStudyMaterial().getNOTES_IN_STUDY_MATERIAL_NAME();
        }
        return "Notes";
    }

    public static boolean isWebStoreInStudyMaterial() {
        if (isConfigurationUpdated()) {
            return Intrinsics.areEqual("1", getConfigurationModel().getStudyMaterial().getWEB_STORE_IN_STUDY_MATERIAL());
        }
        return false;
    }

    public static String getWebStoreInStudyMaterialName() {
        if (isConfigurationUpdated()) {
            return getConfigurationModel().getStudyMaterial().getWEB_STORE_IN_STUDY_MATERIAL_NAME();
        }
        return "Books";
    }

    public static boolean isPdfInStudyMaterial() {
        if (isConfigurationUpdated()) {
            return Intrinsics.areEqual("1", getConfigurationModel().getStudyMaterial().getPDF_IN_STUDY_MATERIAL());
        }
        return false;
    }

    /**
     * Falls back to "E-Books".
     */
    public static String getEbooksInStudyMaterialName() {
        if (isConfigurationUpdated()) {
            return getConfigurationModel().getStudyMaterial().getEBOOKS_IN_STUDY_MATERIAL_NAME();
        }
        return "E-Books";
    }

    /**
     * Falls back to "Syllabus".
     */
    public static String getStudyMaterialSyllabusName() {
        if (isConfigurationUpdated()) {
            return getConfigurationModel().getStudyMaterial().getSTUDY_MATERIAL_SYLLABUS_NAME();
        }
        return "Syllabus";
    }

    /**
     * Falls back to true.
     */
    public static boolean isPdfNotesCategorized() {
        if (isConfigurationUpdated()) {
            return Intrinsics.areEqual("1", getConfigurationModel().getBasic().getPDF_NOTES_CATEGORIZED());
        }
        return true;
    }

    public static boolean isCardTypeSlider() {
        if (isConfigurationUpdated()) {
            return Intrinsics.areEqual("1", getConfigurationModel().getBasic().getCARD_TYPE_SLIDER());
        }
        return false;
    }

    /**
     * State field falls back to true, while both district flags below fall back to false.
     */
    public static boolean isStateFieldInSignup() {
        if (isConfigurationUpdated()) {
            return Intrinsics.areEqual("1", getConfigurationModel().getAuthentication().getSTATE_FIELD_IN_SIGNUP());
        }
        return true;
    }

    public static boolean isCombinedInResult() {
        if (isConfigurationUpdated()) {
            return Intrinsics.areEqual("1", getConfigurationModel().getTest().getCOMBINED_IN_RESULT());
        }
        return false;
    }

    public static boolean isDistrictFieldInSignup() {
        if (isConfigurationUpdated()) {
            return Intrinsics.areEqual("1", getConfigurationModel().getAuthentication().getDISTRICT_FIELD_IN_SIGNUP());
        }
        return false;
    }

    public static boolean isDistrictFieldInOtpSignup() {
        if (isConfigurationUpdated()) {
            return Intrinsics.areEqual("1", getConfigurationModel().getAuthentication().getDISTRICT_FIELD_IN_OTP_SIGNUP());
        }
        return false;
    }

    /**
     * Falls back to true, while the quiz navigation flag below falls back to false.
     */
    public static boolean isQuizAutoMoveToNextQuestion() {
        if (isConfigurationUpdated()) {
            return Intrinsics.areEqual("1", getConfigurationModel().getQuiz().getQUIZ_MOVE_TO_NEXT_QUESTION_AUTOMATICALLY());
        }
        return true;
    }

    public static boolean isShowQuizNavigation() {
        if (isConfigurationUpdated()) {
            return Intrinsics.areEqual("1", getConfigurationModel().getQuiz().getSHOW_QUIZ_NAVIGATION());
        }
        return false;
    }

    /**
     * Falls back to false.
     */
    public static boolean isInAppUpdate() {
        if (isConfigurationUpdated()) {
            return Intrinsics.areEqual("1", getConfigurationModel().getBasic().getIN_APP_UPDATE());
        }
        return false;
    }

    /**
     * The three dynamic link sharing flags all fall back to false.
     */
    public static boolean isCourseDynamicLinkSharing() {
        if (isConfigurationUpdated()) {
            return Intrinsics.areEqual("1", getConfigurationModel().getSocial().getCOURSE_DYNAMIC_LINK_SHARING());
        }
        return false;
    }

    public static boolean isTestsDynamicLinkSharing() {
        if (isConfigurationUpdated()) {
            return Intrinsics.areEqual("1", getConfigurationModel().getSocial().getTESTS_DYNAMIC_LINK_SHARING());
        }
        return false;
    }

    public static boolean isBooksDynamicLinkSharing() {
        if (isConfigurationUpdated()) {
            return Intrinsics.areEqual("1", getConfigurationModel().getSocial().getBOOKS_DYNAMIC_LINK_SHARING());
        }
        return false;
    }

    public static boolean isQuizPositiveNegativeMarks() {
        if (isConfigurationUpdated()) {
            return Intrinsics.areEqual("1", getConfigurationModel().getQuiz().getQUIZ_POSITIVE_NEGATIVE_MARKS());
        }
        return false;
    }

    public static boolean isShowChatInRecordedVideos() {
        if (isConfigurationUpdated()) {
            return Intrinsics.areEqual("1", getConfigurationModel().getCourse().getSHOW_CHAT_IN_RECORDED_VIDEOS());
        }
        return false;
    }

    /**
     * Returned as a string without parsing; the fallback is "1800".
     */
    public static String getRandomNotificationTime() {
        if (isConfigurationUpdated()) {
            return getConfigurationModel().getBasic().getRANDOM_NOTIFICATION_TIME();
        }
        return "1800";
    }

    /**
     * OTP signup, OTP login and advanced password validation all fall back to false.
     */
    public static boolean isOtpSignup() {
        if (isConfigurationUpdated()) {
            return Intrinsics.areEqual("1", getConfigurationModel().getAuthentication().getOTP_SIGNUP());
        }
        return false;
    }

    public static boolean isOtpLogin() {
        if (isConfigurationUpdated()) {
            return Intrinsics.areEqual("1", getConfigurationModel().getAuthentication().getOTP_LOGIN());
        }
        return false;
    }

    public static boolean isAdvancePasswordValidation() {
        if (isConfigurationUpdated()) {
            return Intrinsics.areEqual("1", getConfigurationModel().getAuthentication().getADVANCE_PASSWORD_VALIDATION());
        }
        return false;
    }

    /**
     * Parsed with Integer.parseInt when updated; the fallback is 10.
     */
    public static int getSliderDelay() {
        if (isConfigurationUpdated()) {
            return Integer.parseInt(getConfigurationModel().getBasic().getSLIDER_DELAY());
        }
        return 10;
    }

    /**
     * Falls back to true.
     */
    public static boolean isOfflineDownloadVideoPlay() {
        if (isConfigurationUpdated()) {
            return Intrinsics.areEqual("1", getConfigurationModel().getBasic().getOFFLINE_DOWNLOAD_VIDEO_PLAY());
        }
        return true;
    }

    public static boolean isNewUiInFolderCourses() {
        if (isConfigurationUpdated()) {
            return Intrinsics.areEqual("1", getConfigurationModel().getBasic().getNEW_UI_IN_FOLDER_COURSES());
        }
        return true;
    }

    /**
     * Falls back to true.
     */
    public static boolean isAlternateStylePaidCourse() {
        if (isConfigurationUpdated()) {
            return Intrinsics.areEqual("1", getConfigurationModel().getCourse().getEXAMPUR_STYLE_PAID_COURSE());
        }
        return true;
    }

    /**
     * Falls back to false.
     */
    public static boolean isEnableDemoTabIfNotPurchased() {
        if (isConfigurationUpdated()) {
            return Intrinsics.areEqual("1", getConfigurationModel().getCourse().getENABLE_DEMO_TAB_IF_VIEW_COURSE_IF_NOT_PURCHASED());
        }
        return false;
    }

    public static boolean isShowVideoSize() {
        if (isConfigurationUpdated()) {
            return Intrinsics.areEqual("1", getConfigurationModel().getCourse().getSHOW_VIDEO_SIZE());
        }
        return false;
    }

    /**
     * My test series, the Telegram tab and the date-time flag below all fall back to true.
     */
    public static boolean isEnableMyTestSeries() {
        if (isConfigurationUpdated()) {
            return Intrinsics.areEqual("1", getConfigurationModel().getTest().getENABLE_MY_TEST_SERIES());
        }
        return true;
    }

    public static boolean isTelegramTab() {
        if (isConfigurationUpdated()) {
            return Intrinsics.areEqual("1", getConfigurationModel().getCourse().getTELEGRAM_TAB());
        }
        return true;
    }

    public static boolean isShowDateTimeInPaidCourseRecordAdapter() {
        if (isConfigurationUpdated()) {
            return Intrinsics.areEqual("1", getConfigurationModel().getCourse().getSHOW_DATE_TIME_IN_PAID_COURSE_RECORD_ADAPTER());
        }
        return true;
    }

    /**
     * Fixed-size fields use a one-int header with the field id in the low 16 bits and the payload
     * size in the high 16. Because << binds tighter than |, id 3 gives 3 | 0x40000 = 0x00040003,
     * followed by 1 or 0. The id must stay below 0x10000, or it spills into the size bits.
     */
    public static void writeBoolean(Parcel dest, int id, boolean val) {
        dest.writeInt(id | 0x4 << 16);
        dest.writeInt(val ? 1 : 0);
    }

    /**
     * A null value writes nothing at all, so the field is simply absent rather than written as
     * false.
     */
    public static void writeBooleanObject(Parcel dest, int id, Boolean val) {
        if (val == null) {
            return;
        }
        dest.writeInt(id | 0x4 << 16);
        dest.writeInt(val ? 1 : 0);
    }

    public static void writeInt(Parcel dest, int id, int val) {
        dest.writeInt(id | 0x4 << 16);
        dest.writeInt(val);
    }

    /**
     * The header carries size 8 in its high bits, matching the long that follows.
     */
    public static void writeLong(Parcel dest, int id, long val) {
        dest.writeInt(id | 0x8 << 16);
        dest.writeLong(val);
    }

    /**
     * A null value writes nothing, so the field is absent.
     */
    public static void writeLongObject(Parcel dest, int id, Long val) {
        if (val == null) {
            return;
        }
        dest.writeInt(id | 0x8 << 16);
        dest.writeLong(val);
    }

    /**
     * Variable-length fields are wrapped by beginObjectHeader and endObjectHeader, which back-fill
     * the payload length once it is known. A null bundle writes no field.
     */
    public static void writeBundle(Parcel dest, int id, Bundle val) {
        if (val == null) {
            return;
        }
        int pos = beginObjectHeader(dest, id);
        dest.writeBundle(val);
        endObjectHeader(dest, pos);
    }

    /**
     * A null array writes no field; a non-null array goes through Parcel.writeIntArray inside the
     * length-prefixed wrapper.
     */
    public static void writeIntArray(Parcel dest, int id, int[] val) {
        if (val == null) {
            return;
        }
        int pos = beginObjectHeader(dest, id);
        dest.writeIntArray(val);
        endObjectHeader(dest, pos);
    }

    /**
     * The parcelable writes itself straight into the wrapped region; parcelableFlags pass through
     * unchanged.
     */
    public static void writeParcelable(Parcel dest, int id, Parcelable val, int parcelableFlags) {
        if (val == null) {
            return;
        }
        int pos = beginObjectHeader(dest, id);
        val.writeToParcel(dest, parcelableFlags);
        endObjectHeader(dest, pos);
    }

    /**
     * The element count comes first. Each element then becomes a 0 for null or a length-prefixed
     * nested payload, so a reader can skip any element by its length.
     */
    public static void writeParcelableArray(Parcel dest, int id, Parcelable[] val, int parcelableFlags) {
        if (val == null) {
            return;
        }
        int pos = beginObjectHeader(dest, id);
        int N = val.length;
        dest.writeInt(N);
        for (Parcelable t : val) {
            if (t == null) {
                dest.writeInt(0);
            } else {
                writeNestedParcelable(dest, t, parcelableFlags);
            }
        }
        endObjectHeader(dest, pos);
    }

    /**
     * Items are cast to Parcelable, so a non-Parcelable entry throws ClassCastException. Unlike
     * the array writer, nested items always get flags 0.
     */
    public static void writeParcelableList(Parcel dest, int id, List list) {
        if (list == null) {
            return;
        }
        int pos = beginObjectHeader(dest, id);
        int size = list.size();
        dest.writeInt(size);
        for (int index = 0; index < size; ++index) {
            Parcelable item = (Parcelable) list.get(index);
            if (item == null) {
                dest.writeInt(0);
            } else {
                writeNestedParcelable(dest, item, 0);
            }
        }
        endObjectHeader(dest, pos);
    }

    /**
     * A null string writes no field.
     */
    public static void writeString(Parcel dest, int id, String val) {
        if (val == null) {
            return;
        }
        int pos = beginObjectHeader(dest, id);
        dest.writeString(val);
        endObjectHeader(dest, pos);
    }

    /**
     * A null binder writes no field.
     */
    public static void writeStrongBinder(Parcel dest, int id, IBinder val) {
        if (val == null) {
            return;
        }
        int pos = beginObjectHeader(dest, id);
        dest.writeStrongBinder(val);
        endObjectHeader(dest, pos);
    }

    /**
     * A null list writes no field.
     */
    public static void writeStringList(Parcel dest, int id, List val) {
        if (val == null) {
            return;
        }
        int pos = beginObjectHeader(dest, id);
        dest.writeStringList(val);
        endObjectHeader(dest, pos);
    }

    /**
     * Registers listener under eventType in the shared listener registry.
     */
    public static void registerListener(ye.EventListener listener, ff.EventType eventType) {
        bf.SharedRegistries.LISTENERS.register(eventType, listener);
    }

    /**
     * Goes back to the length slot written by {@link #beginObjectHeader(Parcel, int)} and fills in
     * the number of bytes written since.
     */
    public static void endObjectHeader(Parcel parcel, int headerPos) {
        // Worked example: the id int sits at 100, the placeholder at 104, and headerPos is 108. A
        // 12-byte payload leaves the position at 120, so diff is 12. It is written at 104, and the
        // position returns to 120 so later writes continue after the payload.
        int diff = parcel.dataPosition() - headerPos;
        parcel.setDataPosition(headerPos - 4);
        parcel.writeInt(diff);
        parcel.setDataPosition(headerPos + diff);
    }

    /**
     * Writes the field id with a placeholder length and returns the position where the payload starts.
     */
    public static int beginObjectHeader(Parcel parcel, int parcelableId) {
        // The all-ones high half marks a variable-length field whose length is in the next int.
        // The placeholder 0 is overwritten by endObjectHeader, and the returned position is the
        // first payload byte.
        parcel.writeInt(parcelableId | 0xffff0000);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /**
     * Reserves one int at the start, writes the payload, then goes back and stores the payload
     * byte count there. The cursor ends after the payload. The placeholder 1 only holds the slot
     * and is always overwritten.
     */
    public static void writeNestedParcelable(Parcel parcel, Parcelable parcelable, int parcelableFlags) {
        int start = parcel.dataPosition();
        parcel.writeInt(1);
        int payloadStart = parcel.dataPosition();
        parcelable.writeToParcel(parcel, parcelableFlags);
        int end = parcel.dataPosition();
        parcel.setDataPosition(start);
        parcel.writeInt(end - payloadStart);
        parcel.setDataPosition(end);
    }

    /**
     * Adds the elements' hash codes with int overflow wrapping, counting null as 0, so iteration
     * order does not change the result. The double bitwise complement leaves the sum unchanged.
     * For elements hashing to 5 and -2 the result is 3.
     */
    public static int hashCodeOf(Set set) {
        int hash = 0;
        for (Object element : set) {
            hash = ~~(hash + (element != null ? element.hashCode() : 0));
        }
        return hash;
    }

    public static Supplier memoize(Supplier supplier) {
        // Suppliers already memoizing come back unchanged, so calling this twice never wraps twice.
        // Serializable suppliers get MemoizingSupplier; all others get NonSerializableMemoizingSupplier.
        if (!(supplier instanceof NonSerializableMemoizingSupplier) && !(supplier instanceof MemoizingSupplier)) {
            return supplier instanceof Serializable ? new MemoizingSupplier<>(supplier) : new NonSerializableMemoizingSupplier<>(supplier);
        }
        return supplier;
    }

    /**
     * Runs the call and, on a SecurityException, retries it with the caller's binder identity cleared.
     */
    public static Object callWithClearedIdentity(BinderCall callable) {
        // Only a SecurityException triggers the retry; any other exception from the first call
        // propagates without one.
        Object result;
        try {
            result = callable.call();
        } catch (SecurityException e) {
            // The saved identity is restored in finally, so it comes back even if the retry
            // throws. A second SecurityException propagates to the caller.
            long identity = Binder.clearCallingIdentity();
            try {
                result = callable.call();
            } finally {
                Binder.restoreCallingIdentity(identity);
            }
        }
        return result;
    }

    /**
     * Escapes the bytes as a C-style literal; non-printable bytes become three-digit octal escapes.
     */
    public static String escapeBytes(ByteString bytes) {
        // The initial capacity equals the byte count, which is only a minimum, because escapes
        // take two or four characters.
        StringBuilder builder = new StringBuilder(bytes.size());
        for (int i = 0; i < bytes.size(); i++) {
            byte value = bytes.byteAt(i);
            // Double quote, single quote and backslash are checked before the switch and get a
            // backslash prefix.
            if (value != 34) {
                if (value != 39) {
                    if (value != 92) {
                        switch (value) {
                            case 7:
                                {
                                    builder.append("\\a");
                                    break;
                                }
                            case 8:
                                {
                                    builder.append("\\b");
                                    break;
                                }
                            case 9:
                                {
                                    builder.append("\\t");
                                    break;
                                }
                            case 10:
                                {
                                    builder.append("\\n");
                                    break;
                                }
                            case 11:
                                {
                                    builder.append("\\v");
                                    break;
                                }
                            case 12:
                                {
                                    builder.append("\\f");
                                    break;
                                }
                            case 13:
                                {
                                    builder.append("\\r");
                                    break;
                                }
                            default:
                                {
                                    // Printable ASCII from space through tilde is copied as is.
                                    // Negative bytes never match the cases above and always reach
                                    // the octal branch.
                                    if (value >= 32 && value <= 126) {
                                        builder.append((char) value);
                                        break;
                                    }
                                    builder.append('\\');
                                    // The three digits take the low 8 bits in groups of 2, 3 and 3
                                    // bits, each offset by 48, the code of '0'. Byte 0xC8 (-56)
                                    // gives digits 3, 1 and 0, so "\310", and 3*64 + 1*8 + 0 = 200
                                    // = 0xC8. Byte 127 gives "\177".
                                    builder.append((char) ((value >>> 6 & 3) + 48));
                                    builder.append((char) ((value >>> 3 & 7) + 48));
                                    builder.append((char) ((value & 7) + 48));
                                    break;
                                }
                        }
                    } else {
                        builder.append("\\\\");
                    }
                } else {
                    builder.append("\\'");
                }
            } else {
                builder.append("\\\"");
            }
        }
        return builder.toString();
    }

    /**
     * Logs at FINE level the queue name, the message left-aligned and padded to 22 characters, and
     * the task name. Message "scheduled" becomes "scheduled" plus 13 spaces before ": ".
     */
    public static final void logTask(yk.Task task, yk.TaskQueue queue, String message) {
        Logger logger = yk.TaskRunner.LOGGER;
        String queueName = queue.name;
        String paddedMessage = String.format("%-22s", Arrays.copyOf(new Object[]{message}, 1));
        logger.fine(queueName + " " + paddedMessage + ": " + task.name);
    }

    /**
     * Builds, but does not throw, the message for a position index outside 0..size. A negative
     * index wins over a negative size; a negative size with a non-negative index throws
     * IllegalArgumentException. Index 5, size 3 and desc "end index" give "end index (5) must not
     * be greater than size (3)".
     */
    public static String badPositionIndex(int index, int size, String desc) {
        if (index < 0) {
            return Strings.lenientFormat("%s (%s) must not be negative", desc, index);
        }
        if (size < 0) {
            throw new IllegalArgumentException(new StringBuilder(26).append("negative size: ").append(size).toString());
        }
        return Strings.lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size);
    }

    /**
     * A null cause cancels the channel with null. A CancellationException is passed through as is,
     * and any other throwable is wrapped in a new CancellationException whose cause is the
     * original.
     */
    public static final void cancelConsumed(ReceiveChannel channel, Throwable cause) {
        CancellationException exception = null;
        if (cause != null) {
            if (cause instanceof CancellationException) {
                exception = (CancellationException) cause;
            }
            if (exception == null) {
                exception = new CancellationException("Channel was consumed, consumer had failed");
                exception.initCause(cause);
            }
        }
        channel.cancel(exception);
    }

    /**
     * Valid element indexes run from 0 to size - 1. A negative index is reported before size is
     * checked. Index 3 with size 3 throws IndexOutOfBoundsException with "index (3) must be less
     * than size (3)".
     */
    public static int checkElementIndex(int index, int size) {
        if (index >= 0 && index < size) {
            return index;
        }
        String message;
        if (index >= 0) {
            if (size < 0) {
                String sizeMessage = new StringBuilder(26).append("negative size: ").append(size).toString();
                throw new IllegalArgumentException(sizeMessage);
            }
            message = Strings.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size);
        } else {
            message = Strings.lenientFormat("%s (%s) must not be negative", "index", index);
        }
        throw new IndexOutOfBoundsException(message);
    }

    public static Job startAsync(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaults) {
        // Bits in defaults mark arguments to replace: bit 1 sets context to EmptyCoroutineContext and
        // bit 2 sets start to CoroutineStart.DEFAULT.
        if ((defaults & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((defaults & 2) != 0) {
            start = CoroutineStart.DEFAULT;
        }
        // Combines the scope's context with the given context before the coroutine is built, so
        // the new coroutine inherits the scope's elements unless context overrides them.
        CoroutineContext newContext = CoroutineContextKt.newCoroutineContext(scope, context);
        StandaloneCoroutine coroutine;
        // A lazy start gets a coroutine that keeps block so it can begin later. Any other start
        // gets a plain StandaloneCoroutine, and block is handed to start.invoke below.
        if (start.isLazy()) {
            coroutine = new LazyStandaloneCoroutine(newContext, block);
        } else {
            coroutine = new StandaloneCoroutine(newContext, true);
        }
        // The same coroutine is passed as both receiver and completion of block. The returned Job
        // is that coroutine, so cancelling it cancels the launched work.
        start.invoke(block, coroutine, coroutine);
        return coroutine;
    }

    /**
     * Accepts 0 <= start <= end <= size. The message names the first problem in this order: a bad
     * start, then a bad end, then end before start. Start 4, end 2, size 5 gives "end index (2)
     * must not be less than start index (4)".
     */
    public static void checkPositionIndexes(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException(start >= 0 && start <= size
                    ? end >= 0 && end <= size
                    ? Strings.lenientFormat("end index (%s) must not be less than start index (%s)", Integer.valueOf(end),
                    Integer.valueOf(start)) : badPositionIndex(end, size, "end index") : badPositionIndex(start, size, "start index"));
        }
    }

    /**
     * Copies each listed property from download into the given downloadInfo, overwriting its
     * previous values, and returns that same instance rather than a new one.
     */
    public static final com.tonyodev.fetch2.database.DownloadInfo toDownloadInfo(com.tonyodev.fetch2.Download download, com.tonyodev.fetch2.database.DownloadInfo downloadInfo) {
        downloadInfo.id = download.getId();
        downloadInfo.setNamespace(download.getNamespace());
        downloadInfo.setUrl(download.getUrl());
        downloadInfo.setFile(download.getFile());
        downloadInfo.group = download.getGroup();
        downloadInfo.setPriority(download.getPriority());
        // Headers go through Kotlin's toMap rather than being assigned directly.
        downloadInfo.headers = kotlin.collections.MapsKt.toMap(download.getHeaders());
        downloadInfo.downloaded = download.getDownloaded();
        downloadInfo.total = download.getTotal();
        downloadInfo.setStatus(download.getStatus());
        downloadInfo.setError(download.getError());
        downloadInfo.setNetworkType(download.getNetworkType());
        downloadInfo.created = download.getCreated();
        downloadInfo.tag = download.getTag();
        downloadInfo.setEnqueueAction(download.getEnqueueAction());
        downloadInfo.identifier = download.getIdentifier();
        downloadInfo.downloadOnEnqueue = download.getDownloadOnEnqueue();
        downloadInfo.setExtras(download.getExtras());
        downloadInfo.autoRetryMaxAttempts = download.getAutoRetryMaxAttempts();
        downloadInfo.autoRetryAttempts = download.getAutoRetryAttempts();
        return downloadInfo;
    }

    /**
     * Accepts radixes 2 through 36 inclusive and returns the input. Radix 37 throws
     * IllegalArgumentException with "radix 37 was not in valid range 2..36", using IntRange's
     * string form.
     */
    public static final int checkRadix(int radix) {
        if (!new IntRange(2, 36).contains(radix)) {
            throw new IllegalArgumentException(new StringBuilder("radix ").append(radix).append(" was not in valid range ").append(new IntRange(2, 36))
                    .toString());
        }
        return radix;
    }

    /**
     * Merges context into the caller's context, checks that the result is still active, and runs
     * block under one of three coroutine kinds chosen by how the merged context compares with the
     * caller's.
     */
    public static final Object withContext(CoroutineContext context, Function2 block, Continuation continuation) {
        CoroutineContext oldContext = continuation.getContext();
        CoroutineContext newContext;
        // Without copyable elements a plain plus suffices. Otherwise foldCopies builds the merged
        // context so that copyable elements are combined rather than simply overlaid.
        if (!CoroutineContexts.hasCopyableElements(context)) {
            newContext = oldContext.plus(context);
        } else {
            newContext = CoroutineContexts.foldCopies(oldContext, context, false);
        }
        // ensureActive throws CancellationException if the job in the merged context is already
        // cancelled, so block never starts in a cancelled context.
        JobKt.ensureActive(newContext);
        Object result;
        // When merging leaves the context unchanged, block runs in a ScopeCoroutine without the key
        // comparison below.
        if (newContext == oldContext) {
            sk.ScopeCoroutine coroutine = new sk.ScopeCoroutine<>(newContext, continuation);
            result = z4.Undispatched.startUndispatchedOrReturn(coroutine, coroutine, block);
        } else {
            ContinuationInterceptor.Key key = ContinuationInterceptor.Key;
            // When both contexts hold equal elements for key, block runs in place under an
            // UndispatchedCoroutine. The state from updateThreadContext goes back through
            // restoreThreadContext in finally, so it is restored even when block throws.
            if (Intrinsics.areEqual(newContext.get(key), oldContext.get(key))) {
                UndispatchedCoroutine coroutine = new UndispatchedCoroutine<>(newContext, continuation);
                Object oldState = ThreadContext.updateThreadContext(newContext, null);
                try {
                    result = z4.Undispatched.startUndispatchedOrReturn(coroutine, coroutine, block);
                } finally {
                    ThreadContext.restoreThreadContext(newContext, oldState);
                }
            } else {
                // Here the elements for key differ, and the value returned is whatever
                // coroutine.getResult() gives after startCoroutineCancellable starts block.
                DispatchedCoroutine coroutine = new DispatchedCoroutine<>(newContext, continuation);
                lb.Cancellable.startCoroutineCancellable(block, coroutine, coroutine);
                result = coroutine.getResult();
            }
        }
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        return result;
    }

    /**
     * Returns 0 when the permission and its app op are granted, -1 when the permission is denied and
     * -2 when the app op is denied.
     */
    public static int checkPermission(Context context, String permission) {
        int myPid = android.os.Process.myPid();
        int myUid = android.os.Process.myUid();
        String packageName = context.getPackageName();
        // Checks the permission for this process's own pid and uid, not for a binder caller.
        int permissionResult = context.checkPermission(permission, myPid, myUid);
        int result = -1;
        // -1 means the permission is denied, which falls through to return -1. Any other result
        // goes on to the app-op check.
        if (permissionResult != -1) {
            int sdkInt = Build.VERSION.SDK_INT;
            String op;
            // permissionToOp is only consulted from API 23. Below that op stays null, and a
            // granted permission returns 0 without an app-op check.
            if (sdkInt >= 23) {
                op = AppOpsManagerCompat.permissionToOp(permission);
            } else {
                op = null;
            }
            // Permissions with no matching app op skip the op check and return 0.
            if (op != null) {
                // Without a package name the first package sharing this uid is used, and a uid
                // with no packages returns -1.
                if (packageName == null) {
                    String[] packagesForUid = context.getPackageManager().getPackagesForUid(myUid);
                    if (packagesForUid == null || packagesForUid.length <= 0) {
                        return result;
                    }
                    packageName = packagesForUid[0];
                }
                int currentUid = android.os.Process.myUid();
                String currentPackageName = context.getPackageName();
                int opResult;
                // Both uids come from Process.myUid, so this branch turns on whether packageName
                // still equals the context's package name; it differs when packageName came from
                // getPackagesForUid.
                if (currentUid == myUid && ObjectsCompat.equals(currentPackageName, packageName)) {
                    // On API 29 and up the op is checked for the binder calling uid first. Only if
                    // that passes is it checked again for this uid with the package from
                    // context.getOpPackageName().
                    if (sdkInt >= 29) {
                        AppOpsManager manager = context.getSystemService(AppOpsManager.class);
                        opResult = manager.checkOpNoThrow(op, Binder.getCallingUid(), packageName);
                        if (opResult == 0) {
                            opResult = manager.checkOpNoThrow(op, myUid, context.getOpPackageName());
                        }
                    } else {
                        opResult = AppOpsManagerCompat.noteProxyOpNoThrow(context, op, packageName);
                    }
                } else {
                    opResult = AppOpsManagerCompat.noteProxyOpNoThrow(context, op, packageName);
                }
                // Any op mode other than 0, the allowed mode, returns -2 even though the
                // permission itself is granted.
                if (opResult != 0) {
                    return -2;
                }
            }
            result = 0;
        }
        return result;
    }

    /**
     * Identical chars match at once. With ignoreCase, chars match if their upper cases agree, or
     * if the lower cases of those upper cases agree. 'a' and 'A' match on upper case alone.
     */
    public static final boolean charEquals(char c, char other, boolean ignoreCase) {
        boolean result = true;
        if (c == other) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        char upper = Character.toUpperCase(c);
        char otherUpper = Character.toUpperCase(other);
        return upper != otherUpper && Character.toLowerCase(upper) != Character.toLowerCase(otherUpper)
                ? false : result;
    }

    /**
     * Picks seconds, milliseconds or microseconds by magnitude, rounds half away from zero by
     * adding or subtracting half a unit before dividing, and right-aligns in 6 characters.
     * 1,500,000 ns gives (1500000 + 500000) / 1000000 = 2, shown as "  2 ms". -1,500 ns gives
     * (-1500 - 500) / 1000 = -2, shown as " -2 µs". The thresholds 999500 and 999500000 switch
     * units where rounding would reach 1000.
     */
    public static final String formatDuration(long nanos) {
        return String.format("%6s",
                Arrays.copyOf(new Object[]{nanos <= -999500000 ? (nanos - 500000000) / 1000000000 + " s "
                : nanos <= -999500 ? (nanos - 500000) / 1000000 + " ms"
                : nanos <= 0L ? (nanos - 500) / 1000 + " \u00b5s"
                : nanos < 999500 ? (nanos + 500) / 1000 + " \u00b5s"
                : nanos < 999500000 ? (nanos + 500000) / 1000000 + " ms" : (nanos + 500000000) / 1000000000 + " s "}, 1));
    }

    /**
     * Throws IllegalArgumentException with no message when expression is false.
     */
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * errorMessage is turned into text with String.valueOf, so a null message becomes "null".
     */
    public static void checkArgument(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    /**
     * lenientFormat fills each %s with an argument and appends leftover arguments in brackets
     * instead of throwing on a mismatch.
     */
    public static void checkArgument(boolean expression, String template, Object arg) {
        if (!expression) {
            throw new IllegalArgumentException(Strings.lenientFormat(template, arg));
        }
    }

    public static void checkArgument(boolean expression, String template, Object arg, Object otherArg) {
        if (!expression) {
            throw new IllegalArgumentException(Strings.lenientFormat(template, arg, otherArg));
        }
    }

    /**
     * Same check as the one-argument checkArgument: false throws IllegalArgumentException with no
     * message.
     */
    public static void requireArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Accepts Java whitespace and Unicode space characters, so a no-break space, which
     * Character.isWhitespace rejects, still counts.
     */
    public static final boolean isWhitespace(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    /**
     * Returns reference unchanged so the check can be used inline. Null throws
     * NullPointerException with String.valueOf(errorMessage) as the message.
     */
    public static Object checkNotNull(Object reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    /**
     * Unlike checkElementIndex, index may equal size, because a position can sit just past the
     * last element. The message comes from badPositionIndex.
     */
    public static int checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(badPositionIndex(index, size, "index"));
        }
        return index;
    }

    /**
     * Throws IllegalStateException with no message when expression is false.
     */
    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /**
     * The int is boxed before formatting, so it appears in the message as a decimal number.
     */
    public static void checkState(boolean expression, String template, int arg) {
        if (!expression) {
            throw new IllegalStateException(Strings.lenientFormat(template, Integer.valueOf(arg)));
        }
    }

    public static void checkState(boolean expression, String template, Object arg) {
        if (!expression) {
            throw new IllegalStateException(Strings.lenientFormat(template, arg));
        }
    }

    /**
     * Guards an iterator's remove against being called twice without a next() in between.
     */
    public static void checkRemove(boolean canRemove) {
        if (!canRemove) {
            throw new IllegalStateException("no calls to next() since the last call to remove()");
        }
    }

    /**
     * Orders nulls before any non-null value. The same reference, both null included, gives 0
     * without calling compareTo; otherwise first.compareTo(second) decides.
     */
    public static final int compareValues(Comparable first, Comparable second) {
        if (first == second) {
            return 0;
        }
        if (first == null) {
            return -1;
        }
        if (second == null) {
            return 1;
        }
        return first.compareTo(second);
    }
}

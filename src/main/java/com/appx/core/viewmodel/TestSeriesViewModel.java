package com.appx.core.viewmodel;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.appx.core.model.TestPaperModel;
import com.appx.core.model.TestPdfModel;
import com.appx.core.model.TestSeriesModel;
import com.appx.core.model.TestSubjectiveModel;
import com.appx.core.model.TestTitleModel;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.folder.courses.TestSubjectiveFragment;
import app.listener.TestSeriesDataListener;
import app.listener.TestSubjectiveView;
import app.network.ApiCallback;
import app.network.ApiClient;
import app.util.AppUtils;

/**
 * A test series and its tests. The selections that the test screens read (series, test title,
 * subjective test, test mode), the subjective list and the user's attempts (TestPaperModel per
 * test id) are kept in the app preferences.
 */
public class TestSeriesViewModel extends AndroidViewModel {

    private final SharedPreferences prefs;
    private final Gson gson = new Gson();

    public TestSeriesViewModel(@NonNull Application application) {
        super(application);
        prefs = AppUtils.getAppPreferences(application);
    }

    /** Hands the selected test series to the screen; nothing when none is selected. */
    public void getSelectedTestSeries(TestSeriesDataListener listener) {
        TestSeriesModel series = gson.fromJson(prefs.getString("SELECTED_TEST_SERIES", null), TestSeriesModel.class);
        if (series != null) {
            listener.setTestSeries(series);
        }
    }

    /** Keeps the series that the test screens open. */
    public void setSelectedTestSeries(TestSeriesModel series) {
        prefs.edit().putString("SELECTED_TEST_SERIES", gson.toJson(series)).apply();
    }

    /** Loads the test series on offer and hands them to onLoaded (an empty list when the call fails). */
    public void fetchTestSeries(java.util.function.Consumer<List<TestSeriesModel>> onLoaded) {
        ApiClient.getInstance().getApi().getTestSeries().enqueue(ApiCallback.handing(onLoaded, new ArrayList<>()));
    }

    /** The subjective tests of the series as fetched last; empty before. */
    public List<TestSubjectiveModel> getTestSubjective() {
        List<TestSubjectiveModel> list = gson.fromJson(prefs.getString("TEST_SUBJECTIVE_LIST", null),
                new TypeToken<List<TestSubjectiveModel>>() {
                }.getType());
        return list != null ? list : new ArrayList<>();
    }

    /**
     * Loads the tests of the series (testId -1: all) and shows them. With showLoader the screen's
     * loader runs meanwhile.
     */
    public void fetchTestTitle(TestSubjectiveFragment screen, TestSeriesModel series, boolean showLoader, int testId) {
        if (showLoader) {
            screen.showLoader();
        }
        showTestTitles(screen, ApiClient.getInstance().getApi().getTestTitles(series.getId(), testId));
    }

    /** Loads and shows the tests of one subject of the series, the loader running meanwhile. */
    public void fetchSubjectTestTitle(TestSubjectiveFragment screen, TestSeriesModel series, String subjectName) {
        screen.showLoader();
        showTestTitles(screen, ApiClient.getInstance().getApi().getSubjectTestTitles(series.getId(), subjectName));
    }

    private void showTestTitles(TestSubjectiveFragment screen, retrofit2.Call<JsonObject> call) {
        call.enqueue(new ApiCallback<JsonObject>() {
            @Override
            public void onResult(JsonObject body) {
                screen.hideLoader();
                List<TestTitleModel> titles = list(body.get("titles"), new TypeToken<List<TestTitleModel>>() {
                }.getType());
                List<TestPdfModel> pdfs = list(body.get("pdfs"), new TypeToken<List<TestPdfModel>>() {
                }.getType());
                List<TestSubjectiveModel> subjective = list(body.get("subjective"),
                        new TypeToken<List<TestSubjectiveModel>>() {
                        }.getType());
                prefs.edit().putString("TEST_SUBJECTIVE_LIST", gson.toJson(subjective)).apply();
                screen.recyclerAdapter.titles = titles;
                screen.showTestData(titles, pdfs, subjective);
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                screen.hideLoader();
                screen.showEmptyState();
            }
        });
    }

    private <T> List<T> list(JsonElement json, Type type) {
        List<T> list = json == null ? null : gson.fromJson(json, type);
        return list != null ? list : new ArrayList<>();
    }

    private Map<String, TestPaperModel> attempts() {
        Map<String, TestPaperModel> map = gson.fromJson(prefs.getString("TEST_ATTEMPTS", null),
                new TypeToken<Map<String, TestPaperModel>>() {
                }.getType());
        return map != null ? map : new HashMap<>();
    }

    public boolean isTestAttemptPresent(TestTitleModel title) {
        return attempts().containsKey(title.getId());
    }

    /** The user's attempt at the test, or null. */
    public TestPaperModel getTestAttemptPresent(TestTitleModel title) {
        return attempts().get(title.getId());
    }

    /** 1 new attempt, 2 attempt to continue, 3 attempt completed. */
    public void setTestMode(int mode) {
        prefs.edit().putInt("TEST_MODE", mode).apply();
    }

    public int getTestMode() {
        return prefs.getInt("TEST_MODE", 1);
    }

    public void setSelectedTestTitle(TestTitleModel title) {
        prefs.edit().putString("SELECTED_TEST_TITLE", gson.toJson(title)).apply();
    }

    public void setSelectedTestSubjective(TestSubjectiveModel test) {
        prefs.edit().putString("SELECTED_TEST_SUBJECTIVE", gson.toJson(test)).apply();
    }

    /** Drops the user's attempt here and at the backend, then starts the test afresh. */
    public void reattemptTest(TestTitleModel title, TestSubjectiveView screen) {
        ApiClient.getInstance().getApi().reattemptTest(title.getId()).enqueue(new ApiCallback<JsonObject>() {
            @Override
            public void onResult(JsonObject body) {
                Map<String, TestPaperModel> attempts = attempts();
                attempts.remove(title.getId());
                prefs.edit().putString("TEST_ATTEMPTS", gson.toJson(attempts)).apply();
                screen.hideLoader();
                screen.updateTestMode(1);
                screen.launchTest(title);
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                screen.hideLoader();
            }
        });
    }

    /**
     * Loads how often the user attempted the test ("TEST_ATTEMPTS_COUNT"), then shows the test's
     * instructions.
     */
    public void getTestAttemptsCount(TestSubjectiveView screen, TestTitleModel title, boolean isFromGroup) {
        screen.showLoader();
        ApiClient.getInstance().getApi().getTestAttemptsCount(title.getId(), isFromGroup ? 1 : 0)
                .enqueue(new ApiCallback<JsonObject>() {
                    @Override
                    public void onResult(JsonObject body) {
                        prefs.edit().putInt("TEST_ATTEMPTS_COUNT", body.get("count").getAsInt()).apply();
                        screen.hideLoader();
                        screen.showInstructionsDialog(title);
                    }

                    @Override
                    public void onError(String message) {
                        super.onError(message);
                        screen.hideLoader();
                    }
                });
    }
}

package com.appx.core.viewmodel;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.appx.core.model.CourseModel;
import com.appx.core.model.MyCourseStudyModel;
import com.appx.core.model.TopicModel;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import app.folder.courses.RefreshableListFragment;
import app.folder.courses.TopicsFragment;
import app.folder.courses.RefreshableListFragment.CoursesListener;
import retrofit2.Call;
import com.google.gson.JsonObject;

import app.listener.PaymentEventListener;
import app.listener.CoursePaymentListener;
import app.listeners.CourseDetailView;
import app.network.ApiCallback;
import app.network.ApiClient;
import app.util.AppUtils;

/**
 * Courses: the one selected for the detail screens ("SELECTED_COURSE") and the user's bought
 * courses ("MY_COURSES"), both kept in the app preferences.
 */
public class CourseViewModel extends AndroidViewModel {

    private final SharedPreferences prefs;

    public CourseViewModel(@NonNull Application application) {
        super(application);
        prefs = AppUtils.getAppPreferences(application);
    }

    public void setSelectedCourse(CourseModel course) {
        prefs.edit().putString("SELECTED_COURSE", new Gson().toJson(course)).apply();
    }

    /** The course last selected (null when none has been). */
    public CourseModel getSelectedCourse() {
        return new Gson().fromJson(prefs.getString("SELECTED_COURSE", null), CourseModel.class);
    }

    /** Hands the course last selected to the detail screen; with none selected there is nothing to show. */
    public void getSelectedCourse(CourseDetailView screen) {
        CourseModel course = getSelectedCourse();
        if (course != null) {
            screen.showCourseDetails(course);
        }
    }

    /**
     * The course price plus the study material's discount price when studyMaterialSelected is 1
     * and the book's price when bookSelected is 1. All prices must be numbers.
     */
    public double getTotalPriceInDouble(CourseModel course, int studyMaterialSelected, int bookSelected) {
        double total = Double.parseDouble(course.getPrice());
        if (studyMaterialSelected == 1) {
            total += Double.parseDouble(course.getStudyMaterial().getDiscountPrice());
        }
        if (bookSelected == 1) {
            total += Double.parseDouble(course.getBookModel().getPrice());
        }
        return total;
    }

    /** Asks for access to a course that is joined on approval; onRequested runs once it is asked. */
    public void requestCourseAccess(String courseId, Runnable onRequested) {
        ApiClient.getInstance().getApi().requestCourseAccess(courseId).enqueue(new ApiCallback<JsonObject>() {
            @Override
            public void onResult(JsonObject body) {
                onRequested.run();
            }
        });
    }

    /** Whether the user has bought any course. */
    public boolean isMyCoursePresent() {
        JsonArray courses = new Gson().fromJson(prefs.getString("MY_COURSES", null), JsonArray.class);
        return courses != null && courses.size() > 0;
    }

    /** Enrols the user in a free course; the screen then reports the purchase or the error. */
    public <L extends PaymentEventListener & CoursePaymentListener> void buyCourseForFree(L screen, String courseId) {
        screen.showProgress();
        ApiClient.getInstance().getApi().buyCourseForFree(courseId).enqueue(new ApiCallback<JsonObject>() {
            @Override
            public void onResult(JsonObject body) {
                screen.dismissProgress();
                screen.onTransactionSuccess();
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                screen.dismissProgress();
                screen.onCourseLoadError(message);
            }
        });
    }

    private void load(Call<List<CourseModel>> call, CoursesListener listener, String cacheKey) {
        call.enqueue(new ApiCallback<List<CourseModel>>() {
            @Override
            public void onResult(List<CourseModel> courses) {
                if (cacheKey != null) {
                    prefs.edit().putString(cacheKey, new Gson().toJson(courses)).apply();
                }
                listener.onCoursesLoaded(courses);
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                listener.onCoursesLoaded(null);
            }
        });
    }

    public void fetchAllCourses(RefreshableListFragment screen) {
        load(ApiClient.getInstance().getApi().getCourses(null, null), screen.listener, null);
    }

    public void fetchAllCoursesByParam(RefreshableListFragment screen, String param) {
        load(ApiClient.getInstance().getApi().getCourses(param, null), screen.listener, null);
    }

    public void fetchAllCoursesByTeacherId(RefreshableListFragment screen, String teacherId) {
        load(ApiClient.getInstance().getApi().getCourses(null, teacherId), screen.listener, null);
    }

    /** A list that a screen shows itself (exams, test series, FAQs, offline centres), handed to onLoaded; empty when it can't be had. */
    public <T> void fetchList(Call<List<T>> call, java.util.function.Consumer<List<T>> onLoaded) {
        call.enqueue(ApiCallback.handing(onLoaded, new ArrayList<>()));
    }

    /** All courses, for a screen that lists them itself. */
    public void fetchCourses(CoursesListener listener) {
        load(ApiClient.getInstance().getApi().getCourses(null, null), listener, null);
    }

    public void fetchFreeCourseList(CoursesListener listener) {
        load(ApiClient.getInstance().getApi().getFreeCourses(), listener, null);
    }

    /** The user's bought courses; kept for isMyCoursePresent. */
    public void fetchMyCourses(CoursesListener listener) {
        load(ApiClient.getInstance().getApi().getMyCourses(), listener, "MY_COURSES");
    }

    public void fetchTrendingCourses(CoursesListener listener) {
        load(ApiClient.getInstance().getApi().getTrendingCourses(), listener, null);
    }

    public void fetchComboCourses(CoursesListener listener) {
        load(ApiClient.getInstance().getApi().getComboCourses(), listener, null);
    }

    public void fetchGoogleDriveCourses(CoursesListener listener, String examCategory) {
        load(ApiClient.getInstance().getApi().getGoogleDriveCourses(examCategory), listener, null);
    }

    /** The subjects of a course, shown by the screen (none on an error). */
    public void getAllSubjects(String courseId, TopicsFragment screen) {
        ApiClient.getInstance().getApi().getAllSubjects(courseId).enqueue(ApiCallback.handing(screen::showSubjects, null));
    }

    /** The topics of one subject of a course, shown by the screen (none on an error). */
    public void getAllTopics(String courseId, String subjectId, TopicsFragment screen) {
        ApiClient.getInstance().getApi().getAllTopics(courseId, subjectId).enqueue(ApiCallback.handing(screen::showTopics, null));
    }

    public void getAllConcepts(String courseId, String subjectId, String topicId, TopicsFragment screen) {
        ApiClient.getInstance().getApi().getAllConcepts(courseId, subjectId, topicId)
                .enqueue(ApiCallback.handing(screen::showConcepts, null));
    }

    /** The recorded classes of one topic of a free course, shown by the screen (none on an error). */
    public void getFreeCourseRecords(com.appx.core.activity.FreeCourseRecordActivity screen, String examId,
            String subjectId, String topicId) {
        ApiClient.getInstance().getApi().getFreeCourseRecords(examId, subjectId, topicId)
                .enqueue(ApiCallback.handing(screen::showRecords, null));
    }

    /** The subjects of a free exam, handed to screen.showSubjects (null when they can't be had). */
    public void getFreeCourseSubjects(com.appx.core.activity.FreeCourseActivity screen, String examId) {
        ApiClient.getInstance().getApi().getFreeCourseSubjects(examId)
                .enqueue(ApiCallback.handing(screen::showSubjects, null));
    }

    /** The search's sections with their courses, handed to listener (an empty list when they can't be had). */
    public void fetchSearchSections(java.util.function.Consumer<List<com.appx.core.model.SectionModel>> listener) {
        ApiClient.getInstance().getApi().getSearchSections()
                .enqueue(ApiCallback.handing(listener, new ArrayList<>()));
    }

    /** The course categories, handed to listener (onNoDataAvailable when there are none). */
    public void fetchCourseCategories(app.listener.CourseCategoryListener listener) {
        ApiClient.getInstance().getApi().getCourseCategories()
                .enqueue(new ApiCallback<List<com.appx.core.model.CourseCategoryItem>>() {
                    @Override
                    public void onResult(List<com.appx.core.model.CourseCategoryItem> categories) {
                        if (categories.isEmpty()) {
                            listener.onNoDataAvailable();
                        } else {
                            listener.onCourseCategoriesLoaded(categories);
                        }
                    }

                    @Override
                    public void onError(String message) {
                        super.onError(message);
                        listener.onNoDataAvailable();
                    }
                });
    }

    public void getConceptVideos(com.appx.core.activity.PaidCourseRecordActivity screen, String courseId, String subjectId,
            String topicId, String conceptId) {
        ApiClient.getInstance().getApi().getConceptVideos(courseId, subjectId, topicId, conceptId)
                .enqueue(ApiCallback.handing(screen::showVideos, null));
    }

    /** A course's quizzes, PDFs or tests (type "quiz", "pdf", "test"); an empty list when the call fails. */
    public void getCourseFeatures(String courseId, String type,
            java.util.function.Consumer<List<com.appx.core.model.AllRecordModel>> listener) {
        ApiClient.getInstance().getApi().getCourseFeatures(courseId, type)
                .enqueue(ApiCallback.handing(listener, new java.util.ArrayList<>()));
    }

    /** The subscription courses; kept for getSubcriptionCategoryCourses. */
    public void fetchSubscriptionCourses(CoursesListener listener) {
        ApiClient.getInstance().getApi().getSubscriptionCourses().enqueue(new ApiCallback<JsonArray>() {
            @Override
            public void onResult(JsonArray courses) {
                prefs.edit().putString("SUBSCRIPTION_COURSES", courses.toString()).apply();
                listener.onCoursesLoaded(new Gson().fromJson(courses, new TypeToken<List<CourseModel>>() {
                }.getType()));
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                listener.onCoursesLoaded(null);
            }
        });
    }

    /** The subscription courses last fetched whose "category" is the given one. */
    public List<CourseModel> getSubcriptionCategoryCourses(String category) {
        JsonArray courses = new Gson().fromJson(prefs.getString("SUBSCRIPTION_COURSES", null), JsonArray.class);
        List<CourseModel> matching = new ArrayList<>();
        if (courses != null) {
            for (JsonElement course : courses) {
                JsonElement courseCategory = course.getAsJsonObject().get("category");
                if (courseCategory != null && courseCategory.getAsString().equals(category)) {
                    matching.add(new Gson().fromJson(course, CourseModel.class));
                }
            }
        }
        return matching;
    }
}

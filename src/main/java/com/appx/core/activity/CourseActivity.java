/*
 * Builds the course screen in code as one column inside a NestedScrollView. The column holds a
 * category row, an exam-filter row, a search box, the main course list, and lists for installment
 * courses, offline centres, a centre's courses, all offline courses and the bought offline
 * courses. onCreate starts several loads. Categories arrive through the category listener. All
 * courses fill allCourses, which feeds the search, filter and installment lists. The bought-course
 * ids are gathered before the offline lists load, so those lists can mark purchases. Adapters call
 * back through the listener interfaces, and purchases end in launchPayment, which keeps the
 * payment binding that onDiscountFetched writes to.
 */
package com.appx.core.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.OfflineCenterCourseAdapter;
import app.courses.ui.CategorizedCourseAdapter;
import app.courses.ui.CourseActionHandler;
import app.courses.ui.CourseAdapter;
import app.courses.ui.CourseDetailSearchAdapter;
import app.courses.ui.CourseFilterAdapter;
import app.courses.ui.CourseListAdapter;
import app.courses.ui.CoursePricingAdapter;
import app.courses.ui.OfflineCenterAdapter;
import app.courses.ui.CenterCourseAdapter;
import app.courses.ui.OfflineCourseAdapter;
import app.listener.CourseCategoryListener;
import app.network.ApiClient;
import app.ui.binding.PaymentDialogBinding;
import app.ui.click.ItemActionClickListener;
import app.ui.click.PaymentActivity;

import com.appx.core.model.CourseCategoryItem;
import com.appx.core.model.CourseModel;
import com.appx.core.model.CoursePricingPlansModel;
import com.appx.core.model.DiscountModel;
import com.appx.core.model.OfflineCenterCourseModel;
import com.appx.core.model.PaymentDetailsModel;
import com.appx.core.model.PurchaseType;
import com.appx.core.viewmodel.PaymentViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Course list screen with a search: opens a tapped course or result and runs the course checkout sheet. Above it the
 * course categories (a tap opens the category's courses) and the exam filters (a tap lists that exam's courses, to open
 * or buy under a pricing plan); below it the courses paid by installments, the offline centres (a tap lists the centre's
 * courses), all offline courses and the bought ones.
 */
public class CourseActivity extends PaymentActivity implements CourseAdapter.Listener, CourseAdapter.Navigator,
        PaymentViewModel.DiscountListener, CourseCategoryListener, CourseFilterAdapter.Listener, CourseListAdapter.Host,
        CoursePricingAdapter.Listener, CourseActionHandler.Listener, OfflineCenterCourseAdapter.Host,
        OfflineCenterCourseAdapter.CourseHelper, CenterCourseAdapter.Host, CenterCourseAdapter.Listener {
    /**
     * A reference to this same activity.
     */
    public CourseActivity hostActivity;
    public PaymentDialogBinding paymentBinding;
    public Dialog upSellDialog;
    /**
     * The same map is handed to every add-on sheet this screen opens.
     */
    public Map<String, String> upSellItems = new HashMap<>();
    /**
     * Shows all-course cards, search results or one exam's courses, whichever last set its
     * adapter.
     */
    public RecyclerView courseList;
    public RecyclerView categoryList;
    public RecyclerView filterList;
    public RecyclerView installmentList;
    public RecyclerView centerList;
    public RecyclerView centerCourseList;
    public RecyclerView offlineCourseList;
    public RecyclerView boughtOfflineList;
    public BottomSheetDialog pricingDialog;
    /**
     * Set by setSelectedOfflineCourse and onCourseOpened; showPurchase reads its name and price,
     * so it must be set before a purchase.
     */
    public OfflineCenterCourseModel selectedOfflineCourse;
    /**
     * Empty until the course fetch answers, so until then search, filters and id lookups find
     * nothing.
     */
    private List<CourseModel> allCourses = new ArrayList<>();
    /**
     * Filled once from the bought courses; the offline adapters receive this same list.
     */
    private final List<String> purchasedIds = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostActivity = this;
        upSellDialog = new Dialog(this);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        // The order of the addList calls sets the order of the lists from top to bottom on screen.
        categoryList = addList(content, LinearLayoutManager.HORIZONTAL);
        filterList = addList(content, LinearLayoutManager.HORIZONTAL);
        EditText search = new EditText(this);
        search.setHint("Search courses");
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                // Every edit re-filters the list using the full current text.
                showCourses(text.toString());
            }
        });
        content.addView(search);
        courseList = addList(content, LinearLayoutManager.VERTICAL);
        installmentList = addList(content, LinearLayoutManager.VERTICAL);
        centerList = addList(content, LinearLayoutManager.HORIZONTAL);
        centerCourseList = addList(content, LinearLayoutManager.VERTICAL);
        offlineCourseList = addList(content, LinearLayoutManager.VERTICAL);
        boughtOfflineList = addList(content, LinearLayoutManager.VERTICAL);
        NestedScrollView scroll = new NestedScrollView(this);
        scroll.addView(content);
        setContentView(scroll);
        // Results come back through onCourseCategoriesLoaded or onNoDataAvailable.
        courseViewModel.fetchCourseCategories(this);
        courseViewModel.fetchCourses(courses -> {
            // A null result leaves the lists as they were. On success the current search text is
            // applied again, so a query typed before loading finished still filters.
            if (courses != null) {
                allCourses = courses;
                showCourses(search.getText().toString());
                showFiltersAndInstallments();
            }
        });
        // The offline loads start inside this callback so purchasedIds is filled before their
        // adapters use it. A null result still starts them, just with no ids.
        courseViewModel.fetchMyCourses(bought -> {
            if (bought != null) {
                for (CourseModel course : bought) {
                    purchasedIds.add(course.getId());
                }
            }
            courseViewModel.fetchList(ApiClient.getInstance().getApi().getOfflineCenters(),
                    centers -> centerList.setAdapter(new OfflineCenterAdapter(centers, this::showCenterCourses)));
            // No centre id is passed here; a centre's own courses are requested with its id in
            // showCenterCourses.
            courseViewModel.fetchList(ApiClient.getInstance().getApi().getOfflineCourses(null), this::showOfflineCourses);
        });
    }

    /**
     * Nested scrolling is turned off so each list scrolls with the outer NestedScrollView instead
     * of on its own; each list is appended to the bottom of the column.
     */
    private RecyclerView addList(LinearLayout content, int orientation) {
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this, orientation, false));
        list.setNestedScrollingEnabled(false);
        content.addView(list);
        return list;
    }

    @Override
    public void onCourseCategoriesLoaded(List<CourseCategoryItem> list) {
        categoryList.setAdapter(new CategorizedCourseAdapter(this, list));
    }

    @Override
    public void onNoDataAvailable() {
        // With no categories, the category row is emptied.
        categoryList.setAdapter(null);
    }

    /** The courses' exams as filters; the courses with installments to pay (CourseActionHandler). */
    private void showFiltersAndInstallments() {
        // Collects each exam name once, in first-seen order, skipping null and empty names. For
        // example, courses with exams A, B, A give the filters [A, B].
        List<String> exams = new ArrayList<>();
        List<CourseModel> withInstallments = new ArrayList<>();
        for (CourseModel course : allCourses) {
            if (course.getExamName() != null && !course.getExamName().isEmpty() && !exams.contains(course.getExamName())) {
                exams.add(course.getExamName());
            }
            // A course counts as payable by installments when it has at least one installment
            // model.
            if (course.getInstallationModels() != null && !course.getInstallationModels().isEmpty()) {
                withInstallments.add(course);
            }
        }
        filterList.setAdapter(new CourseFilterAdapter(exams, this));
        installmentList.setAdapter(new CourseActionHandler(this, withInstallments, this, this));
    }

    /** The courses of the picked exam, each opened or bought from its row (CourseListAdapter). */
    @Override
    public void onFilterSelected(String filter) {
        List<CourseModel> found = new ArrayList<>();
        for (CourseModel course : allCourses) {
            // An exact, case-sensitive match; a course with a null exam name never matches.
            if (filter.equals(course.getExamName())) {
                found.add(course);
            }
        }
        courseList.setAdapter(new CourseListAdapter(this, found));
    }

    /**
     * A linear search returning the first course with the id, or null when there is none. Every
     * course id must be non-null.
     */
    private CourseModel courseById(String id) {
        for (CourseModel course : allCourses) {
            if (course.getId().equals(id)) {
                return course;
            }
        }
        return null;
    }

    @Override
    public void openCourseDetail(String id, String testSeriesId, String isPaid) {
        // A null lookup result goes through as the view model's selected course.
        openCourseDetail(courseById(id), id, testSeriesId, isPaid);
    }

    @Override
    public void openPaidCourse(String id, String testSeriesId, String isPaid) {
        openPaidCourse(courseById(id), id, testSeriesId, isPaid);
    }

    /** Buys the course under the chosen pricing plan ("-1" for none). */
    @Override
    public void purchaseCourse(CourseModel course, String planId) {
        // As in the plan sheet flow: the id is always saved, and the plan JSON only when a plan
        // has that id; otherwise the earlier JSON stays.
        prefs.edit().putString("COURSE_SELECTED_PRICE_PLAN_ID", planId).apply();
        if (course.getPricingPlans() != null) {
            for (CoursePricingPlansModel plan : course.getPricingPlans()) {
                if (plan.getId().equals(planId)) {
                    prefs.edit().putString("COURSE_SELECTED_PRICE_PLAN_MODEL", new Gson().toJson(plan)).apply();
                }
            }
        }
        buyCourse(course);
    }

    /** The course's pricing plans on a sheet; a tapped plan buys the course under it. */
    @Override
    public void showPricingPlans(CourseModel course) {
        // A new sheet is made on each call and replaces the field, so onPlanSelected dismisses the
        // latest one.
        pricingDialog = new BottomSheetDialog(this);
        RecyclerView plans = new RecyclerView(this);
        plans.setLayoutManager(new LinearLayoutManager(this));
        plans.setAdapter(new CoursePricingAdapter(course, this));
        pricingDialog.setContentView(plans);
        pricingDialog.show();
    }

    @Override
    public void onPlanSelected(CourseModel course, CoursePricingPlansModel plan) {
        // The sheet is closed before purchaseCourse, which may open the add-on sheet or the
        // checkout sheet.
        pricingDialog.dismiss();
        purchaseCourse(course, plan.getId());
    }

    /** The chosen course's installment payment: the installments screen with its payment sheet open. */
    @Override
    public void onInstallmentSelected(CourseModel course) {
        // Saves the course under the preferences key that CourseInstallmentActivity reads.
        prefs.edit().putString("COURSE_INSTALLMENT_MODEL", new Gson().toJson(course)).apply();
        startActivity(new Intent(this, CourseInstallmentActivity.class).putExtra("pay", true));
    }

    /** All offline courses (open, buy or book: OfflineCenterCourseAdapter), and the bought ones, which open. */
    private void showOfflineCourses(List<OfflineCenterCourseModel> courses) {
        // The adapter gets purchasedIds and this activity as both its host and its course helper.
        offlineCourseList.setAdapter(new OfflineCenterCourseAdapter(this, courses, purchasedIds, this));
        List<OfflineCenterCourseModel> bought = new ArrayList<>();
        // Keeps the offline courses whose id appears among the bought ids; for example, bought ids
        // ["4", "9"] keep only courses 4 and 9.
        for (OfflineCenterCourseModel course : courses) {
            if (purchasedIds.contains(course.getId())) {
                bought.add(course);
            }
        }
        boughtOfflineList.setAdapter(new OfflineCourseAdapter(bought,
                id -> openCourse(Integer.parseInt(id), null, null, this, 0)));
    }

    /** The courses of a tapped offline centre (CenterCourseAdapter). */
    private void showCenterCourses(String centerId) {
        // Each centre tap replaces the list with that centre's courses once they load.
        courseViewModel.fetchList(ApiClient.getInstance().getApi().getOfflineCourses(centerId),
                courses -> centerCourseList.setAdapter(new CenterCourseAdapter(this, courses, purchasedIds, this)));
    }

    @Override
    public void setSelectedOfflineCourse(OfflineCenterCourseModel course) {
        selectedOfflineCourse = course;
    }

    @Override
    public void onCourseOpened(OfflineCenterCourseModel course) {
        selectedOfflineCourse = course;
    }

    /** An offline course opens as a bought course (its subjects). */
    @Override
    public void openCourse(int courseId, String courseName, OfflineCenterCourseModel course, OfflineCenterCourseAdapter.Host host, int flag) {
        // Only the id and a purchased flag of "1" go to the next screen. The name, model, host and
        // flag arguments are not used, and no "testid" extra is sent.
        Intent intent = new Intent(this, MyCourseActivity.class);
        intent.putExtra("courseid", String.valueOf(courseId));
        intent.putExtra("isPurchased", "1");
        startActivity(intent);
    }

    @Override
    public void openOfflineCenterCourse(int courseId, String courseName, OfflineCenterCourseModel course, CenterCourseAdapter.Host host,
            int flag) {
        // Passes this activity as the host and opens the course as a bought course.
        openCourse(courseId, courseName, course, this, flag);
    }

    /** The checkout sheet of the selected offline course. */
    @Override
    public void showPurchase(String courseId, String testSeriesId) {
        // selectedOfflineCourse must be non-null here. The test series id is not used, and the
        // details carry neither a kicker nor a thumbnail.
        launchPayment(Integer.parseInt(courseId), PurchaseType.Course.getKey(), selectedOfflineCourse.getCourseName(),
                selectedOfflineCourse.getPrice(), this, 0, 0, new PaymentDetailsModel(null, null));
    }

    @Override
    public void buyOfflineCourse(String courseId, String testSeriesId) {
        showPurchase(courseId, testSeriesId);
    }

    /** The checkout sheet of the free offline course's book. */
    @Override
    public void showBookPurchase(OfflineCenterCourseModel course) {
        // Pays for the course's book: its discount price, with the isBook argument set to 1. The
        // course must have a book.
        launchPayment(Integer.parseInt(course.getId()), PurchaseType.Course.getKey(), course.getBook().getTitle(),
                course.getBook().getDiscountPrice(), this, 0, 1, new PaymentDetailsModel(null, null));
    }

    @Override
    public void openBook(OfflineCenterCourseModel course) {
        showBookPurchase(course);
    }

    /** All courses as cards, or for a search the courses whose name holds it as results (CourseDetailSearchAdapter). */
    private void showCourses(String query) {
        // A blank or whitespace-only query brings back the full card list.
        if (query.trim().isEmpty()) {
            courseList.setAdapter(new CourseAdapter(this, allCourses, this, this, false));
            return;
        }
        List<CourseModel> found = new ArrayList<>();
        for (CourseModel course : allCourses) {
            // Case-insensitive matching under Locale.ROOT, so results don't depend on the device
            // language. For example, "math" matches "Advanced MATHS"; courses with a null name are
            // skipped.
            if (course.getCourseName() != null
                    && course.getCourseName().toLowerCase(Locale.ROOT).contains(query.trim().toLowerCase(Locale.ROOT))) {
                found.add(course);
            }
        }
        courseList.setAdapter(new CourseDetailSearchAdapter(this, found));
    }

    @Override
    public void onCourseSelected(CourseModel course) {
        openCourseDetails(course);
    }

    @Override
    public void openCourseDetails(CourseModel course) {
        openCourseDetail(course, course.getId(), course.getTest_series_id(), course.getIsPaid());
    }

    /** A folder course opens on its own page (as the pop-up's folder course does). */
    @Override
    public void openCourseFolder(CourseModel course) {
        Intent intent = new Intent(this, FolderNewCourseDetailActivity.class);
        intent.putExtra("id", course.getId());
        startActivity(intent);
    }

    /** "Enrol for free": the free course is bought for nothing. */
    @Override
    public void onPurchaseCompleted(String courseId) {
        onFreeCourseSelected(courseId);
    }

    /** "Buy" on a course: its add-on sheet (continue: ItemActionClickListener 0), or with none the checkout sheet. */
    @Override
    public void buyCourse(CourseModel course) {
        // With at least one add-on, checkout waits for the add-on sheet's continue button; the
        // return skips the direct checkout.
        if (course.getUpSellModelList() != null && !course.getUpSellModelList().isEmpty()) {
            UpSellSheet.show(upSellDialog, upSellItems, course, new ItemActionClickListener(this, course, 0));
            return;
        }
        // The course id must be numeric text; the kicker and thumbnail go into the sheet's
        // details.
        launchPayment(Integer.parseInt(course.getId()), PurchaseType.Course.getKey(), course.getCourseName(), course.getPrice(), this, 0, 0,
                new PaymentDetailsModel(course.getPriceKicker(), course.getCourseThumbnail()));
    }

    /** The coupon asked for on the checkout sheet (CouponApplyClickListener 0) is shown applied there. */
    @Override
    public void onDiscountFetched(DiscountModel discountModel) {
        applyCouponToView(paymentBinding, discountModel);
    }

    /** Opens the course page: the slider course screen with the course id and its test series. */
    public void openCourseDetail(CourseModel course, String id, String testSeriesId, String isPaid) {
        // The course is stored as selected in the view model before the screen starts.
        courseViewModel.setSelectedCourse(course);
        Intent intent = new Intent(this, SliderCourseActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("testid", testSeriesId);
        intent.putExtra("isPurchased", isPaid);
        intent.putExtra("fromCourse", true);
        startActivity(intent);
    }

    /** Builds the screen again, so the courses it shows are loaded afresh (after an installment plan is chosen). */
    public void refreshCourses() {
        // recreate runs onCreate again, which reloads every list from the start.
        recreate();
    }

    /** A bought course opens in MyCourseActivity with the ids and the purchased flag. */
    public void openPaidCourse(CourseModel course, String id, String testSeriesId, String isPaid) {
        courseViewModel.setSelectedCourse(course);
        Intent intent = new Intent(this, MyCourseActivity.class);
        intent.putExtra("courseid", id);
        intent.putExtra("testid", testSeriesId);
        intent.putExtra("isPurchased", isPaid);
        startActivity(intent);
    }

    public void launchPayment(int id, int type, String name, String amount, Activity activity, int isMaterial, int isBook,
            PaymentDetailsModel details) {
        // A new binding is kept for each checkout so a later coupon result reaches the sheet now
        // on screen; this sheet gets 0 as its last argument.
        paymentBinding = PaymentDialogBinding.inflate(activity.getLayoutInflater());
        PaymentSheet.show(this, paymentBinding, id, type, name, amount, isMaterial, isBook, details, 0);
    }
}

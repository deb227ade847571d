/*
 * Describes a course for sale, including prices, counts, dates, attached books and its plan,
 * upsell and installment lists, and it is Serializable for passing between screens. The only
 * declared constructor copies four values from a PurchasedCourseModel, so a course built that way
 * holds null for every other field. FragmentLiveClassYoutubeUnpaid builds its course from JSON
 * with Gson instead.
 */
package com.appx.core.model;

import java.io.Serializable;
import java.util.List;

public class CourseModel implements Serializable {
    private String id;
    private String courseName;
    private String courseThumbnail;
    private String courseDescription;
    private String courseDemoVideo;
    /**
     * Filled from PurchasedCourseModel's getTestid in the constructor.
     */
    private String test_series_id;
    private String isPaid;
    /**
     * Prices and counts are strings, so arithmetic needs parsing and a null check first.
     */
    private String price;
    private String mrp;
    private String priceKicker;
    private String examName;
    private String installmentAmount;
    private String isDoubtsAttached;
    private String isAadharMandatory;
    private String folderWiseCourse;
    private String accessRequested;
    private String videoCount;
    private String pdfCount;
    private String testCount;
    private String startDate;
    private String endDate;
    private String studyMaterialID;
    private String studyMaterialCompulsory;
    /**
     * Study material and book are both BookModel values, kept in separate fields beside their own
     * id strings.
     */
    private BookModel studyMaterial;
    private String bookId;
    private BookModel bookModel;
    /**
     * The three lists may be null, and a caller must check them before iterating.
     */
    private List<CoursePricingPlansModel> pricingPlans;
    private List<CourseUpSellModel> upSellModelList;
    private List<CourseInstallationModel> installationModels;

    public String getId() {
        return id;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseThumbnail() {
        return courseThumbnail;
    }

    public String getCourseDescription() {
        return courseDescription;
    }

    public String getCourseDemoVideo() {
        return courseDemoVideo;
    }

    public String getTest_series_id() {
        return test_series_id;
    }

    public String getIsPaid() {
        return isPaid;
    }

    public String getPrice() {
        return price;
    }

    public String getMrp() {
        return mrp;
    }

    public String getPriceKicker() {
        return priceKicker;
    }

    public String getExamName() {
        return examName;
    }

    public String getInstallmentAmount() {
        return installmentAmount;
    }

    public String getIsDoubtsAttached() {
        return isDoubtsAttached;
    }

    public String getIsAadharMandatory() {
        return isAadharMandatory;
    }

    public String getFolderWiseCourse() {
        return folderWiseCourse;
    }

    public String getAccessRequested() {
        return accessRequested;
    }

    public String getVideoCount() {
        return videoCount;
    }

    public String getPdfCount() {
        return pdfCount;
    }

    public String getTestCount() {
        return testCount;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getStudyMaterialID() {
        return studyMaterialID;
    }

    public String getStudyMaterialCompulsory() {
        return studyMaterialCompulsory;
    }

    public BookModel getStudyMaterial() {
        return studyMaterial;
    }

    public String getBookId() {
        return bookId;
    }

    public BookModel getBookModel() {
        return bookModel;
    }

    public List<CoursePricingPlansModel> getPricingPlans() {
        return pricingPlans;
    }

    public List<CourseUpSellModel> getUpSellModelList() {
        return upSellModelList;
    }

    public List<CourseInstallationModel> getInstallationModels() {
        return installationModels;
    }

    /** A purchased course as a course, with the ids and the name and picture the course screens use. */
    public CourseModel(PurchasedCourseModel purchased) {
        // purchased must not be null, or this first getter call throws NullPointerException.
        this.id = purchased.getId();
        this.courseName = purchased.getCourseName();
        this.courseThumbnail = purchased.getCourseThumbnail();
        // Maps getTestid onto test_series_id; any other purchased value is not copied.
        this.test_series_id = purchased.getTestid();
    }

    @Override
    public String toString() {
        // Prints unset fields as null; for example, a course built from a purchased one prints
        // "price=null, isPaid=null".
        return "CourseModel{id=" + id + ", courseName=" + courseName + ", price=" + price + ", isPaid=" + isPaid + "}";
    }
}

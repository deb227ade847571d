/*
 * Read-only purchased course record: id, name, thumbnail, test id, extended validity and its
 * price, all strings, plus a list of CourseInstallationModel.
 */
package com.appx.core.model;

import java.util.List;

public class PurchasedCourseModel {
    private String id;
    private String courseName;
    private String courseThumbnail;
    private String testid;
    private String extendedValidity;
    /**
     * Kept as a string; nothing here converts it to a number.
     */
    private String extendedValidityPrice;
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

    public String getTestid() {
        return testid;
    }

    public String getExtendedValidity() {
        return extendedValidity;
    }

    public String getExtendedValidityPrice() {
        return extendedValidityPrice;
    }
}

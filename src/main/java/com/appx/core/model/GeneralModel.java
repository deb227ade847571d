/*
 * Read-only pair of strings for the aadharImage and aadharStatus values, with no setters.
 */
package com.appx.core.model;

public class GeneralModel {
    private String aadharImage;
    private String aadharStatus;

    public String getAadharImage() {
        return aadharImage;
    }

    public String getAadharStatus() {
        return aadharStatus;
    }
}

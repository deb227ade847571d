package com.appx.core.model;

/** Input of the eligibility calculator: the date of birth picked on its form. */
public class EligibilityModel {
    private String dob;

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }
}

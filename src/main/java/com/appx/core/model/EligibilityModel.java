package com.appx.core.model;

/** Input of the eligibility calculator: the date of birth picked on its form; the screen observes it. */
public class EligibilityModel {
    private String dob;
    private transient Runnable onDobSet;

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
        if (onDobSet != null) {
            onDobSet.run();
        }
    }

    /** Runs whenever a date of birth is set (the screen shows its result). */
    public void observeDob(Runnable onDobSet) {
        this.onDobSet = onDobSet;
    }
}

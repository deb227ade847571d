/*
 * Serializable read-only record: insNo and insCanselect are ints, insPrice is a double, and
 * nothing in the class assigns them.
 */
package com.appx.core.model;

import java.io.Serializable;

public class CourseInstallationModel implements Serializable {
    private int insNo;
    private double insPrice;
    private int insCanselect;

    public int getInsNo() {
        return insNo;
    }

    public double getInsPrice() {
        return insPrice;
    }

    public int getInsCanselect() {
        return insCanselect;
    }
}

/*
 * Pairs a section label with its CourseModel list; the constructor stores the list reference
 * itself and getItemArrayList returns that same list, so edits made through either are shared.
 */
package com.appx.core.model;

import java.util.ArrayList;
import java.util.List;

public class SectionModel {
    private String sectionLabel;
    private ArrayList<CourseModel> itemArrayList;

    public SectionModel(String sectionLabel, ArrayList<CourseModel> itemArrayList) {
        this.sectionLabel = sectionLabel;
        this.itemArrayList = itemArrayList;
    }

    public String getSectionLabel() {
        return sectionLabel;
    }

    public ArrayList<CourseModel> getItemArrayList() {
        return itemArrayList;
    }
}

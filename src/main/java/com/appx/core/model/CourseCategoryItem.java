/*
 * Holds the exam category name of one course category entry.
 */
package com.appx.core.model;

public class CourseCategoryItem {
    private String examCategory;

    public String getExamCategory() {
        return examCategory;
    }
}

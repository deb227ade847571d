/*
 * Keeps eight of the thirteen constructor values as strings and returns each one through its own
 * getter; the other five are dropped as soon as the constructor ends.
 */
package com.appx.core.model;

/**
 * Study material sections and their names.
 * Values are strings; flags are "1" (on) or "0" (off).
 * The constructor takes every value in the order ConfigHelper passes them; values the app never
 * reads are not kept.
 */
public class StudyMaterial {
    private String EBOOKS_IN_STUDY_MATERIAL_NAME;
    /**
     * Only PDF_IN_STUDY_MATERIAL is kept without a _NAME partner, while EBOOKS and NOTES keep only
     * their _NAME values and no flag.
     */
    private String PDF_IN_STUDY_MATERIAL;
    private String NOTES_IN_STUDY_MATERIAL_NAME;
    private String STORE_IN_STUDY_MATERIAL;
    private String STORE_IN_STUDY_MATERIAL_NAME;
    private String WEB_STORE_IN_STUDY_MATERIAL;
    private String STUDY_MATERIAL_SYLLABUS_NAME;
    private String WEB_STORE_IN_STUDY_MATERIAL_NAME;

    /**
     * Argument positions matter: the kept values sit at places 2, 4, 6 through 10 and 12, and
     * unread1 to unread5 fill places 1, 3, 5, 11 and 13; swapping two String arguments still
     * compiles but mixes up the settings.
     */
    public StudyMaterial(String unread1, String EBOOKS_IN_STUDY_MATERIAL_NAME, String unread2,
            String PDF_IN_STUDY_MATERIAL, String unread3, String NOTES_IN_STUDY_MATERIAL_NAME,
            String STORE_IN_STUDY_MATERIAL, String STORE_IN_STUDY_MATERIAL_NAME,
            String WEB_STORE_IN_STUDY_MATERIAL, String STUDY_MATERIAL_SYLLABUS_NAME, String unread4,
            String WEB_STORE_IN_STUDY_MATERIAL_NAME, String unread5) {
        // Each field is copied straight from its argument without any check, so a null or empty
        // value is stored and later returned as it is.
        this.EBOOKS_IN_STUDY_MATERIAL_NAME = EBOOKS_IN_STUDY_MATERIAL_NAME;
        this.PDF_IN_STUDY_MATERIAL = PDF_IN_STUDY_MATERIAL;
        this.NOTES_IN_STUDY_MATERIAL_NAME = NOTES_IN_STUDY_MATERIAL_NAME;
        this.STORE_IN_STUDY_MATERIAL = STORE_IN_STUDY_MATERIAL;
        this.STORE_IN_STUDY_MATERIAL_NAME = STORE_IN_STUDY_MATERIAL_NAME;
        this.WEB_STORE_IN_STUDY_MATERIAL = WEB_STORE_IN_STUDY_MATERIAL;
        this.STUDY_MATERIAL_SYLLABUS_NAME = STUDY_MATERIAL_SYLLABUS_NAME;
        this.WEB_STORE_IN_STUDY_MATERIAL_NAME = WEB_STORE_IN_STUDY_MATERIAL_NAME;
    }

    public String getEBOOKS_IN_STUDY_MATERIAL_NAME() {
        return EBOOKS_IN_STUDY_MATERIAL_NAME;
    }

    public String getPDF_IN_STUDY_MATERIAL() {
        return PDF_IN_STUDY_MATERIAL;
    }

    public String getNOTES_IN_STUDY_MATERIAL_NAME() {
        return NOTES_IN_STUDY_MATERIAL_NAME;
    }

    public String getSTORE_IN_STUDY_MATERIAL() {
        return STORE_IN_STUDY_MATERIAL;
    }

    public String getSTORE_IN_STUDY_MATERIAL_NAME() {
        return STORE_IN_STUDY_MATERIAL_NAME;
    }

    public String getWEB_STORE_IN_STUDY_MATERIAL() {
        return WEB_STORE_IN_STUDY_MATERIAL;
    }

    public String getSTUDY_MATERIAL_SYLLABUS_NAME() {
        return STUDY_MATERIAL_SYLLABUS_NAME;
    }

    public String getWEB_STORE_IN_STUDY_MATERIAL_NAME() {
        return WEB_STORE_IN_STUDY_MATERIAL_NAME;
    }
}

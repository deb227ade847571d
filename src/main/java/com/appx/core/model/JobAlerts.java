/*
 * Holds eight job-alert settings as strings: a show flag and a position for each of four tabs
 * (result, admit card, vacancy, syllabus). Values enter only through the thirteen-argument
 * constructor and leave through getters; with no setters, the settings are fixed for the life of
 * an instance.
 */
package com.appx.core.model;

/**
 * Which job-alert tabs show ("1") and at which position.
 * Values are strings; flags are "1" (on) or "0" (off).
 * The constructor takes every value in the order ConfigHelper passes them; values the app never
 * reads are not kept.
 */
public class JobAlerts {
    /**
     * Positions are kept as strings; this class neither parses them nor checks that the four tabs
     * get distinct positions.
     */
    private String JOB_ALERT_RESULT_POSITION;
    private String SHOW_JOB_ALERT_ADMIT_CARD;
    private String SHOW_JOB_ALERT_RESULT;
    private String JOB_ALERT_VACANCY_POSITION;
    private String SHOW_JOB_ALERT_SYLLABUS;
    private String JOB_ALERT_ADMIT_CARD_POSITION;
    private String SHOW_JOB_ALERT_VACANCY;
    private String JOB_ALERT_SYLLABUS_POSITION;

    /**
     * Parameter order is not grouped by tab: the result position comes first, then the admit-card
     * show flag, and the unread slots sit eighth and tenth through thirteenth. A caller must pass
     * values positionally in exactly this sequence, because swapping two string arguments still
     * compiles yet silently mixes the settings.
     */
    public JobAlerts(String JOB_ALERT_RESULT_POSITION, String SHOW_JOB_ALERT_ADMIT_CARD,
            String SHOW_JOB_ALERT_RESULT, String JOB_ALERT_VACANCY_POSITION, String SHOW_JOB_ALERT_SYLLABUS,
            String JOB_ALERT_ADMIT_CARD_POSITION, String SHOW_JOB_ALERT_VACANCY, String unread1,
            String JOB_ALERT_SYLLABUS_POSITION, String unread2, String unread3, String unread4, String unread5) {
        this.JOB_ALERT_RESULT_POSITION = JOB_ALERT_RESULT_POSITION;
        this.SHOW_JOB_ALERT_ADMIT_CARD = SHOW_JOB_ALERT_ADMIT_CARD;
        this.SHOW_JOB_ALERT_RESULT = SHOW_JOB_ALERT_RESULT;
        this.JOB_ALERT_VACANCY_POSITION = JOB_ALERT_VACANCY_POSITION;
        this.SHOW_JOB_ALERT_SYLLABUS = SHOW_JOB_ALERT_SYLLABUS;
        this.JOB_ALERT_ADMIT_CARD_POSITION = JOB_ALERT_ADMIT_CARD_POSITION;
        this.SHOW_JOB_ALERT_VACANCY = SHOW_JOB_ALERT_VACANCY;
        this.JOB_ALERT_SYLLABUS_POSITION = JOB_ALERT_SYLLABUS_POSITION;
    }

    public String getJOB_ALERT_RESULT_POSITION() {
        return JOB_ALERT_RESULT_POSITION;
    }

    public String getSHOW_JOB_ALERT_ADMIT_CARD() {
        return SHOW_JOB_ALERT_ADMIT_CARD;
    }

    public String getSHOW_JOB_ALERT_RESULT() {
        return SHOW_JOB_ALERT_RESULT;
    }

    public String getJOB_ALERT_VACANCY_POSITION() {
        return JOB_ALERT_VACANCY_POSITION;
    }

    public String getSHOW_JOB_ALERT_SYLLABUS() {
        return SHOW_JOB_ALERT_SYLLABUS;
    }

    public String getJOB_ALERT_ADMIT_CARD_POSITION() {
        return JOB_ALERT_ADMIT_CARD_POSITION;
    }

    public String getSHOW_JOB_ALERT_VACANCY() {
        return SHOW_JOB_ALERT_VACANCY;
    }

    public String getJOB_ALERT_SYLLABUS_POSITION() {
        return JOB_ALERT_SYLLABUS_POSITION;
    }
}

/*
 * Groups the section objects, such as Authentication, Basic and Course, with three top-level
 * strings. The getters return the same section objects that were passed in, not copies. The
 * 20-argument constructor keeps 13 of its values and drops seven: the five unreadN values,
 * sections and apiVersions.
 */
package com.appx.core.model;

/**
 * The app configuration, stored as JSON under CONFIGURATION_MODEL. configurationUpdated is "1" once
 * a configuration from the server has been stored; enableReferEarn and enableCheckVideoLimits are
 * "1" or "0".
 * The constructor takes every value in the order ConfigHelper passes them; values the app never
 * reads are not kept.
 */
public class ConfigurationModel {
    private Authentication authentication;
    private Basic basic;
    private String configurationUpdated;
    private Course course;
    private CurrentAffairs currentAffairs;
    private String enableCheckVideoLimits;
    private String enableReferEarn;
    private JobAlerts jobAlerts;
    private Quiz quiz;
    private Social social;
    private StudyMaterial studyMaterial;
    private Test test;
    private FilterKey filterKey;

    /**
     * Arguments mix String, boolean, int and section types, so some misplaced arguments fail to
     * compile, but swaps between String arguments do not. For example, enableCheckVideoLimits is
     * argument 8 and enableReferEarn argument 10, with the int unread3 between them. Sections and
     * ApiVersions are accepted only to keep the argument order and cannot be read back from this
     * object.
     */
    public ConfigurationModel(String unread1, Authentication authentication, Basic basic, String configurationUpdated,
            Course course, CurrentAffairs currentAffairs, boolean unread2, String enableCheckVideoLimits, int unread3,
            String enableReferEarn, JobAlerts jobAlerts, Quiz quiz, String unread4, Sections sections, Social social,
            StudyMaterial studyMaterial, ApiVersions apiVersions, Test test, FilterKey filterKey, boolean unread5) {
        // A null section is stored as null, and its getter then returns null.
        this.authentication = authentication;
        this.basic = basic;
        this.configurationUpdated = configurationUpdated;
        this.course = course;
        this.currentAffairs = currentAffairs;
        this.enableCheckVideoLimits = enableCheckVideoLimits;
        this.enableReferEarn = enableReferEarn;
        this.jobAlerts = jobAlerts;
        this.quiz = quiz;
        this.social = social;
        this.studyMaterial = studyMaterial;
        this.test = test;
        this.filterKey = filterKey;
    }

    public Authentication getAuthentication() {
        return authentication;
    }

    public Basic getBasic() {
        return basic;
    }

    public String getConfigurationUpdated() {
        return configurationUpdated;
    }

    public Course getCourse() {
        return course;
    }

    public CurrentAffairs getCurrentAffairs() {
        return currentAffairs;
    }

    public String getEnableCheckVideoLimits() {
        return enableCheckVideoLimits;
    }

    public String getEnableReferEarn() {
        return enableReferEarn;
    }

    public JobAlerts getJobAlerts() {
        return jobAlerts;
    }

    public Quiz getQuiz() {
        return quiz;
    }

    public Social getSocial() {
        return social;
    }

    public StudyMaterial getStudyMaterial() {
        return studyMaterial;
    }

    public Test getTest() {
        return test;
    }

    public FilterKey getFilterKey() {
        return filterKey;
    }
}

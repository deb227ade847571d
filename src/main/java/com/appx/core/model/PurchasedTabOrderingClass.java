/*
 * Holds sixteen boolean switches for a purchased course screen, set together by the constructor
 * and changed one at a time by setters. Several flags name a tab to put first, such as vodAsFirst,
 * recordedAsFirst and demoAsFirst. This class lets any number of them be true at once, so choosing
 * among them is left to the code that reads them.
 */
package com.appx.core.model;

/**
 * Which tabs a purchased course screen shows, and which comes first.
 */
public class PurchasedTabOrderingClass {
    private boolean vodAsFirst;
    private boolean recordedAsFirst;
    private boolean recordedAsFirstInFolder;
    /**
     * liveAndUpcoming and onlyUpcoming are separate flags, and nothing here keeps them exclusive
     * of each other.
     */
    private boolean liveAndUpcoming;
    private boolean test;
    private boolean recordedUpcoming;
    private boolean telegram;
    private boolean allDoubts;
    private boolean myDoubts;
    private boolean demoAsFirst;
    private boolean feed;
    private boolean onlyUpcoming;
    private boolean liveDoubts;
    private boolean web;
    private boolean videoDoubts;
    private boolean quiz;

    /**
     * Takes all sixteen flags positionally in field order, from vodAsFirst to quiz. Since every
     * parameter is a boolean, swapping two still compiles and silently changes which tabs appear,
     * so callers must match this exact sequence.
     */
    public PurchasedTabOrderingClass(boolean vodAsFirst, boolean recordedAsFirst, boolean recordedAsFirstInFolder, boolean liveAndUpcoming, boolean test, boolean recordedUpcoming, boolean telegram, boolean allDoubts, boolean myDoubts, boolean demoAsFirst, boolean feed, boolean onlyUpcoming, boolean liveDoubts, boolean web, boolean videoDoubts, boolean quiz) {
        this.vodAsFirst = vodAsFirst;
        this.recordedAsFirst = recordedAsFirst;
        this.recordedAsFirstInFolder = recordedAsFirstInFolder;
        this.liveAndUpcoming = liveAndUpcoming;
        this.test = test;
        this.recordedUpcoming = recordedUpcoming;
        this.telegram = telegram;
        this.allDoubts = allDoubts;
        this.myDoubts = myDoubts;
        this.demoAsFirst = demoAsFirst;
        this.feed = feed;
        this.onlyUpcoming = onlyUpcoming;
        this.liveDoubts = liveDoubts;
        this.web = web;
        this.videoDoubts = videoDoubts;
        this.quiz = quiz;
    }

    /**
     * Each setter replaces a single flag and leaves the others as they were, so one tab can be
     * adjusted after construction.
     */
    public void setVodAsFirst(boolean vodAsFirst) {
        this.vodAsFirst = vodAsFirst;
    }

    public void setRecordedAsFirst(boolean recordedAsFirst) {
        this.recordedAsFirst = recordedAsFirst;
    }

    public void setRecordedAsFirstInFolder(boolean recordedAsFirstInFolder) {
        this.recordedAsFirstInFolder = recordedAsFirstInFolder;
    }

    public void setLiveAndUpcoming(boolean liveAndUpcoming) {
        this.liveAndUpcoming = liveAndUpcoming;
    }

    public void setTest(boolean test) {
        this.test = test;
    }

    public void setRecordedUpcoming(boolean recordedUpcoming) {
        this.recordedUpcoming = recordedUpcoming;
    }

    public void setTelegram(boolean telegram) {
        this.telegram = telegram;
    }

    public void setAllDoubts(boolean allDoubts) {
        this.allDoubts = allDoubts;
    }

    public void setMyDoubts(boolean myDoubts) {
        this.myDoubts = myDoubts;
    }

    public void setDemoAsFirst(boolean demoAsFirst) {
        this.demoAsFirst = demoAsFirst;
    }

    public void setFeed(boolean feed) {
        this.feed = feed;
    }

    public void setOnlyUpcoming(boolean onlyUpcoming) {
        this.onlyUpcoming = onlyUpcoming;
    }

    public void setLiveDoubts(boolean liveDoubts) {
        this.liveDoubts = liveDoubts;
    }

    /**
     * Returns the web flag exactly as last set by the constructor or setWeb.
     */
    public boolean isWeb() {
        return web;
    }

    public void setWeb(boolean web) {
        this.web = web;
    }

    public void setVideoDoubts(boolean videoDoubts) {
        this.videoDoubts = videoDoubts;
    }

    public void setQuiz(boolean quiz) {
        this.quiz = quiz;
    }
}

package com.google.firebase.crashlytics.internal.common;

import java.io.File;

/**
 * Stands in for Crashlytics' CrashlyticsReportWithSessionId (Firebase is not served): a crash report
 * file with the id of the session it belongs to.
 */
public final class CrashlyticsReportWithSessionId {
    private final String sessionId;
    private final File reportFile;

    public CrashlyticsReportWithSessionId(String sessionId, File reportFile) {
        this.sessionId = sessionId;
        this.reportFile = reportFile;
    }

    public String getSessionId() {
        return sessionId;
    }

    public File getReportFile() {
        return reportFile;
    }
}

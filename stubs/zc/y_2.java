package zc;

import java.io.File;

/**
 * Stands in for Crashlytics' CrashlyticsReportWithSessionId (Firebase is not served): a crash report
 * file with the id of the session it belongs to.
 */
public final class y_2 {
    private final String sessionId;
    private final File reportFile;

    public y_2(String sessionId, File reportFile) {
        this.sessionId = sessionId;
        this.reportFile = reportFile;
    }

    /** the session id */
    public String c() {
        return sessionId;
    }

    /** the report file */
    public File b() {
        return reportFile;
    }
}

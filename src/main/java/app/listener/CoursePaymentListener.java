package app.listener;

/**
 * Course-side callbacks of a payment screen: free enrolment and the course view model's
 * status reports.
 */
public interface CoursePaymentListener {
    void onFreeCourseSelected(String courseId);

    void onPurchaseUpdated(int type, String message, int flag, int offlineFlag, int usesRuns);

    void onSessionError(String message);

    void onCourseLoadError(String error);
}

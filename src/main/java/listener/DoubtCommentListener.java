package listener;

import com.appx.core.model.DoubtCommentDataModel;
import com.appx.core.model.DoubtExamDataModel;
import com.appx.core.model.DoubtListDataModel;
import com.appx.core.model.TeacherModel;

import java.util.List;

/** A doubt screen that the doubts view model answers: comments, posting, deleting and the doubt lists. */
public interface DoubtCommentListener {
    void postComment(String path);

    void showComments(List<DoubtCommentDataModel> comments);

    /** A comment was posted: the input is cleared and the comments loaded again. */
    void resetInput();

    void onCommentDeleted(boolean success);

    void showExams(List<DoubtExamDataModel> exams);

    void showTeachers(List<TeacherModel> teachers);

    void showDoubts(List<DoubtListDataModel> doubts);
}

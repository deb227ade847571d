package app.ui.click;

import com.appx.core.activity.AllCommentsActivity;

/**
 * The app's comment throttle step (kind 6, posted by the comment send button): when the wait is
 * over, AllCommentsActivity may send a comment again.
 */
public final class EnableCommentRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public EnableCommentRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((AllCommentsActivity) target).canComment = true;
    }
}

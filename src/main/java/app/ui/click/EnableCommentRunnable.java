package androidx.activity;

import com.appx.core.activity.AllCommentsActivity;

/**
 * The app's comment throttle step (kind 6, posted by the comment send button): when the wait is
 * over, AllCommentsActivity may send a comment again.
 */
public final class c_2 implements Runnable {
    public final Object target;
    public final int kind;

    public c_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((AllCommentsActivity) target).canComment = true;
    }
}

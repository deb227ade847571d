package app.ui.click;

import android.content.Intent;

import com.appx.core.activity.DynamicLinksActivity;
import com.appx.core.activity.MainActivity;

/**
 * The app's delayed step after a deep link is stored (kind 5, posted by TokenOrLinkCallback): opens
 * the home screen, which reads the stored link, and closes the link screen.
 */
public final class OpenHomeRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public OpenHomeRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        DynamicLinksActivity activity = (DynamicLinksActivity) target;
        Intent intent = new Intent(activity, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}

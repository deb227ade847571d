package handler;

import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import app.folder.courses.DoubtExpandedFragment;

/**
 * Permission answers; kind picks the screen. Kind 14: the doubt screen's camera permission. A
 * grant lets the next tap on the camera take the photo; a refusal is told to the user.
 */
public final class PermissionResultHandler implements ActivityResultCallback<Boolean> {
    public final Object target;
    public final int kind;

    public PermissionResultHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Boolean granted) {
        switch (kind) {
            case 14: {
                DoubtExpandedFragment fragment = (DoubtExpandedFragment) target;
                if (!Boolean.TRUE.equals(granted)) {
                    Toast.makeText(fragment.requireContext(), "Camera permission is needed to take a photo", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            default:
                throw new IllegalStateException("PermissionResultHandler kind " + kind + " is not handled");
        }
    }
}

/*
 * Handles clicks in ImageUploadFragment's image chooser dialog, with the action code fixed when
 * the listener is built.
 */
package app.folder.courses;

import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import app.util.AppUtils;

import com.speedycurrent.speedycurrentaffairs2019.R;

public final class DialogActionListener implements View.OnClickListener {

    public final int action;
    public final ImageUploadFragment owner;

    public DialogActionListener(ImageUploadFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 calls an AppUtils helper with the owner's context and leaves the dialog open.
        // Every other code clears the owner's selected image, resets pickMode to 0, tries to open
        // the gallery picker and closes the dialog.
        switch (action) {
            case 0:
                AppUtils.openTelegram("", owner.context);
                break;
            default:
                owner.selectedImage = null;
                owner.pickMode = 0;
                // The picker opens only when external storage is mounted. Otherwise a toast is
                // shown, and the dialog still closes below.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) && !Environment.getExternalStorageState().equals(Environment.MEDIA_CHECKING)) {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.setType("image/*");
                    // Request code 1 identifies this pick when the result comes back to the owner.
                    owner.startActivityForResult(intent, 1);
                } else {
                    Toast.makeText(owner.getActivity(), owner.getResources().getString(R.string.no_activity_found), Toast.LENGTH_SHORT).show();
                }
                owner.chooserDialog.dismiss();
                break;
        }
    }
}

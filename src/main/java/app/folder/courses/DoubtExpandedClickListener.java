package app.folder.courses;

import android.content.Intent;
import android.view.View;

import com.appx.core.activity.FullImageViewActivity;

/**
 * Clicks on the doubt screen; kind picks the action. Kind 0: the doubt's picture opens full
 * screen. Kind 1: the picked file is dropped, so the next reply goes without it.
 */
public final class DoubtExpandedClickListener implements View.OnClickListener {
    public final DoubtExpandedFragment fragment;
    public final int kind;

    public DoubtExpandedClickListener(DoubtExpandedFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                Intent intent = new Intent(fragment.requireContext(), FullImageViewActivity.class);
                intent.putExtra("image", fragment.doubt.getImage());
                fragment.startActivity(intent);
                return;
            }
            case 1:
                fragment.setImageUri(null);
                fragment.binding.audioLayout.setVisibility(View.GONE);
                return;
            default:
                throw new IllegalStateException("DoubtExpandedClickListener kind " + kind + " is not handled");
        }
    }
}

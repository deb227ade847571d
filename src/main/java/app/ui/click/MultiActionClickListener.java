package app.ui.click;

import android.view.View;

import app.ui.binding.CourseUpsellDialogBinding;
import app.ui.binding.RelativeCardBinding;

/** Tile image tap of ThemeAdapter: passes the tap on to the tile's card (15: theme four, 16: theme five). */
public final class MultiActionClickListener implements View.OnClickListener {
    public final Object binding;
    public final int kind;

    public MultiActionClickListener(Object binding, int kind) {
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 15) {
            ((View) ((CourseUpsellDialogBinding) binding).proceedButton).performClick();
        } else {
            ((RelativeCardBinding) binding).card.performClick();
        }
    }
}

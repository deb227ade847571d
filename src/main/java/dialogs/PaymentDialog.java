package dialogs;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/** The bottom sheet in which a folder course's custom order is paid; dismissed when payment starts. */
public final class PaymentDialog extends BottomSheetDialog {

    public PaymentDialog(Context context) {
        super(context);
    }
}

/*
 * Holds the views of the developer-mode PIN dialog so that callers reach them without lookups. The
 * card is the view that getRoot returns.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import in.aabhasjindal.otptextview.OtpTextView;

/** developer_mode_layout (kind 2): card root, cancel, the PIN entry, header and submit. */
public final class DeveloperModeLayoutBinding implements ViewBinding {
    /**
     * Stored as passed in; nothing in this class reads it.
     */
    public final int kind;
    public final CardView card;
    public final ImageView cancel;
    public final OtpTextView developerPin;
    public final RelativeLayout header;
    public final Button submit;

    /**
     * Every argument is kept unchanged and none is checked, so a null card makes getRoot return
     * null.
     */
    public DeveloperModeLayoutBinding(CardView card, ImageView cancel, OtpTextView developerPin,
            RelativeLayout header, Button submit, int kind) {
        this.kind = kind;
        this.card = card;
        this.cancel = cancel;
        this.developerPin = developerPin;
        this.header = header;
        this.submit = submit;
    }

    @Override
    public View getRoot() {
        return card;
    }
}

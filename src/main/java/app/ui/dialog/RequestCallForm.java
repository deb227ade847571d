package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.speedycurrent.speedycurrentaffairs2019.R;

import java.util.function.Function;

/**
 * The request-a-call form of the course and teacher screens: a phone field and Submit, whose listener (made by
 * submit from the field) checks the number, says so and closes the dialog.
 */
public final class RequestCallForm {

    private RequestCallForm() {
    }

    /** Fills dialog with the form. */
    public static void fill(Dialog dialog, Function<EditText, View.OnClickListener> submit) {
        Context context = dialog.getContext();
        EditText phone = new EditText(context);
        phone.setInputType(InputType.TYPE_CLASS_PHONE);
        phone.setHint(R.string.enter_phone_number);
        Button send = new Button(context);
        send.setText("Submit");
        send.setOnClickListener(submit.apply(phone));
        LinearLayout form = new LinearLayout(context);
        form.setOrientation(LinearLayout.VERTICAL);
        form.addView(phone);
        form.addView(send);
        dialog.setContentView(form);
    }

    /** A "Request a call" button that shows dialog. */
    public static Button opener(Context context, Dialog dialog) {
        Button button = new Button(context);
        button.setText("Request a call");
        button.setOnClickListener(v -> dialog.show());
        return button;
    }
}

package androidx.activity.result;

import android.app.Dialog;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Stands in for R8-outlined helpers that the shrinker placed under this name (no library class):
 * the length of a field's text, joining a number or strings into text, and putting a binding into a
 * dialog.
 */
public final class d_2 {
    private d_2() {
    }

    /** The length of the text in the field. */
    public static int c(TextView field) {
        return field.getText().toString().length();
    }

    public static String h(long value, String suffix) {
        return value + suffix;
    }

    public static String m(StringBuilder builder, String first, String second, String third) {
        return builder.append(first).append(second).append(third).toString();
    }

    /** Shows the binding's root in the dialog; a touch outside closes it when cancelable. */
    public static void q(ViewBinding binding, Dialog dialog, boolean cancelOnTouchOutside) {
        dialog.setContentView(binding.getRoot());
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
    }
}

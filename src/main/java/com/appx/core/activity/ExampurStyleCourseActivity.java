package com.appx.core.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import app.ui.binding.PaymentDialogBinding;
import app.ui.click.MultiActionClickListener2;
import app.ui.click.PaymentActivity;
import app.ui.dialog.RequestCallForm;

import com.amplifyframework.devmenu.a_2;

/** Course screen with a coupon sheet, a Search button (a_2 12) and a request-a-call dialog. */
public class ExampurStyleCourseActivity extends PaymentActivity {
    public ExampurStyleCourseActivity hostActivity;
    public PaymentDialogBinding paymentBinding;
    public Dialog phoneRequestDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostActivity = this;
        phoneRequestDialog = new Dialog(this);
        RequestCallForm.fill(phoneRequestDialog, phone -> new MultiActionClickListener2(this, phone, 1));
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        Button search = new Button(this);
        search.setText("Search");
        search.setOnClickListener(new a_2(this, 12));
        content.addView(search);
        content.addView(RequestCallForm.opener(this, phoneRequestDialog));
        setContentView(content);
    }
}

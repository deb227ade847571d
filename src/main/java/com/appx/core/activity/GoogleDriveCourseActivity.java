package com.appx.core.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.folder.courses.GoogleDriveCourseCategoryFragment;
import app.ui.click.ItemActionClickListener;
import app.ui.click.PaymentActivity;
import app.ui.dialog.RequestCallForm;

import com.speedycurrent.speedycurrentaffairs2019.R;

/**
 * Google Drive courses: their categories (a tapped one shows its courses in the same place, R.id.layout) below a
 * "Request a call" button that opens phoneRequestDialog, the request-a-call form (ItemActionClickListener 4).
 */
public class GoogleDriveCourseActivity extends PaymentActivity {
    public Dialog phoneRequestDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        phoneRequestDialog = new Dialog(this);
        RequestCallForm.fill(phoneRequestDialog, phone -> new ItemActionClickListener(this, phone, 4));
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(RequestCallForm.opener(this, phoneRequestDialog));
        FrameLayout layout = new FrameLayout(this);
        layout.setId(R.id.layout);
        content.addView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(content);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.layout, new GoogleDriveCourseCategoryFragment()).commit();
        }
    }
}

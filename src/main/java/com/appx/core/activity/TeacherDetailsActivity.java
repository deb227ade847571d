/*
 * Builds the screen in code: the request-call opener on top, and a fragment container below it
 * that takes the remaining height. RequestCallForm fills the dialog once and receives a factory
 * that turns the entered phone into a PayloadClickListener. The opener view shows that dialog. The
 * courses fragment is added only on a fresh start, with the "teacher_id" extra passed on as
 * "teacherId".
 */
package com.appx.core.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.folder.courses.TeacherCoursesFragment;
import app.ui.click.PaymentActivity;
import app.ui.dialog.RequestCallForm;

import com.amplifyframework.devmenu.PayloadClickListener;
import com.speedycurrent.speedycurrentaffairs2019.R;

/**
 * A teacher's profile (extra teacher_id): a "Request a call" button that opens requestDialog, the request-a-call form
 * (phone, Submit: PayloadClickListener 3), above the teacher's courses (TeacherCoursesFragment, pull to refresh).
 */
public class TeacherDetailsActivity extends PaymentActivity {
    public Dialog requestDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestDialog = new Dialog(this);
        RequestCallForm.fill(requestDialog, phone -> new PayloadClickListener(this, phone, 3));
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(RequestCallForm.opener(this, requestDialog));
        FrameLayout container = new FrameLayout(this);
        // The container needs a fixed id so the fragment manager can put the fragment back into it
        // after recreation.
        container.setId(R.id.fragmentContainer);
        // A height of 0 with weight 1 makes the container fill whatever height the opener leaves.
        content.addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(content);
        // After recreation the fragment manager restores the existing fragment, so adding another
        // would stack a second copy.
        if (savedInstanceState == null) {
            TeacherCoursesFragment fragment = new TeacherCoursesFragment();
            Bundle args = new Bundle();
            args.putString("teacherId", getIntent().getStringExtra("teacher_id"));
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().replace(container.getId(), fragment).commit();
        }
    }
}

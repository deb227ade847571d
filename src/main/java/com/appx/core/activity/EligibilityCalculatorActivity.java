package com.appx.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.appx.core.model.EligibilityModel;

/** Exam eligibility by date of birth: a form (dob, calculate) and a result area. */
public class EligibilityCalculatorActivity extends AppCompatActivity {
    public EligibilityModel eligibilityModel = new EligibilityModel();
    public TextView dobText;
    public View formLayout;
    public View dobLayout;
    public Button calculateButton;
    public View resultLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        formLayout = new LinearLayout(this);
        dobLayout = new LinearLayout(this);
        dobText = new TextView(this);
        ((LinearLayout) dobLayout).addView(dobText);
        ((LinearLayout) formLayout).addView(dobLayout);
        calculateButton = new Button(this);
        calculateButton.setText("Calculate");
        resultLayout = new LinearLayout(this);
        resultLayout.setVisibility(View.GONE);
        root.addView(formLayout);
        root.addView(calculateButton);
        root.addView(resultLayout);
        setContentView(root);
        calculateButton.setOnClickListener(new com.amplifyframework.devmenu.a_2(this, 11));
    }
}

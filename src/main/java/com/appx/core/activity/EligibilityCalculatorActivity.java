/*
 * Builds a date-of-birth form in code. Tapping the date text opens a calendar, and the picked date
 * is written into that text as dd-MM-yyyy. The model's date-of-birth observer recomputes the age
 * line in the result text, which sits inside a result area that starts hidden.
 */
package com.appx.core.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.appx.core.model.EligibilityModel;

import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;

/**
 * Exam eligibility by date of birth: a form (dob picked from a calendar, calculate) and a result area that shows
 * the age reached today once a date of birth is set (ScreenClickListener 11).
 */
public class EligibilityCalculatorActivity extends AppCompatActivity {
    /**
     * Shared by the picker and by showAge, so text written on a pick parses back with the same
     * pattern; text in any other shape would make LocalDate.parse throw.
     */
    static final DateTimeFormatter DOB_FORMAT = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    public EligibilityModel eligibilityModel = new EligibilityModel();
    public TextView dobText;
    public View formLayout;
    public View dobLayout;
    public Button calculateButton;
    public View resultLayout;
    public TextView resultText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        formLayout = new LinearLayout(this);
        dobLayout = new LinearLayout(this);
        dobText = new TextView(this);
        dobText.setHint("Select date of birth");
        ((LinearLayout) dobLayout).addView(dobText);
        ((LinearLayout) formLayout).addView(dobLayout);
        calculateButton = new Button(this);
        calculateButton.setText("Calculate");
        resultLayout = new LinearLayout(this);
        // Hidden at start; showAge only sets the text inside it and never changes this visibility.
        resultLayout.setVisibility(View.GONE);
        resultText = new TextView(this);
        ((LinearLayout) resultLayout).addView(resultText);
        root.addView(formLayout);
        root.addView(calculateButton);
        root.addView(resultLayout);
        setContentView(root);
        dobText.setOnClickListener(v -> pickDob());
        eligibilityModel.observeDob(this::showAge);
        calculateButton.setOnClickListener(new com.amplifyframework.devmenu.ScreenClickListener(this, 11));
    }

    private void pickDob() {
        // The calendar opens on today's day and month, eighteen years back.
        LocalDate start = LocalDate.now().minusYears(18);
        // DatePickerDialog months run from 0 to 11, hence month + 1 for LocalDate and - 1 when
        // opening the picker. Example: picker month 0 and day 5 become 05-01 followed by the
        // chosen year.
        new DatePickerDialog(this, (picker, year, month, day) -> dobText.setText(LocalDate.of(year, month + 1, day)
                .format(DOB_FORMAT)), start.getYear(), start.getMonthValue() - 1, start.getDayOfMonth()).show();
    }

    private void showAge() {
        // Period.between counts whole years, then whole months, then leftover days. A birthday
        // that was yesterday gives N years, 0 months, 1 days.
        Period age = Period.between(LocalDate.parse(eligibilityModel.getDob(), DOB_FORMAT), LocalDate.now());
        resultText.setText("Your age today: " + age.getYears() + " years, " + age.getMonths() + " months, "
                + age.getDays() + " days");
    }
}

/*
 * Shows the alarm layout and hands the set-alarm button to a click listener. setAlarm schedules a
 * one-shot RTC_WAKEUP alarm through AlarmManager, then confirms the chosen time in a toast in
 * 12-hour hh:mm a form.
 */
package com.appx.core.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.amplifyframework.devmenu.ScreenClickListener;
import com.speedycurrent.speedycurrentaffairs2019.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** Wake-up alarm screen; alarmCalendar holds the time being picked. */
public class AlarmSetActivity extends AppCompatActivity {
    public Calendar alarmCalendar = Calendar.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm_set);
        findViewById(R.id.set_alarm).setOnClickListener(new ScreenClickListener(this, 2));
    }

    /** Sets a wake-up alarm at the picked time (tomorrow if that time has passed) that opens this screen. */
    public void setAlarm(Calendar calendar) {
        // A time at or before now is moved one day on; for example, 07:00 picked at 09:30 becomes
        // 07:00 tomorrow. The Calendar passed in is changed in place.
        if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        // Request code 0 and the same target give an equal PendingIntent on every call, so a new
        // setAlarm replaces the earlier alarm instead of adding a second one.
        PendingIntent intent = PendingIntent.getActivity(this, 0, new Intent(this, AlarmSetActivity.class), PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        // On newer platform levels set is inexact, so the alarm may fire somewhat after the chosen
        // time.
        alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), intent);
        String time = new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(calendar.getTime());
        Toast.makeText(this, "Alarm set for " + time, Toast.LENGTH_SHORT).show();
    }
}

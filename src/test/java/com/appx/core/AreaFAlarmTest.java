/*
 * Checks the wake-up alarm screen: a time picked and confirmed in its picker lands in the
 * activity's alarmCalendar, is announced in a toast and is scheduled with AlarmManager at exactly
 * that calendar's time.
 */
package com.appx.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.appx.core.activity.AlarmSetActivity;
import com.speedycurrent.speedycurrentaffairs2019.R;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Area F: the wake-up alarm set from the time picker. */
@RunWith(RobolectricTestRunner.class)
public class AreaFAlarmTest {

    @Test
    public void thePickedWakingUpTimeSetsTheAlarm() {
        AlarmSetActivity activity = Robolectric.buildActivity(AlarmSetActivity.class).setup().get();
        activity.findViewById(R.id.set_alarm).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        assertEquals("Select Waking Up Time", shadowOf(picker).getTitle().toString());
        // updateTime sets 6:30 on the dialog, and the positive button then hands that time to the
        // activity as if the user had confirmed it.
        picker.updateTime(6, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(6, activity.alarmCalendar.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, activity.alarmCalendar.get(Calendar.MINUTE));
        // The toast formats the time as two-digit 12-hour hours and minutes with an AM/PM marker.
        assertEquals("Alarm set for 06:30 AM", ShadowToast.getTextOfLatestToast());
        AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        long at = shadowOf(alarms).getNextScheduledAlarm().triggerAtTime;
        assertEquals(activity.alarmCalendar.getTimeInMillis(), at);
        // This must hold whatever the current clock says, so when 06:30 has already passed today
        // the scheduled calendar has to fall on a later day.
        assertTrue(at > System.currentTimeMillis());
    }
}

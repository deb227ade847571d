package listener;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.appx.core.activity.AlarmSetActivity;

import java.util.Calendar;

/**
 * Wake-up time picked in AlarmSetActivity's time picker: the time goes into the activity's
 * alarmCalendar (today's date, seconds cleared) and the activity sets the alarm for it.
 */
public final class AlarmTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final AlarmSetActivity activity;

    public AlarmTimeSetListener(AlarmSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        Calendar calendar = activity.alarmCalendar;
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        activity.setAlarm(calendar);
    }
}

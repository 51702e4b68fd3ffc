/*
 * Checks the settings screen reached from the age screen's menu: tapping its preferences must
 * write shared preferences, refresh their summaries, and arm or cancel the daily reminder alarm.
 * openSettings starts AgeMainActivity, clicks the settings item and builds SettingActivity from
 * the intent that click recorded. It returns the preference fragment, which click and findPicker
 * then drive. Alarm state is read from the ShadowAlarmManager of that activity's AlarmManager, and
 * expected trigger times come from DailyReminderTest.nextAt. The main looper is idled after each
 * interaction so posted work settles before anything is asserted.
 */
package com.evtavia.nameonaniversaryphoto.age.notificationservice;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.DialogPreference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TimePicker;

import com.evtavia.nameonaniversaryphoto.R;
import com.evtavia.nameonaniversaryphoto.age.ui.AgeMainActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * Robolectric records a started activity instead of launching it, so the intent is fetched
     * from the shadow and built by hand. Checking its component first makes a wrong menu wiring
     * fail here rather than at the cast. Idling the looper lets the fragment attach, so
     * findFragmentById on the content container can find it.
     */
    private PreferenceFragment openSettings() {
        AgeMainActivity main = Robolectric.buildActivity(AgeMainActivity.class).setup().get();
        assertTrue(shadowOf(main).clickMenuItem(R.id.action_settings));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return (PreferenceFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);
    }

    /**
     * Finds the list position whose adapter item is the very Preference object for the key
     * (identity, not equality) and clicks that position as a tap would. A key that is not in the
     * list clicks nothing, so the caller's later assertions fail. The looper is idled afterwards
     * so dialogs and change listeners run.
     */
    private static void click(PreferenceFragment fragment, String key) {
        ListView list = (ListView) fragment.getView().findViewById(android.R.id.list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) == fragment.findPreference(key)) {
                list.performItemClick(null, i, i);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * Depth-first search from the given view that returns the first TimePicker found, or null if
     * there is none. Because the instanceof check sits in the loop condition, a view that is not a
     * ViewGroup skips the loop.
     */
    private static TimePicker findPicker(View view) {
        if (view instanceof TimePicker) {
            return (TimePicker) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TimePicker picker = findPicker(((ViewGroup) view).getChildAt(i));
            if (picker != null) {
                return picker;
            }
        }
        return null;
    }

    /**
     * A missing key or an unset summary makes this throw, which fails the test rather than
     * comparing against null.
     */
    private static String summary(PreferenceFragment fragment, String key) {
        return fragment.findPreference(key).getSummary().toString();
    }

    @Test
    public void reminderTimeIsPickedAndTheToggleArmsOrCancelsTheAlarm() {
        PreferenceFragment fragment = openSettings();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(fragment.getActivity());
        AlarmManager am = (AlarmManager) fragment.getActivity().getSystemService(Context.ALARM_SERVICE);
        // With nothing stored yet, the toggle reads ON and the time reads 12:00 AM.
        assertEquals("ON", summary(fragment, "NotiOnOff"));
        assertEquals("12:00 AM", summary(fragment, "alarm_time"));

        // A phone is in touch mode, so the picker's header takes no focus.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        // Tapping the row opens the DialogPreference's dialog, which getDialog then returns for
        // the picker search.
        click(fragment, "alarm_time");
        Dialog dialog = ((DialogPreference) fragment.findPreference("alarm_time")).getDialog();
        TimePicker picker = findPicker(dialog.getWindow().getDecorView());
        // The hour is given in 24-hour form: 13 and 5 are stored as "13:05", while the summary
        // shows "1:05 PM".
        picker.setCurrentHour(13);
        picker.setCurrentMinute(5);
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling after OK lets the preference save and reschedule before the store and the alarm
        // are read.
        ShadowLooper.idleMainLooper();
        assertEquals("13:05", prefs.getString("alarm_time", null));
        assertEquals("1:05 PM", summary(fragment, "alarm_time"));
        assertEquals(DailyReminderTest.nextAt(13, 5), shadowOf(am).peekNextScheduledAlarm().triggerAtTime);
        // Exactly one scheduled alarm after a time change shows that the new alarm replaced the
        // old one instead of being added beside it.
        assertEquals(1, shadowOf(am).getScheduledAlarms().size());

        // Switching off stores false, shows OFF and leaves no pending alarm.
        click(fragment, "NotiOnOff");
        assertFalse(prefs.getBoolean("NotiOnOff", true));
        assertEquals("OFF", summary(fragment, "NotiOnOff"));
        assertNull(shadowOf(am).peekNextScheduledAlarm());

        // Switching back on re-arms the alarm at the stored 13:05 as RTC_WAKEUP. Its
        // PendingIntent's saved intent targets MyScheduledReceiver.
        click(fragment, "NotiOnOff");
        assertEquals("ON", summary(fragment, "NotiOnOff"));
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(am).peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        assertEquals(DailyReminderTest.nextAt(13, 5), alarm.triggerAtTime);
        assertEquals(MyScheduledReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        // With the reminder off, the test expects a time written directly to preferences to leave
        // no alarm pending.
        click(fragment, "NotiOnOff");
        assertNull(shadowOf(am).peekNextScheduledAlarm());
        prefs.edit().putString("alarm_time", "07:45").commit();
        assertNull(shadowOf(am).peekNextScheduledAlarm());
    }

    @Test
    public void summariesFollowSoundVibrationAndTheTwelveHourClock() {
        PreferenceFragment fragment = openSettings();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(fragment.getActivity());
        assertEquals("ON", summary(fragment, "SoundOnOff"));
        assertEquals("ON", summary(fragment, "VibrateOnOff"));
        // Both switches go from ON to OFF. Only SoundOnOff's stored value is read back;
        // VibrateOnOff is checked through its summary.
        click(fragment, "SoundOnOff");
        click(fragment, "VibrateOnOff");
        assertFalse(prefs.getBoolean("SoundOnOff", true));
        assertEquals("OFF", summary(fragment, "SoundOnOff"));
        assertEquals("OFF", summary(fragment, "VibrateOnOff"));

        // The cases cover hour 00 shown as 12 AM, a single-digit hour shown without a leading
        // zero, noon shown as 12 PM, and the last minute of the day. Each value is committed
        // straight to preferences without a click, so the summary must follow a direct write.
        String[][] times = {{"00:30", "12:30 AM"}, {"09:05", "9:05 AM"}, {"12:00", "12:00 PM"}, {"23:59", "11:59 PM"}};
        for (String[] time : times) {
            prefs.edit().putString("alarm_time", time[0]).commit();
            assertEquals(time[1], summary(fragment, "alarm_time"));
        }
    }
}

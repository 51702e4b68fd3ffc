/*
 * Settings screen that hosts SettingsFragment. The fragment loads user_setting, shows ON/OFF
 * summaries and a 12-hour time summary, and keeps the alarm in step with changes. Switching
 * NotiOnOff schedules or cancels the alarm through MyScheduledReceiver, and changing alarm_time
 * while notifications are on reschedules it. getBooleanPref is the static reader that the receiver
 * and service use, with the same default SharedPreferences the screen writes. Each change also
 * copies NotiOnOff into a second key.
 */
package com.evtavia.nameonaniversaryphoto.age.notificationservice;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.evtavia.nameonaniversaryphoto.R;

public class SettingActivity extends AppCompatActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD)
        {
            // StrictMode thread checks are off for the main thread, so the synchronous commit in
            // onSharedPreferenceChanged is not reported.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        // After recreation the framework restores the fragment itself, so adding it again would
        // stack a second copy.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(android.R.id.content, new SettingsFragment()).commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // The home (up) button just closes this activity.
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public static class SettingsFragment extends PreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener
    {

        SharedPreferences prefs;
        Preference notiPref;
        Preference soundPref;
        Preference vibratePref;
        Preference alarmTimePref;
        Context context;
        /**
         * Used only for its scheduleAlarm and cancelAlarm helpers; this instance is never
         * registered for broadcasts.
         */
        MyScheduledReceiver receiver = new MyScheduledReceiver();

        /**
         * Returns defVal when the key has never been stored; callers unbox the result.
         */
        public static Boolean getBooleanPref(Context context, String key, boolean defVal)
        {
            return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defVal);
        }

        private void updateSummaries()
        {
            if (prefs.getBoolean("NotiOnOff", true))
            {
                notiPref.setSummary("ON");

            }
            else
            {
                notiPref.setSummary("OFF");
            }

            if (prefs.getBoolean("VibrateOnOff",true))
            {
                vibratePref.setSummary("ON");
            }
            else
            {
                vibratePref.setSummary("OFF");
            }

            if (prefs.getBoolean("SoundOnOff", true))
            {
                soundPref.setSummary("ON");
            }
            else
            {
                soundPref.setSummary("OFF");
            }

            String notifyTime = prefs.getString("alarm_time", "00:00");

            String minute = "";
            // Pads single-digit minutes, for example 5 becomes "05".
            if (TimePreference.getMinute(notifyTime) < 10)
            {
                minute += "0";
            }
            minute += TimePreference.getMinute(notifyTime);

            // Converts to a 12-hour clock: hour 0 becomes 12 AM, 1 to 11 stay AM, 12 is PM, and 13
            // to 23 drop 12. Example: hour 18 and minute 5 give "6:05 PM".
            if (TimePreference.getHour(notifyTime) == 0)
            {
                alarmTimePref.setSummary("12:" + minute + " AM");
            }
            else if (TimePreference.getHour(notifyTime) < 12)
            {
                alarmTimePref.setSummary(TimePreference.getHour(notifyTime) + ":" + minute + " AM");
            }
            else if (TimePreference.getHour(notifyTime) == 12)
            {
                alarmTimePref.setSummary(TimePreference.getHour(notifyTime) + ":" + minute + " PM");
            }
            else if (TimePreference.getHour(notifyTime) > 12)
            {
                alarmTimePref.setSummary((TimePreference.getHour(notifyTime) - 12) + ":" + minute + " PM");
            }

        }


        @Override
        public void onCreate(Bundle savedInstanceState)
        {
            super.onCreate(savedInstanceState);
            context = this.getActivity();
            prefs = PreferenceManager.getDefaultSharedPreferences(context);
            // updateSummaries dereferences the four preferences found below, so each key must
            // exist in user_setting.
            addPreferencesFromResource(R.xml.user_setting);

            notiPref = findPreference("NotiOnOff");
            vibratePref = findPreference("VibrateOnOff");
            soundPref = findPreference("SoundOnOff");
            alarmTimePref = findPreference("alarm_time");

            updateSummaries();
            // This listener runs before the new value is saved, while onSharedPreferenceChanged
            // runs after it and refreshes the summaries.
            notiPref.setOnPreferenceChangeListener(new NotificationToggleListener());
            prefs.registerOnSharedPreferenceChangeListener(this);
        }

        @Override
        public void onDestroy()
        {
            // Registered in onCreate; a destroyed fragment must not go on receiving changes.
            prefs.unregisterOnSharedPreferenceChangeListener(this);
            super.onDestroy();
        }

        class NotificationToggleListener implements Preference.OnPreferenceChangeListener
        {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue)
            {
                // called when this preference changes its value
                Boolean newBooleanValue = (Boolean)newValue;

                if (newBooleanValue)
                {
                    // This toggle, onSharedPreferenceChanged (a new alarm_time while it is on) and
                    // MyService call scheduleAlarm.
                    receiver.scheduleAlarm(context, prefs.getString("alarm_time", "00:00"));
                }
                else
                {
                    receiver.cancelAlarm(context);
                }
                // Returning true lets the new value be stored, which then triggers
                // onSharedPreferenceChanged.
                return true;
            }
        }

        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

            updateSummaries();
            // With notifications off, only the summary changes and the alarm stays cancelled.
            if ("alarm_time".equals(key) && prefs.getBoolean("NotiOnOff", true))
            {
                receiver.scheduleAlarm(context, prefs.getString("alarm_time", "00:00"));
            }
            SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences.Editor editSharedPrefs = sharedPrefs.edit();

            // Copies NotiOnOff into the key "NotifiOnOff" with a synchronous commit. This write is
            // itself a change that this listener receives.
            editSharedPrefs.putBoolean("NotifiOnOff", prefs.getBoolean("NotiOnOff", true));
            editSharedPrefs.commit();
        }
    }
}

/*
 * A DialogPreference whose dialog is a TimePicker; it keeps the time in the hour and minute fields
 * and persists it as a two-digit "HH:mm" string. onSetInitialValue fills the fields from the
 * stored or default string. onBindDialogView copies them into the picker each time the dialog
 * opens. onDialogClosed writes the picker back only on OK, and only if the change listener accepts
 * the new string. getHour and getMinute are public, so other code can split a stored value the
 * same way.
 */
package com.evtavia.nameonaniversaryphoto.age.notificationservice;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TimePicker;

import java.util.Locale;

/**
 * The reminder time preference: a dialog with a TimePicker that stores the time as "HH:mm".
 */
public class TimePreference extends DialogPreference {

    private int hour;
    private int minute;
    private TimePicker picker;

    public TimePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPositiveButtonText(android.R.string.ok);
        setNegativeButtonText(android.R.string.cancel);
    }

    public static int getHour(String time) {
        // A part before the colon that is not a number throws NumberFormatException.
        return Integer.parseInt(time.split(":")[0]);
    }

    public static int getMinute(String time) {
        // A string with no colon throws ArrayIndexOutOfBoundsException here.
        return Integer.parseInt(time.split(":")[1]);
    }

    @Override
    protected View onCreateDialogView() {
        picker = new TimePicker(getContext());
        return picker;
    }

    @Override
    protected void onBindDialogView(View view) {
        super.onBindDialogView(view);
        picker.setCurrentHour(hour);
        picker.setCurrentMinute(minute);
    }

    @Override
    protected void onDialogClosed(boolean positiveResult) {
        super.onDialogClosed(positiveResult);
        if (positiveResult) {
            // Clearing focus commits a value still being typed into the picker's fields before it
            // is read.
            picker.clearFocus();
            // Locale.US keeps ASCII digits, so 7 and 5 become "07:05", which getHour and getMinute
            // can parse back.
            String time = String.format(Locale.US, "%02d:%02d", picker.getCurrentHour(), picker.getCurrentMinute());
            if (callChangeListener(time)) {
                hour = getHour(time);
                minute = getMinute(time);
                persistString(time);
            }
        }
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        return a.getString(index);
    }

    @Override
    protected void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
        // With no default given in XML, the preference starts at midnight.
        String time = defaultValue == null ? "00:00" : defaultValue.toString();
        if (restorePersistedValue) {
            time = getPersistedString(time);
        }
        hour = getHour(time);
        minute = getMinute(time);
    }
}

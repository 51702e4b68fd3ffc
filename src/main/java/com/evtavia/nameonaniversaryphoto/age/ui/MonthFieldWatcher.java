package com.evtavia.nameonaniversaryphoto.age.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.evtavia.nameonaniversaryphoto.R;
import com.evtavia.nameonaniversaryphoto.core.util.DayName;
import com.evtavia.nameonaniversaryphoto.core.util.DateValidator;

/**
 * Watches the month field: pads or clamps what is typed, moves on to the year field and shows the
 * weekday once day, month and year together pass the date check.
 */
class MonthFieldWatcher implements TextWatcher {
    final  SelectedMDetailsActivity activity;
    final   EditText monthField;
    final  EditText yearField;
    final  TextView resultView;
    final  EditText dayField;

    MonthFieldWatcher(SelectedMDetailsActivity activity, EditText monthField, EditText yearField, TextView resultView, EditText dayField) {
        this.activity = activity;
        this.monthField = monthField;
        this.yearField = yearField;
        this.resultView = resultView;
        this.dayField = dayField;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // The result is cleared and reset to the normal text colour before every edit, so a weekday
        // is never left showing for a date that no longer matches the fields.
        resultView.setText("");
        resultView.setTextColor(activity.getResources().getColor(R.color.colorText));
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Two characters fill the month, so focus moves to the year field; this also fires when
        // the padding below sets "05".
        if (monthField.getText().toString().length() == 2)
        {
            yearField.requestFocus();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // A single digit above 1 cannot start a two-digit month, so pad it; larger values are clamped to 12
        if (monthField.getText().toString().length() == 1) {
            if (Integer.parseInt(monthField.getText().toString()) > 1)
            {
                // Setting the text runs this watcher again: "5" becomes "05", which is two digits
                // and not over 12, so it stops there. A lone "1" or "0" is kept because 10 to 12
                // may follow.
                monthField.setText("0" + monthField.getText().toString());
            }
        } else {
            if (Integer.parseInt("0" + monthField.getText().toString()) > 12) {
                // Re-entry with "12" no longer exceeds 12, so this does not loop. The "0" prefix
                // makes an empty field parse as 0 instead of throwing.
                monthField.setText("12");

            }
        }
        // A weekday is only computed once all three fields are filled and the year has four digits
        // (over 999).
        if (Integer.parseInt("0" + dayField.getText().toString()) > 0 && Integer.parseInt("0" + monthField.getText().toString()) > 0
                && Integer.parseInt("0" + yearField.getText().toString()) > 999) {
            if (new DateValidator(dayField.getText().toString(), monthField.getText().toString(), yearField.getText().toString()).isValid()) {
                resultView.setText(new DayName(
                        Integer.parseInt("0" + dayField.getText().toString().trim()),
                        Integer.parseInt("0" + monthField.getText().toString().trim()),
                        Integer.parseInt("0" + yearField.getText().toString().trim())).getDayName());
            } else {
                resultView.setText("");
            }

        } else {
            resultView.setText("");
        }
        // Runs on every path, including the cleared ones, so the result always ends in the primary
        // colour.
        resultView.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
    }
}

package com.evtavia.nameonaniversaryphoto.age.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.evtavia.nameonaniversaryphoto.R;
import com.evtavia.nameonaniversaryphoto.core.util.DayName;
import com.evtavia.nameonaniversaryphoto.core.util.DateValidator;

/**
 * Recomputes the weekday text whenever the day field changes, after padding or clamping the day.
 */
class DetailDayWatcher implements TextWatcher {

    final SelectedMDetailsActivity activity;
    final EditText dayInput, monthInput, yearInput;
    final TextView resultView;

    DetailDayWatcher(SelectedMDetailsActivity activity, EditText dayInput, EditText monthInput, TextView resultView, EditText yearInput) {
        this.activity = activity;
        this.dayInput = dayInput;
        this.monthInput = monthInput;
        this.resultView = resultView;
        this.yearInput = yearInput;
    }

    @Override
    public void afterTextChanged(Editable s) {

        // A single digit above 3 cannot start a two-digit day, so pad it
        if (dayInput.getText().toString().length() == 1) {
            // Reached only with exactly one character, e.g. "5" becomes "05"; setText re-enters
            // this watcher and the two-digit value then takes the else branch.
            if (Integer.parseInt(dayInput.getText().toString()) > 3)
                dayInput.setText("0" + dayInput.getText().toString());
        } else {
            // The "0" prefix lets an empty field parse as 0; "45" is clamped to "31".
            if (Integer.parseInt("0" + dayInput.getText().toString()) > 31)
                dayInput.setText("31");
        }

        String dayName;
        // The weekday shows only for day and month of at least 1, a year above 999 and a validator pass;
        // otherwise the result is blanked.
        if (Integer.parseInt("0" + dayInput.getText().toString()) > 0 && Integer.parseInt("0" + monthInput.getText().toString()) > 0 && Integer.parseInt("0" + yearInput.getText().toString()) > 999 && new DateValidator(dayInput.getText().toString(), monthInput.getText().toString(), yearInput.getText().toString()).isValid()) {
            dayName = new DayName(Integer.parseInt("0" + dayInput.getText().toString().trim()), Integer.parseInt("0" + monthInput.getText().toString().trim()), Integer.parseInt("0" + yearInput.getText().toString().trim())).getDayName();
        } else {
            dayName = "";
        }
        resultView.setText(dayName);
        resultView.setTextColor(activity.getResources().getColor(R.color.colorPrimary));

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Blanks the result as an edit begins, so an old weekday never stays visible.
        resultView.setText("");
        resultView.setTextColor(activity.getResources().getColor(R.color.colorText));
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        // Two digits complete the day, so focus moves to the month.
        if (dayInput.getText().toString().length() == 2) {
            monthInput.requestFocus();
        }
    }
}

package com.evtavia.nameonaniversaryphoto.age.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.evtavia.nameonaniversaryphoto.R;
import com.evtavia.nameonaniversaryphoto.core.util.DayName;
import com.evtavia.nameonaniversaryphoto.core.util.DateValidator;

/**
 * Recomputes the weekday text whenever the month field changes, after padding or clamping the month.
 */
class AgeMonthWatcher implements TextWatcher {


    final AgeMainActivity activity;
    final EditText monthInput, yearInput, dayInput;
    final TextView resultView;

    AgeMonthWatcher(AgeMainActivity activity, EditText monthInput, EditText yearInput, TextView resultView, EditText dayInput) {
        this.activity = activity;
        this.monthInput = monthInput;
        this.yearInput = yearInput;
        this.resultView = resultView;
        this.dayInput = dayInput;
    }

    @Override
    public void afterTextChanged(Editable s) {

        // A single digit above 1 cannot start a two-digit month, so pad it
        if (monthInput.getText().toString().length() == 1) {
            // Reached only with exactly one character, e.g. "4" becomes "04"; setText re-enters
            // this watcher and the two-digit value then takes the else branch.
            if (Integer.parseInt(monthInput.getText().toString()) > 1)
                monthInput.setText("0" + monthInput.getText().toString());
        } else {
            // The "0" prefix lets an empty field parse as 0; "15" is clamped to "12".
            if (Integer.parseInt("0" + monthInput.getText().toString()) > 12)
                monthInput.setText("12");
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
        // Two digits complete the month, so focus moves to the year.
        if (monthInput.getText().toString().length() == 2) {
            yearInput.requestFocus();
        }
    }
}

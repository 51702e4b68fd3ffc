package com.evtavia.nameonaniversaryphoto.age.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.evtavia.nameonaniversaryphoto.R;
import com.evtavia.nameonaniversaryphoto.core.util.DayName;
import com.evtavia.nameonaniversaryphoto.core.util.DateValidator;

/**
 * Recomputes the weekday when the year changes; the year is neither padded nor clamped.
 */
class AgeYearWatcher implements TextWatcher {


    final AgeMainActivity activity;
    final EditText yearInput, nextInput, dayInput, monthInput;
    final TextView resultView;

    AgeYearWatcher(AgeMainActivity activity, EditText yearInput, EditText nextInput, TextView resultView, EditText dayInput, EditText monthInput) {
        this.activity = activity;
        this.yearInput = yearInput;
        this.nextInput = nextInput;
        this.resultView = resultView;
        this.dayInput = dayInput;
        this.monthInput = monthInput;
    }

    @Override
    public void afterTextChanged(Editable s) {

        String dayName;
        // The year must exceed 999, so "199" still gives an empty result and only a fourth digit
        // can show a weekday.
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
        // Four digits complete the year, so focus moves on to nextInput.
        if (yearInput.getText().toString().length() == 4) {
            nextInput.requestFocus();
        }
    }
}

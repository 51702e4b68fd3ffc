/*
 * Moves focus from the year field to the next field once four characters are present. It also
 * recomputes the weekday name in resultView from the day, month and year fields, using the same
 * rule as the day and month watchers. Unlike those watchers, it never corrects the field it
 * watches. The result is blanked in the text colour before each edit and shown in the primary
 * colour after it.
 */
package com.evtavia.nameonaniversaryphoto.agecalculation;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.evtavia.nameonaniversaryphoto.R;
import com.evtavia.nameonaniversaryphoto.core.util.DayName;
import com.evtavia.nameonaniversaryphoto.core.util.DateValidator;

class YearFieldWatcher implements TextWatcher {
    final AgeCalculatorFragment owner;
    final EditText yearField;
    final EditText nextField;
    final TextView resultView;
    final EditText dayField;
    final EditText monthField;

    YearFieldWatcher(AgeCalculatorFragment fragment, EditText yearField, EditText nextField, TextView resultView, EditText dayField, EditText monthField) {
        this.owner = fragment;
        this.yearField = yearField;
        this.nextField = nextField;
        this.resultView = resultView;
        this.dayField = dayField;
        this.monthField = monthField;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
        this.resultView.setText("");
        this.resultView.setTextColor(this.owner.getResources().getColor(R.color.colorText));
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        // Focus moves only at exactly four characters; the year is not range-checked here.
        if (this.yearField.getText().toString().length() == 4) {
            this.nextField.requestFocus();
        }

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // A year of 999 or less keeps the result blank. While 1990 is typed, the result stays
        // empty through 1, 19 and 199 and fills only at 1990, if the day, the month and
        // DateValidator allow it.
        this.resultView.setText(
                Integer.parseInt("0" + this.dayField.getText().toString()) <= 0
                        || Integer.parseInt("0" + this.monthField.getText().toString()) <= 0
                        || Integer.parseInt("0" + this.yearField.getText().toString()) <= 999
                        || !(new DateValidator(
                        this.dayField.getText().toString(),
                        this.monthField.getText().toString(),
                        this.yearField.getText().toString())
                           ).isValid() ? ""
                        : (new DayName(
                                Integer.parseInt("0" + this.dayField.getText().toString().trim()),
                                Integer.parseInt("0" + this.monthField.getText().toString().trim()),
                                Integer.parseInt("0" + this.yearField.getText().toString().trim())
                           )
                          ).getDayName()
        );
        this.resultView.setTextColor(this.owner.getResources().getColor(R.color.colorPrimary));
    }
}

/*
 * Keeps the day field to a two-digit value and moves focus to the month once two characters are
 * present. It also recomputes the weekday name in resultView from all three date fields. Before
 * each edit the result is blanked and shown in the text colour. After each edit the field is
 * corrected, the result is recomputed and it is shown in the primary colour. The month and year
 * watchers use the same result rule.
 */
package com.evtavia.nameonaniversaryphoto.agecalculation;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.evtavia.nameonaniversaryphoto.R;
import com.evtavia.nameonaniversaryphoto.core.util.DayName;
import com.evtavia.nameonaniversaryphoto.core.util.DateValidator;

class DayFieldWatcher implements TextWatcher {
    final AgeCalculatorFragment owner;
    final EditText dayField;
    final EditText monthField;
    final TextView resultView;
    final EditText yearField;

    DayFieldWatcher(AgeCalculatorFragment fragment, EditText dayField, EditText monthField, TextView resultView, EditText yearField) {
        this.owner = fragment;
        this.dayField = dayField;
        this.monthField = monthField;
        this.resultView = resultView;
        this.yearField = yearField;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
        // The result is blanked before every edit, so an old weekday never stays beside changed
        // input.
        this.resultView.setText("");
        this.resultView.setTextColor(this.owner.getResources().getColor(R.color.colorText));
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        if (this.dayField.getText().toString().length() == 2) {
            this.monthField.requestFocus();
        }

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // A single digit above 3 cannot start a day, so pad it; two digits are capped at 31
        if (this.dayField.getText().toString().length() == 1) {
            // For example, typing 5 gives "05". That setText fires the watcher again:
            // onTextChanged then sees two characters and moves focus to the month, and the second
            // pass leaves "05" unchanged.
            if (Integer.parseInt(this.dayField.getText().toString()) > 3) {
                this.dayField.setText("0" + this.dayField.getText().toString());
            }
        } else if (Integer.parseInt("0" + this.dayField.getText().toString()) > 31) {
            // For example, 35 becomes 31; like the padding, this setText runs the watcher again.
            this.dayField.setText("31");
        }

        // The result stays blank until day and month are positive, the year is above 999 and
        // DateValidator accepts the text. Once all hold, DayName fills it.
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
        // The colour is applied whether or not a weekday name was produced.
        this.resultView.setTextColor(this.owner.getResources().getColor(R.color.colorPrimary));
    }
}

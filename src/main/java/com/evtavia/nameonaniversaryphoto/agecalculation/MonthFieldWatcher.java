/*
 * Keeps the month field within 01 to 12 and moves focus to the year field once two characters are
 * present. It also recomputes the weekday name in resultView from the day, month and year fields,
 * using the same rule as the day and year watchers. The result is blanked in the text colour
 * before each edit and shown in the primary colour after it.
 */
package com.evtavia.nameonaniversaryphoto.agecalculation;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.evtavia.nameonaniversaryphoto.R;
import com.evtavia.nameonaniversaryphoto.core.util.DayName;
import com.evtavia.nameonaniversaryphoto.core.util.DateValidator;

class MonthFieldWatcher implements TextWatcher {
    final AgeCalculatorFragment owner;
    final EditText monthField;
    final EditText yearField;
    final TextView resultView;
    final EditText dayField;

    MonthFieldWatcher(AgeCalculatorFragment fragment, EditText monthField, EditText yearField, TextView resultView, EditText dayField) {
        this.owner = fragment;
        this.monthField = monthField;
        this.yearField = yearField;
        this.resultView = resultView;
        this.dayField = dayField;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
        this.resultView.setText("");
        this.resultView.setTextColor(this.owner.getResources().getColor(R.color.colorText));
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        if (this.monthField.getText().toString().length() == 2) {
            this.yearField.requestFocus();
        }

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // A single digit above 1 cannot start a month, so pad it; two digits are capped at 12
        if (this.monthField.getText().toString().length() == 1) {
            // A lone 1 is left as typed because 10 to 12 may follow. The digits 2 to 9 become 02
            // to 09, and that setText runs the watcher again, which then moves focus to the year.
            if (Integer.parseInt(this.monthField.getText().toString()) > 1) {
                this.monthField.setText("0" + this.monthField.getText().toString());
            }
        } else if (Integer.parseInt("0" + this.monthField.getText().toString()) > 12) {
            // Two digits above 12, such as 13, become 12.
            this.monthField.setText("12");
        }

        // The result stays blank unless day and month parse above zero, the year parses above 999
        // and DateValidator agrees. The "0" prefix makes an empty field read as zero, so an empty
        // year gives 0 and keeps the result blank.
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

/*
 * Watches the year field. Before each edit it clears the weekday result. Once four digits are
 * typed it moves focus to the next field. After each edit it shows the weekday from DayName when
 * day, month and year pass the range check and DateValidator. The result view uses the normal text
 * colour during an edit and the primary colour afterward, whether or not a weekday is shown.
 */
package com.evtavia.nameonaniversaryphoto.age.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.evtavia.nameonaniversaryphoto.R;
import com.evtavia.nameonaniversaryphoto.core.util.DayName;
import com.evtavia.nameonaniversaryphoto.core.util.DateValidator;

class YearFieldWatcher implements TextWatcher {
    final  SelectedMDetailsActivity activity;
    final  EditText yearField;
    final   EditText monthField;
    final  TextView resultView;
    final  EditText dayField;
    final  EditText nextField;

    YearFieldWatcher(SelectedMDetailsActivity activity, EditText yearField, EditText nextField, TextView resultView, EditText dayField, EditText monthField) {
        this.activity = activity;
        this.yearField = yearField;
        this.nextField = nextField;
        this.resultView = resultView;
        this.dayField = dayField;
        this.monthField = monthField;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Clearing before every change stops a weekday from staying visible for a date the fields
        // no longer hold.
        resultView.setText("");
        resultView.setTextColor(activity.getResources().getColor(R.color.colorText));
    }  @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Focus may move before afterTextChanged runs. The weekday is still computed, because
            // it reads the fields directly rather than relying on focus.
            if (yearField.getText().toString().length() == 4)
            {
                nextField.requestFocus();
            }
        }

    @Override
    public void afterTextChanged(Editable s) {
        // A year under 1000 is treated as still being typed, so no weekday is shown while it has
        // one to three digits.
        if (Integer.parseInt("0" + dayField.getText().toString()) > 0 && Integer.parseInt("0" + monthField.getText().toString()) > 0
                && Integer.parseInt("0" + yearField.getText().toString()) > 999) {
            if (new DateValidator(dayField.getText().toString(), monthField.getText().toString(), yearField.getText().toString()).isValid()) {

                // Each field is trimmed and "0"-prefixed before parsing, so empty text becomes 0
                // instead of throwing.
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
        // The colour is set even when the result text is empty.
        resultView.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
    }
}

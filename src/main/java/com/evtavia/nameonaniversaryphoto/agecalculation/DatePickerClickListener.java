/*
 * Opens a date picker at the date in the day, month and year fields when those fields hold a valid
 * date, and otherwise at the fragment's static saved date. The picked date is written back to the
 * static savedDay, savedMonth and savedYear and to the day, month and year-output fields. Focus
 * then moves to the next field.
 */
package com.evtavia.nameonaniversaryphoto.agecalculation;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import com.evtavia.nameonaniversaryphoto.core.util.DateValidator;

import java.text.DecimalFormat;

class DatePickerClickListener implements View.OnClickListener {
    final AgeCalculatorFragment owner;
    final EditText dayField;
    final EditText monthField;
    final EditText yearField;
    final EditText yearOutput;
    final EditText nextField;

    DatePickerClickListener(AgeCalculatorFragment fragment, EditText dayField, EditText monthField, EditText yearField, EditText yearOutput, EditText nextField) {
        this.owner = fragment;
        this.dayField = dayField;
        this.monthField = monthField;
        this.yearField = yearField;
        this.yearOutput = yearOutput;
        this.nextField = nextField;
    }

    @Override
    public void onClick(View view) {
        // Each field is parsed with a leading "0", so an empty field reads as zero instead of
        // throwing; an empty day gives 0 and selects the saved date.
        int day;
        int month;
        int year;
        // DatePickerDialog expects a zero-based month
        if (Integer.parseInt("0" + this.dayField.getText().toString()) <= 0
                || Integer.parseInt("0" + this.monthField.getText().toString()) <= 0
                || Integer.parseInt("0" + this.yearField.getText().toString()) <= 999
                || !(new DateValidator(
                                this.dayField.getText().toString(),
                                this.monthField.getText().toString(),
                                this.yearField.getText().toString())
                ).isValid()) {
            // A year of 999 or less, such as 199, also falls back here.
            day = AgeCalculatorFragment.savedDay;
            // savedMonth is kept one-based, so a saved 3 becomes picker index 2.
            month = AgeCalculatorFragment.savedMonth - 1;
            year = AgeCalculatorFragment.savedYear;
        } else {
            day = Integer.parseInt("0" + this.dayField.getText().toString());
            month = Integer.parseInt("0" + this.monthField.getText().toString()) - 1;
            year = Integer.parseInt("0" + this.yearField.getText().toString());
        }

        (new DatePickerDialog(AgeCalculatorFragment.context, new DatePickerClickListener.DateSetListener(), year, month, day)).show();
    }

    class DateSetListener implements DatePickerDialog.OnDateSetListener {
        @Override
        public void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
            DecimalFormat format = new DecimalFormat("00");
            AgeCalculatorFragment.savedDay = dayOfMonth;
            // The picker reports months from zero, so index 2 is stored as 3.
            AgeCalculatorFragment.savedMonth = month + 1;
            AgeCalculatorFragment.savedYear = year;
            // DecimalFormat "00" pads to two digits, so day 5 becomes "05"; the year goes to
            // yearOutput, not to yearField.
            DatePickerClickListener.this.dayField.setText(format.format(AgeCalculatorFragment.savedDay));
            DatePickerClickListener.this.monthField.setText(format.format(AgeCalculatorFragment.savedMonth));
            DatePickerClickListener.this.yearOutput.setText("" + AgeCalculatorFragment.savedYear);
            DatePickerClickListener.this.nextField.requestFocus();
        }
    }
}

/*
 * Opens a date picker seeded from the day, month and year fields when they hold a valid date, and
 * otherwise from the static dialogDay, dialogMonth and dialogYear values shared on
 * SelectedMDetailsActivity. When a date is picked, the inner handler writes it back to those
 * statics and to the three fields, then moves focus on. The statics and fields use months counted
 * from 1, while the dialog counts from 0, so each crossing between them subtracts or adds one.
 */
package com.evtavia.nameonaniversaryphoto.age.ui;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import com.evtavia.nameonaniversaryphoto.core.util.DateValidator;

import java.text.DecimalFormat;

class DatePickerClickListener implements View.OnClickListener {
    final   SelectedMDetailsActivity activity;
    final  EditText dayField;
    final   EditText monthField;
    final  EditText yearField;
    final  EditText nextField;

    DatePickerClickListener(SelectedMDetailsActivity activity, EditText dayField, EditText monthField, EditText yearField, EditText nextField) {
        this.activity = activity;
        this.dayField = dayField;
        this.monthField = monthField;
        this.yearField = yearField;
        this.nextField = nextField;
    }

    @Override
    public void onClick(View v) {
        int dYear, dMonth, dDay;
        // Start the picker at the entered date if it is valid, otherwise at the last picked one
        if (Integer.parseInt("0" + dayField.getText().toString()) > 0 && Integer.parseInt("0" + monthField.getText().toString()) > 0
                && Integer.parseInt("0" + yearField.getText().toString()) > 999) {
            // The range check above rules out only empty or zero fields and years under 1000.
            // DateValidator then decides whether the combination is a real date, and a rejected
            // date falls back to the last picked one.
            if (new DateValidator(dayField.getText().toString(), monthField.getText().toString(), yearField.getText().toString()).isValid()) {
                dDay = Integer.parseInt("0" + dayField.getText().toString());
                // DatePickerDialog counts months from 0, so a typed 05 becomes 4.
                dMonth = Integer.parseInt("0" + monthField.getText().toString()) - 1;
                dYear = Integer.parseInt("0" + yearField.getText().toString());
            } else {
                dDay = SelectedMDetailsActivity.dialogDay;
                dMonth = SelectedMDetailsActivity.dialogMonth - 1;
                dYear = SelectedMDetailsActivity.dialogYear;
            }
        } else {

            dDay = SelectedMDetailsActivity.dialogDay;
            dMonth = SelectedMDetailsActivity.dialogMonth - 1;
            dYear = SelectedMDetailsActivity.dialogYear;
        }

        // A new handler is created on each click, and it writes into the same fields that this
        // listener holds.
        DatePickerDialog datePicker = new DatePickerDialog(activity,
                new DateSetHandler(), dYear, dMonth, dDay);
        datePicker.show();

    }

    class DateSetHandler implements DatePickerDialog.OnDateSetListener {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            DecimalFormat formatter = new DecimalFormat("00");
            // The dialog's 0-based month is stored plus one. For example, picking May gives
            // monthOfYear 4, which is stored as dialogMonth 5, and the next click subtracts one
            // again.
            SelectedMDetailsActivity.dialogDay = dayOfMonth;
            SelectedMDetailsActivity.dialogMonth = monthOfYear + 1;
            SelectedMDetailsActivity.dialogYear = year;

            // DecimalFormat "00" pads single digits, so day 7 shows as "07"; the year is written
            // unpadded.
            dayField.setText("" + formatter.format(SelectedMDetailsActivity.dialogDay));
            monthField.setText("" + formatter.format(SelectedMDetailsActivity.dialogMonth));
            yearField.setText("" + SelectedMDetailsActivity.dialogYear);
            // Focus moves to nextField only after all three fields are set.
            nextField.requestFocus();
        }

    }

}

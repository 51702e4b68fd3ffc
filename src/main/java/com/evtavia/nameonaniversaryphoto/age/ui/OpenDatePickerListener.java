/*
 * Opens a date picker seeded from the typed day, month and year when they form a valid date, and
 * otherwise from the last date kept in AgeMainActivity's static fields. A chosen date is written
 * back to those static fields, shown in the three views, and focus then moves to the next view.
 * Months are shifted between the 1-based fields and the picker's 0-based months.
 */
package com.evtavia.nameonaniversaryphoto.age.ui;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import com.evtavia.nameonaniversaryphoto.core.util.DateValidator;

import java.text.DecimalFormat;

class OpenDatePickerListener implements View.OnClickListener {


    final AgeMainActivity activity;
    final EditText dayView, monthView, yearView, dayInput, monthInput, yearInput, nextView;

    OpenDatePickerListener(AgeMainActivity activity, EditText dayView, EditText monthView, EditText yearView, EditText nextView, EditText dayInput, EditText monthInput, EditText yearInput) {
        this.activity = activity;
        this.dayView = dayView;
        this.monthView = monthView;
        this.yearView = yearView;
        this.nextView = nextView;
        this.dayInput = dayInput;
        this.monthInput = monthInput;
        this.yearInput = yearInput;
    }

    @Override
    public void onClick(View view) {
        int day, month, year;
        if (Integer.parseInt("0" + dayInput.getText().toString()) > 0 && Integer.parseInt("0" + monthInput.getText().toString()) > 0 && Integer.parseInt("0" + yearInput.getText().toString()) > 999 && new DateValidator(dayInput.getText().toString(), monthInput.getText().toString(), yearInput.getText().toString()).isValid()) {
            day = Integer.parseInt("0" + dayInput.getText().toString());
            // The picker counts months from 0, so a typed 03 for March is passed as 2.
            month = Integer.parseInt("0" + monthInput.getText().toString()) - 1;
            year = Integer.parseInt("0" + yearInput.getText().toString());
        } else {
            // Fall back to the last date picked
            day = AgeMainActivity.selectedDay;
            // The stored month is 1-based like the fields, so it is shifted down by one as well.
            month = AgeMainActivity.selectedMonth - 1;
            year = AgeMainActivity.selectedYear;
        }
        DatePickerDialog datePicker = new DatePickerDialog(activity, new DatePickedListener(), year, month, day);
        datePicker.show();
    }


    /**
     * As an inner class it writes straight into the enclosing listener's views.
     */
    class DatePickedListener implements DatePickerDialog.OnDateSetListener {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            DecimalFormat wholeFormat = new DecimalFormat("00");
            AgeMainActivity.selectedDay = day;
            // Stores the month 1-based again, so a picked index of 11 is saved as 12.
            AgeMainActivity.selectedMonth = (month + 1);
            AgeMainActivity.selectedYear = year;

            // The 00 pattern pads day and month to two digits, so 7 shows as 07; the year is
            // written unpadded.
            dayView.setText("" + wholeFormat.format(AgeMainActivity.selectedDay));
            monthView.setText("" + wholeFormat.format(AgeMainActivity.selectedMonth));
            yearView.setText("" + AgeMainActivity.selectedYear);
            nextView.requestFocus();

        }
    }


}

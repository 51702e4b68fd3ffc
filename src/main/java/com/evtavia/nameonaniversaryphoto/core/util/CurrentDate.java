/*
 * Reads day, month and year from a Calendar in the default time zone at construction, so an
 * instance keeps returning that date even after midnight. One is added to Calendar's 0-based
 * month.
 */
package com.evtavia.nameonaniversaryphoto.core.util;

import java.util.Calendar;

/**
 * Today's date, read once when the instance is made. The month runs 1 to 12.
 */
public class CurrentDate {

    private final int day;
    private final int month;
    private final int year;

    public CurrentDate() {
        Calendar calendar = Calendar.getInstance();
        day = calendar.get(Calendar.DAY_OF_MONTH);
        month = calendar.get(Calendar.MONTH) + 1;
        year = calendar.get(Calendar.YEAR);
    }

    public int getDay() {
        return day;
    }

    public int getMonth() {
        return month;
    }

    public int getYear() {
        return year;
    }
}

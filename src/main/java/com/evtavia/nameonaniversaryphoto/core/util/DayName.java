/*
 * Converts the date to a day number with AgeCalculator.dayNumber, adds the Thursday offset and
 * takes the weekday modulo 7.
 */
package com.evtavia.nameonaniversaryphoto.core.util;

/**
 * The weekday name of a date. 29 February of a year that has none falls on 1 March, as the
 * anniversaries in AgeCalculator do.
 */
public class DayName {

    private static final String[] NAMES = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday",
            "Friday", "Saturday"};

    private final int day;
    private final int month;
    private final int year;

    public DayName(int day, int month, int year) {
        this.day = day;
        this.month = month;
        this.year = year;
    }

    public String getDayName() {
        // Day number 0 (1 January 1970) was a Thursday.
        long index = (AgeCalculator.dayNumber(year, month, day) + 4) % 7;
        // Java's % keeps the sign, so negative remainders are raised by 7, e.g. 27 December 1969
        // is day -5, and -1 becomes 6, Saturday.
        return NAMES[(int) (index < 0 ? index + 7 : index)];
    }
}

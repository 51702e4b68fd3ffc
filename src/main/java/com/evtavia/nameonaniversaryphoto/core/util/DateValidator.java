/*
 * Parses the three trimmed texts as integers, and any parse failure gives false. Then it requires
 * a year of at least 1, a month from 1 to 12 and a day within AgeCalculator.daysInMonth. E.g.
 * "29", "2", "2023" is false, while "29", "02", "2024" is true. A null text throws instead of
 * returning false.
 */
package com.evtavia.nameonaniversaryphoto.core.util;

/**
 * Checks that the typed day, month and year texts form a real date, with leap years and month
 * lengths. Leading zeros and surrounding spaces are accepted, so "05" is 5.
 */
public class DateValidator {

    private final String day;
    private final String month;
    private final String year;

    public DateValidator(String day, String month, String year) {
        this.day = day;
        this.month = month;
        this.year = year;
    }

    public boolean isValid() {
        int d, m, y;
        try {
            d = Integer.parseInt(day.trim());
            m = Integer.parseInt(month.trim());
            y = Integer.parseInt(year.trim());
        } catch (NumberFormatException e) {
            return false;
        }
        return y >= 1 && m >= 1 && m <= 12 && d >= 1 && d <= AgeCalculator.daysInMonth(y, m);
    }
}

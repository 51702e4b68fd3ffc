/*
 * Turns both dates into day numbers since 1970 with dayNumber, so comparisons and totals are plain
 * subtraction, and civil turns a day number back into a date. span counts whole months from the
 * earlier date with monthsLater, then the leftover days; years and months are split from that
 * count. The next anniversary is measured the same way from the reference date. Every figure is
 * fixed at construction, but isFuture is static and shared, so it reflects only the most recently
 * built instance.
 */
package com.evtavia.nameonaniversaryphoto.core.util;

/**
 * The time between a reference date (cur*, usually today) and another date, in years, months and
 * days, in totals, and until the date's next anniversary. When the date lies after the reference,
 * isFuture is set and the figures count the time remaining. A day that its month lacks in some
 * year (29 February) falls on the 1st of the next month there.
 */
public class AgeCalculator {

    /** Set by every constructor: true when the date lies after the reference date. */
    public static boolean isFuture;

    private final int years;
    private final int months;
    private final int days;
    private final int nextMonths;
    private final int nextDays;
    private final int daysUntilNext;
    private final long totalDays;
    private final long age;

    public AgeCalculator(int curYear, int curMonth, int curDay, int year, int month, int day) {
        long cur = dayNumber(curYear, curMonth, curDay);
        long date = dayNumber(year, month, day);
        isFuture = date > cur;
        // Positive for a past date, e.g. from 10 March 2000 to 10 March 2024 is 8766 days.
        age = cur - date;
        totalDays = Math.abs(age);

        // Always counts from the earlier date to the later one, so for a future date the figures
        // are the time still to go.
        int[] span = isFuture ? span(curYear, curMonth, curDay, date) : span(year, month, day, cur);
        years = span[0] / 12;
        months = span[0] % 12;
        days = span[1];

        // The next anniversary is the date's day and month on or after the reference date; on the
        // day itself it is 0 months 0 days away.
        int nextYear = dayNumber(curYear, month, day) < cur ? curYear + 1 : curYear;
        long next = dayNumber(nextYear, month, day);
        daysUntilNext = (int) (next - cur);
        int[] toNext = span(curYear, curMonth, curDay, next);
        nextMonths = toNext[0];
        nextDays = toNext[1];
    }

    /**
     * Whole months and remaining days from the start date to the end day number (not before it).
     */
    private static int[] span(int year, int month, int day, long end) {
        int[] ymd = civil(end);
        // The first guess from the year and month difference can overshoot; e.g. from 15 June 2024
        // to 10 March 2025 it gives 9, but 15 March is after the end, so the first loop lowers it
        // to 8.
        int n = (ymd[0] - year) * 12 + (ymd[1] - month);
        while (n > 0 && monthsLater(year, month, day, n) > end) {
            n--;
        }
        // Raises a guess that falls short, so n ends as the largest count whose date is not after
        // end; the days are what remains, e.g. 31 January to 1 March 2024 is 1 month 0 days.
        while (monthsLater(year, month, day, n + 1) <= end) {
            n++;
        }
        return new int[]{n, (int) (end - monthsLater(year, month, day, n))};
    }

    /** Day number of the date n months on, or of the next month's 1st if that month is too short. */
    private static long monthsLater(int year, int month, int day, int n) {
        // month - 1 + n counts months from January of year, e.g. November plus 3 gives year + 1
        // and m = 2.
        int y = year + (month - 1 + n) / 12;
        int m = (month - 1 + n) % 12 + 1;
        int length = daysInMonth(y, m);
        // E.g. 31 January plus one month in 2024 gives 1 March, because February has only 29 days.
        return day > length ? dayNumber(y, m, length) + 1 : dayNumber(y, m, day);
    }

    static int daysInMonth(int year, int month) {
        if (month == 2) {
            // The Gregorian leap rule: 2024 and 2000 are leap years, 1900 is not.
            return (year % 4 == 0 && year % 100 != 0) || year % 400 == 0 ? 29 : 28;
        }
        return month == 4 || month == 6 || month == 9 || month == 11 ? 30 : 31;
    }

    /** Days since 1 January 1970 in the Gregorian calendar; a day past the month's end runs on. */
    static long dayNumber(int year, int month, int day) {
        // Years are counted from March so that the leap day falls at the end of each counted year;
        // January and February belong to the year before.
        long y = month <= 2 ? year - 1 : year;
        long era = (y >= 0 ? y : y - 399) / 400;
        long yearOfEra = y - era * 400;
        // The 153/5 formula adds up the month lengths from March, e.g. June gives (459 + 2) / 5 =
        // 92 days after 1 March.
        long dayOfYear = (153 * (month > 2 ? month - 3 : month + 9) + 2) / 5 + day - 1;
        // There are 146097 days in a 400-year era; 719468 shifts the origin from 1 March of year 0
        // to 1 January 1970, so dayNumber(1970, 1, 1) is 0.
        return era * 146097 + yearOfEra * 365 + yearOfEra / 4 - yearOfEra / 100 + dayOfYear - 719468;
    }

    /** Year, month and day of a day number. */
    private static int[] civil(long dayNumber) {
        long z = dayNumber + 719468;
        // Shifting negative values makes the division round down for days before year 0.
        long era = (z >= 0 ? z : z - 146096) / 146097;
        long dayOfEra = z - era * 146097;
        long yearOfEra = (dayOfEra - dayOfEra / 1460 + dayOfEra / 36524 - dayOfEra / 146096) / 365;
        long dayOfYear = dayOfEra - (365 * yearOfEra + yearOfEra / 4 - yearOfEra / 100);
        long mp = (5 * dayOfYear + 2) / 153;
        int day = (int) (dayOfYear - (153 * mp + 2) / 5 + 1);
        int month = (int) (mp < 10 ? mp + 3 : mp - 9);
        // Counted years start in March, so January and February fall in the next calendar year.
        int year = (int) (yearOfEra + era * 400 + (month <= 2 ? 1 : 0));
        return new int[]{year, month, day};
    }

    public int getYears() {
        return years;
    }

    public int getMonths() {
        return months;
    }

    public int getDays() {
        return days;
    }

    public int getNextMonths() {
        return nextMonths;
    }

    public int getNextDays() {
        return nextDays;
    }

    /**
     * The same value as getYears; there is no fractional part.
     */
    public long getTotalYears() {
        return years;
    }

    public long getTotalMonths() {
        return years * 12L + months;
    }

    /**
     * Whole weeks, rounded down: 20 days is 2 weeks.
     */
    public long getTotalWeeks() {
        return totalDays / 7;
    }

    public long getTotalDays() {
        return totalDays;
    }

    public long getTotalHours() {
        // Whole days only, since the inputs carry no time of day.
        return totalDays * 24;
    }

    public long getTotalMinutes() {
        return totalDays * 24 * 60;
    }

    public long getTotalSeconds() {
        return totalDays * 24 * 60 * 60;
    }

    /** Days from the date to the reference date, negative for a future date: larger is older. */
    public long getAge() {
        return age;
    }

    /** Days from the reference date to the next anniversary, 0 on the day. */
    public int getDaysUntilNext() {
        return daysUntilNext;
    }
}

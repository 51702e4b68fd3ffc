/*
 * Parses the trimmed text and indexes the names array, so "03" gives March; a number outside 1 to
 * 12 throws ArrayIndexOutOfBoundsException, and text that is not a number throws
 * NumberFormatException.
 */
package com.evtavia.nameonaniversaryphoto.core.util;

/**
 * The English name of a month given as text, "1" or "01" to "12".
 */
public class MonthName {

    private static final String[] NAMES = {"January", "February", "March", "April", "May", "June",
            "July", "August", "September", "October", "November", "December"};

    private final String month;

    public MonthName(String month) {
        this.month = month;
    }

    public String getName() {
        return NAMES[Integer.parseInt(month.trim()) - 1];
    }
}

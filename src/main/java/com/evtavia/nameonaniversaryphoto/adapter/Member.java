/*
 * Holds one family member's record (name, day/month/year date, category, id, image bytes, sort key
 * and timestamp) and offers three orderings over those records. Values go in through public
 * setters, while several getters are package-private and so are read only inside the adapter
 * package. The nested comparators can call the private timestamp and sort-key getters because they
 * are members of this class.
 */
package com.evtavia.nameonaniversaryphoto.adapter;

import android.os.Build;

import java.util.Comparator;

/**
 * POJO class to store the details of the family members
 *
 */
public class Member {

    /**
     * Orders by timestamp with the newest first.
     */
    public static final Comparator<Member> BY_TIMESTAMP = new TimestampComparator();
    /**
     * Uses String.compareTo, so ordering is case-sensitive and a null name throws
     * NullPointerException.
     */
    public static final Comparator<Member> BY_NAME = new NameComparator();
    /**
     * Orders by sort key, ascending.
     */
    public static final Comparator<Member> BY_SORT_KEY = new SortKeyComparator();
    private long timestamp;
    private String name;
    private int day;
    private int month;
    private int year;
    private int memberId;
    private int sortKey;
    private String category;
    private byte[] image;


    private long getTimestamp() {
        return timestamp;
    }

    private int getSortKey() {
        return sortKey;
    }

    String getCategory() {
        return category;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }


    public void setCategory(String category) {
        this.category = category;
    }

    public void setImage(byte[] image) {
        this.image = image;
    }

    int getDay() {
        return day;
    }
    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }
    public void setName(String name) {
        this.name = name;
    }



    public void setMonth(int month) {
        this.month = month;
    }

    public byte[] getImage() {
        return image;

    }

    int getMemberId() {
        return memberId;
    }

    public void setSortKey(int sortKey) {
        this.sortKey = sortKey;
    }

    int getMonth() {
        return month;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public String getName() {
        return name;
    }

    int getYear() {
        return year;
    }


    static class SortKeyComparator implements Comparator<Member> {
        @Override
        public int compare(Member p1, Member p2) {
            // Both branches return the same sign; the version check only picks which call runs on
            // KitKat and later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                return Integer.compare(p1.getSortKey(), p2.getSortKey());
            }
            return Integer.valueOf(p1.getSortKey()).compareTo(p2.getSortKey());
        }

    }

    static class TimestampComparator implements Comparator<Member> {
        @Override
        public int compare(Member p1, Member p2) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // The arguments are swapped, so a larger timestamp sorts earlier: comparing 100
                // with 200 returns a positive value, which places the member with 200 first.
                return Long.compare(p2.getTimestamp(), p1.getTimestamp());
            }
            return Long.valueOf(p2.getTimestamp()).compareTo(p1.getTimestamp());
        }
    }


    static class NameComparator implements Comparator<Member> {
        @Override
        public int compare(Member p1, Member p2) {
            return p1.getName().compareTo(p2.getName());
        }
    }


}

/*
 * Reads and writes a single int, the record list's sort order, in a private preferences file;
 * before anything is stored, it reads 0.
 */
package com.evtavia.nameonaniversaryphoto.app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The record list's sort order in the private "sort_prefs" file: 0 default, 1 name, 2 age,
 * 3 upcoming.
 */
public class SortPreferences {

    private static final String SORT_ORDER = "sort_order";

    private SharedPreferences prefs;

    public SortPreferences(Context context) {
        prefs = context.getSharedPreferences("sort_prefs", Context.MODE_PRIVATE);
    }

    public int getSortOrder() {
        return prefs.getInt(SORT_ORDER, 0);
    }

    public void setSortOrder(int order) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(SORT_ORDER, order);
        // commit writes on the calling thread before it returns.
        editor.commit();
    }
}

/*
 * Wraps the app's private preferences file in one lazily created shared instance; the rating
 * dialog buttons call setRateShown to store a boolean under a single key.
 */
package com.evtavia.nameonaniversaryphoto;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPrefs {

    static final String PREF_APP_RATE = "pref_app_rate";

    private static AppPrefs instance = null;
    private SharedPreferences prefs;

    private AppPrefs(Context ctx) {
        prefs = ctx.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    /**
     * Only the first call's Context builds the instance; contexts passed on later calls are not
     * used.
     */
    public static AppPrefs getInstance(Context ctx) {
        if (instance == null) {
            instance = new AppPrefs(ctx);
        }
        return instance;
    }

    public void setRateShown(boolean flag) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(PREF_APP_RATE, flag);
        editor.commit();
    }

}

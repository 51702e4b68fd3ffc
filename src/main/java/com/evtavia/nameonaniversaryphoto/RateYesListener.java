/*
 * Positive rating dialog button: it opens the rating page and then stores false under the rate
 * preference, as the negative button also does.
 */
package com.evtavia.nameonaniversaryphoto;

import android.content.DialogInterface;

class RateYesListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    RateYesListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MainActivity.openRatingPage(this.activity);
        AppPrefs.getInstance(this.activity.getApplicationContext()).setRateShown(false);
    }
}

/*
 * Negative rating dialog button: it opens the feedback page and then stores false under the rate
 * preference, the same value the positive button stores.
 */
package com.evtavia.nameonaniversaryphoto;

import android.content.DialogInterface;

class RateNoListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    RateNoListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MainActivity.openFeedbackPage(this.activity);
        AppPrefs.getInstance(this.activity.getApplicationContext()).setRateShown(false);
    }
}

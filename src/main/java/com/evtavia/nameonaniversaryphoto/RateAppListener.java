/*
 * Click handler that opens the rating page through MainActivity.openRatingPage.
 */
package com.evtavia.nameonaniversaryphoto;

import android.content.ActivityNotFoundException;
import android.view.View;
import android.widget.Toast;

class RateAppListener implements View.OnClickListener {
    final MainActivity activity;

    RateAppListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // If no app can open that page, ActivityNotFoundException is caught here and a long toast
        // is shown, so the exception does not end the app.
        try {
            MainActivity.openRatingPage(this.activity);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this.activity.getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
        }

    }
}

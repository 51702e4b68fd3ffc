/*
 * Click handler that starts BirthdayCardActivity and then asks the main activity to show an
 * interstitial ad.
 */
package com.evtavia.nameonaniversaryphoto;

import android.content.Intent;
import android.view.View;

import com.evtavia.nameonaniversaryphoto.bdaycard.BirthdayCardActivity;

class OpenBirthdayCardListener implements View.OnClickListener {
    final MainActivity activity;

    OpenBirthdayCardListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity, BirthdayCardActivity.class));
        // This runs after startActivity, so the ad request follows the launch request.
        this.activity.showInterstitialAd();
    }
}

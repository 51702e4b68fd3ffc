/*
 * Click handler that starts FreeSinglePhotoSelectorActivity and then asks the main activity to
 * show an interstitial ad.
 */
package com.evtavia.nameonaniversaryphoto;

import android.content.Intent;
import android.view.View;

import com.evtavia.nameonaniversaryphoto.gallery.FreeSinglePhotoSelectorActivity;

class OpenPhotoSelectorListener implements View.OnClickListener {
    final MainActivity activity;

    OpenPhotoSelectorListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity, FreeSinglePhotoSelectorActivity.class));
        // The ad call comes after startActivity, the same order the birthday card button uses.
        this.activity.showInterstitialAd();
    }
}

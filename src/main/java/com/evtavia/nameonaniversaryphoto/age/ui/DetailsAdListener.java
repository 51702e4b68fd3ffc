/*
 * When an interstitial ad closes, reports the skip to the details activity and then asks it to
 * request another ad.
 */
package com.evtavia.nameonaniversaryphoto.age.ui;

class DetailsAdListener extends com.google.android.gms.ads.AdListener {

    final SelectedMDetailsActivity activity;

    DetailsAdListener(SelectedMDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.onAdSkipped();
        activity.requestInterstitialAd();
    }
}

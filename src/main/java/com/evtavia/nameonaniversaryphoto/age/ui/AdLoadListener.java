/*
 * When an interstitial ad closes, tells the activity the ad was skipped and then asks it to load
 * another.
 */
package com.evtavia.nameonaniversaryphoto.age.ui;

class AdLoadListener extends com.google.android.gms.ads.AdListener {


    final AgeMainActivity activity;

    AdLoadListener(AgeMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.onInterstitialSkipped();
        activity.loadInterstitialAd();
    }
}

package com.evtavia.nameonaniversaryphoto.age.ui;

class DetailsAdListener extends com.google.android.gms.ads.c_2 {

    final SelectedMDetailsActivity activity;

    DetailsAdListener(SelectedMDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        // Reports the skip to the activity before requesting a new interstitial.
        activity.onAdSkipped();
        activity.requestInterstitialAd();
    }
}

package com.evtavia.nameonaniversaryphoto;

class AdCloseListener extends com.google.android.gms.ads.c_2 {
    final MainActivity activity;

    AdCloseListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * When a() fires, a fresh interstitial is queued and the banner is reloaded.
     */
    @Override
    public void a() {
        this.activity.reloadInterstitialAd();
        this.activity.loadBannerAd();
    }
}

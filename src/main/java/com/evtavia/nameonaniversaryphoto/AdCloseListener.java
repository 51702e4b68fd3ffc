package com.evtavia.nameonaniversaryphoto;

class AdCloseListener extends com.google.android.gms.ads.AdListener {
    final MainActivity activity;

    AdCloseListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * When onAdClosed() fires, a fresh interstitial is queued and the banner is reloaded.
     */
    @Override
    public void onAdClosed() {
        this.activity.reloadInterstitialAd();
        this.activity.loadBannerAd();
    }
}

package com.evtavia.nameonaniversaryphoto.mycreation;

class AdVisibilityListener extends com.google.android.gms.ads.AdListener {

    final Activity_MyApp_DeleteSha activity;

    AdVisibilityListener(Activity_MyApp_DeleteSha activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // 0 equals View.VISIBLE; the banner becomes visible when this callback fires.
        activity.bannerAdView.setVisibility(0);
    }
}

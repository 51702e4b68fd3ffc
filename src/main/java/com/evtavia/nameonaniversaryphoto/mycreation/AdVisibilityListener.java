package com.evtavia.nameonaniversaryphoto.mycreation;

class AdVisibilityListener extends com.google.android.gms.ads.c_2 {

    final Activity_MyApp_DeleteSha activity;

    AdVisibilityListener(Activity_MyApp_DeleteSha activity) {
        this.activity = activity;
    }

    @Override
    public void a(int i) {
        super.a(i);
    }

    @Override
    public void d() {
        super.d();
        // 0 equals View.VISIBLE; the banner becomes visible when this callback fires.
        activity.bannerAdView.setVisibility(0);
    }
}

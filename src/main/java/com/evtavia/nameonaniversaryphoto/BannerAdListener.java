package com.evtavia.nameonaniversaryphoto;

import android.view.View;

class BannerAdListener extends com.google.android.gms.ads.c_2 {
    final MainActivity activity;

    BannerAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int errorCode) {
        super.a(errorCode);
    }

    @Override
    public void d() {
        super.d();
        this.activity.bannerContainer.setVisibility(View.VISIBLE);
    }
}

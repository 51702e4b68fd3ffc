package com.evtavia.nameonaniversaryphoto.mycreation;

import android.view.View;

class ShowImageAdVisibilityListener extends com.google.android.gms.ads.c_2 {

    final ShowImage activity;

    ShowImageAdVisibilityListener(ShowImage activity) {
        this.activity = activity;
    }

    @Override
    public void a(int i) {
        super.a(i);
    }

    @Override
    public void d() {
        super.d();
        // Same pattern as the other banner listeners, bound to the ShowImage banner view.
        activity.bannerAdView.setVisibility(View.VISIBLE);
    }
}

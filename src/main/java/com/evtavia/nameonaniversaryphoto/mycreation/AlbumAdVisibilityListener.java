package com.evtavia.nameonaniversaryphoto.mycreation;

import android.view.View;

/**
 * Same pattern as the other banner listeners, but bound to the album screen's banner.
 */
class AlbumAdVisibilityListener extends com.google.android.gms.ads.c_2 {

    final Albulm activity;

    AlbumAdVisibilityListener(Albulm activity) {
        this.activity = activity;
    }

    @Override
    public void a(int i) {
        super.a(i);
    }

    @Override
    public void d() {
        super.d();
        activity.bannerAdView.setVisibility(View.VISIBLE);
    }
}

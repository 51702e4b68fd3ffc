/*
 * Reveals the banner ad view of Albulm when its ad loads. A failed load is passed to the base
 * listener, so the banner keeps its previous visibility.
 */
package com.evtavia.nameonaniversaryphoto.mycreation;

import android.view.View;

class AlbumAdVisibilityListener extends com.google.android.gms.ads.AdListener {

    final Albulm activity;

    AlbumAdVisibilityListener(Albulm activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        activity.bannerAdView.setVisibility(View.VISIBLE);
    }
}

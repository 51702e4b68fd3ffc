/*
 * Banner ad listener that makes the activity's banner container visible once an ad loads; a load
 * failure only reaches the base class and leaves the container as it is.
 */
package com.evtavia.nameonaniversaryphoto;

import android.view.View;

class BannerAdListener extends com.google.android.gms.ads.AdListener {
    final MainActivity activity;

    BannerAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        this.activity.bannerContainer.setVisibility(View.VISIBLE);
    }
}

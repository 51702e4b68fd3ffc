/*
 * Shows the banner ad view of ShowImage once its ad loads. A failed load only reaches the base
 * listener, so the banner's visibility is left as it was.
 */
package com.evtavia.nameonaniversaryphoto.mycreation;

import android.view.View;

class ShowImageAdVisibilityListener extends com.google.android.gms.ads.AdListener {

    final ShowImage activity;

    ShowImageAdVisibilityListener(ShowImage activity) {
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

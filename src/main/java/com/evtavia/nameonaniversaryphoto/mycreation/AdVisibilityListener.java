/*
 * Makes the banner ad view of Activity_MyApp_DeleteSha visible once its ad loads. A failed load
 * only reaches the base listener, so the banner keeps whatever visibility it had.
 */
package com.evtavia.nameonaniversaryphoto.mycreation;

import android.view.View;

class AdVisibilityListener extends com.google.android.gms.ads.AdListener {

    final Activity_MyApp_DeleteSha activity;

    AdVisibilityListener(Activity_MyApp_DeleteSha activity) {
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

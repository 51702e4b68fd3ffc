/*
 * Listener for the Facebook native ad; of its five callbacks, only a successful load does
 * anything, and it hands the ad to the activity to be inflated.
 */
package com.evtavia.nameonaniversaryphoto;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

class NativeAdEventListener implements NativeAdListener {
    final MainActivity activity;

    NativeAdEventListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError error) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The identity check skips callbacks from any ad other than the one the activity currently
        // holds, and it does nothing when the activity holds none.
        if(this.activity.facebookNativeAd != null && this.activity.facebookNativeAd == ad) {
            this.activity.inflateFacebookAd(this.activity.facebookNativeAd);
        }

    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}

/*
 * Receives each newly loaded AdMob native ad, makes it the activity's current ad, and shows it in
 * the placeholder frame. The old ad is released, then a fresh view is inflated and filled in by
 * the activity. After that, the view is placed in the frame and the container is made visible.
 */
package com.evtavia.nameonaniversaryphoto;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

class NativeAdLoadedListener implements com.google.android.gms.ads.formats.UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final MainActivity activity;

    NativeAdLoadedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(com.google.android.gms.ads.formats.UnifiedNativeAd nativeAd) {
        // Call destroy() on the previous ad before its reference is replaced by the new one.
        if(this.activity.admobNativeAd != null) {
            this.activity.admobNativeAd.destroy();
        }

        this.activity.admobNativeAd = nativeAd;
        FrameLayout placeholder = (FrameLayout)this.activity.findViewById(R.id.fl_adplaceholder);
        UnifiedNativeAdView adView = (UnifiedNativeAdView)this.activity.getLayoutInflater().inflate(R.layout.ad_unified, null);
        this.activity.populateUnifiedNativeAdView(nativeAd, adView);
        // The placeholder is cleared first so that it holds only one ad view, even after several
        // loads.
        placeholder.removeAllViews();
        placeholder.addView(adView);
        this.activity.nativeAdContainer.setVisibility(View.VISIBLE);
    }
}

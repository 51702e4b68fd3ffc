/*
 * Shows a newly loaded native ad in Activity_MyApp_DeleteSha. It swaps the new ad into the
 * activity's nativeAd field and inflates the ad layout. The activity's populateNativeAdView fills
 * that layout, which then goes into the placeholder frame before the ad container is revealed.
 */
package com.evtavia.nameonaniversaryphoto.mycreation;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.evtavia.nameonaniversaryphoto.R;

class AdLoadedListener implements com.google.android.gms.ads.formats.UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    final Activity_MyApp_DeleteSha activity;

    AdLoadedListener(Activity_MyApp_DeleteSha activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(com.google.android.gms.ads.formats.UnifiedNativeAd nativeAd) {
        // release the previously shown ad before replacing it
        if (activity.nativeAd != null) {
            activity.nativeAd.destroy();
        }
        // Keeping the ad on the activity lets the next load destroy it in turn.
        activity.nativeAd = nativeAd;
        FrameLayout frameLayout = (FrameLayout) activity.findViewById(R.id.fl_adplaceholder);
        // Inflated without a parent; the addView call below attaches it to the frame.
        UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(
                R.layout.ad_unified, null);
        activity.populateNativeAdView(nativeAd, unifiedNativeAdView);
        // Clearing the frame first means repeated loads never stack more than one ad view.
        frameLayout.removeAllViews();
        frameLayout.addView(unifiedNativeAdView);
        activity.nativeAdContainer.setVisibility(View.VISIBLE);
    }
}

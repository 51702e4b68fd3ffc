/*
 * When an ad shown over Albulm is closed, control goes back to Albulm through its continueAfterAd
 * method.
 */
package com.evtavia.nameonaniversaryphoto.mycreation;

class AlbumAdListener extends com.google.android.gms.ads.AdListener {
    final Albulm activity;

    AlbumAdListener(Albulm activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.continueAfterAd();
    }
}

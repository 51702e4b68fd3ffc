/*
 * Ad listener whose only override, the load-failure callback, ignores the error and does nothing.
 */
package com.evtavia.nameonaniversaryphoto;

class AdFailedListener extends com.google.android.gms.ads.AdListener {
    final MainActivity activity;

    AdFailedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}

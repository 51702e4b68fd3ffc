package com.evtavia.nameonaniversaryphoto;

class AdFailedListener extends com.google.android.gms.ads.c_2 {
    final MainActivity activity;

    AdFailedListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Failures are ignored, with no retry and no change to any view.
     */
    @Override
    public void a(int errorCode) {
    }
}

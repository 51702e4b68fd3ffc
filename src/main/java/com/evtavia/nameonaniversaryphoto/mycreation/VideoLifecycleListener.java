package com.evtavia.nameonaniversaryphoto.mycreation;

class VideoLifecycleListener extends com.google.android.gms.ads.s.a_2 {

    final Activity_MyApp_DeleteSha activity;

    VideoLifecycleListener(Activity_MyApp_DeleteSha activity) {
        this.activity = activity;
    }

    /**
     * This only defers to the superclass and adds no behaviour of its own.
     */
    @Override
    public void a() {
        super.a();
    }
}

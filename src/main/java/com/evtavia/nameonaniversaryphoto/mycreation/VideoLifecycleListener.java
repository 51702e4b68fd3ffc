/*
 * Video callbacks for a native ad in Activity_MyApp_DeleteSha. The end of playback is passed to
 * the base class and changes nothing else.
 */
package com.evtavia.nameonaniversaryphoto.mycreation;

class VideoLifecycleListener extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {

    final Activity_MyApp_DeleteSha activity;

    VideoLifecycleListener(Activity_MyApp_DeleteSha activity) {
        this.activity = activity;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}

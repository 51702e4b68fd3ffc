// Stand-in for the Google Mobile Ads SDK (not served here): a native ad's video controller that
// never has video.
package com.google.android.gms.ads;

public final class VideoController {

    public boolean hasVideoContent() {
        return false;
    }

    // Without video the callbacks are never called.
    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
    }

    /**
     * Only onVideoEnd exists here; the SDK's callbacks also cover start, play, pause and mute.
     */
    public abstract static class VideoLifecycleCallbacks {

        public void onVideoEnd() {
        }
    }
}

/*
 * Ad listener tied to Activity_MyApp_DeleteSha that ignores load failures and leaves the screen as
 * it was.
 */
package com.evtavia.nameonaniversaryphoto.mycreation;

class AdFailedListener extends com.google.android.gms.ads.AdListener {

    final Activity_MyApp_DeleteSha activity;

    AdFailedListener(Activity_MyApp_DeleteSha activity) {
        this.activity = activity;
    }

    /**
     * An empty override, so a failed load neither retries nor changes any view.
     */
    @Override
    public void onAdFailedToLoad(int errorCode) {

    }
}

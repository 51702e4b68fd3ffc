/*
 * Runnable that, on the splash activity, initializes ads, opens the main screen and then finishes
 * the splash, in that order.
 */
package com.evtavia.nameonaniversaryphoto;

class SplashFinisher implements Runnable {

    final Splash_Activity activity;

    SplashFinisher(Splash_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.initializeAds();
        this.activity.openMainScreen();
        this.activity.finish();
    }
}

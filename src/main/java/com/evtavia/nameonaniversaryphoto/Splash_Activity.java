/*
 * Shows the splash layout, then posts SplashFinisher on a Handler bound to the main thread so it
 * runs SPLASH_DELAY milliseconds (2 seconds) later. SplashFinisher receives this activity, so it
 * can reach initializeAds and openMainScreen.
 */
package com.evtavia.nameonaniversaryphoto;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;

/**
 * Launcher screen: shows the splash layout, then SplashFinisher opens the main screen.
 */
public class Splash_Activity extends AppCompatActivity {
    static final int SPLASH_DELAY = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        new Handler().postDelayed(new SplashFinisher(this), SPLASH_DELAY);
    }

    void initializeAds() {
        MobileAds.initialize(this);
    }

    void openMainScreen() {
        startActivity(new Intent(this, MainActivity.class));
    }
}

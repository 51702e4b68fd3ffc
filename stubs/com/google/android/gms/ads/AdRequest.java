// Stand-in for the Google Mobile Ads SDK (not served here): a request carries nothing.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class AdRequest {
    // The code the stand-ins report with every failed load (no fill).
    static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    // How a banner or native load ends: the listener hears of no fill on the main looper.
    static void reportNoFill(final AdListener adListener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    public static final class Builder {

        /**
         * The builder takes nothing here, unlike the SDK's, which has targeting and test-device
         * setters.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

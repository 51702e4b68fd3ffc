// Stand-in for the Google Mobile Ads SDK (not served here): a request carries nothing.
package com.google.android.gms.ads;

public final class AdRequest {
    // The code the stand-ins report with every failed load (no fill).
    static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}

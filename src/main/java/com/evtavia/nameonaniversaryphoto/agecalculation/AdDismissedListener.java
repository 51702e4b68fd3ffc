package com.evtavia.nameonaniversaryphoto.agecalculation;

class AdDismissedListener extends com.google.android.gms.ads.AdListener {
    final AgeCalculatorFragment owner;

    AdDismissedListener(AgeCalculatorFragment fragment) {
        this.owner = fragment;
    }

    /**
     * Hands control back to the fragment whenever the ad is closed.
     */
    @Override
    public void onAdClosed() {
        this.owner.continueAfterAd();
    }
}

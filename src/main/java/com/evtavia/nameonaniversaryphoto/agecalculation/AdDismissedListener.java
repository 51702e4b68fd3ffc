package com.evtavia.nameonaniversaryphoto.agecalculation;

class AdDismissedListener extends com.google.android.gms.ads.c_2 {
    final AgeCalculatorFragment owner;

    AdDismissedListener(AgeCalculatorFragment fragment) {
        this.owner = fragment;
    }

    /**
     * Hands control back to the fragment whenever a() is called.
     */
    @Override
    public void a() {
        this.owner.continueAfterAd();
    }
}

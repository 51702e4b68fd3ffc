/*
 * Click handler that dismisses the AlertDialog passed at construction, closing it without changing
 * any fragment state.
 */
package com.evtavia.nameonaniversaryphoto.agecalculation;

import android.view.View;

class CancelDialogListener implements View.OnClickListener {
    final AgeCalculatorFragment owner;
    final androidx.appcompat.app.AlertDialog dialog;

    CancelDialogListener(AgeCalculatorFragment fragment, androidx.appcompat.app.AlertDialog dialog) {
        this.owner = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}

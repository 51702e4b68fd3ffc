/*
 * Click handler that dismisses the AlertDialog passed at construction; it behaves the same as
 * CancelDialogListener and changes no fragment state.
 */
package com.evtavia.nameonaniversaryphoto.agecalculation;

import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final AgeCalculatorFragment owner;
    final androidx.appcompat.app.AlertDialog dialog;

    DismissDialogListener(AgeCalculatorFragment fragment, androidx.appcompat.app.AlertDialog dialog) {
        this.owner = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}

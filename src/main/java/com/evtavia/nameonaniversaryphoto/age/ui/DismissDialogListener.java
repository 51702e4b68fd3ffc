/*
 * Click handler that only dismisses the dialog given to its constructor; AgeMainActivity uses it
 * for the No button of the remove-photo confirmation.
 */
package com.evtavia.nameonaniversaryphoto.age.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

class DismissDialogListener implements View.OnClickListener {
    final AgeMainActivity activity;
    final AlertDialog dialog;

    DismissDialogListener(AgeMainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        this.dialog.dismiss();
    }
}

/*
 * On click, only dismisses the dialog it was built with; the main activity stays open and no input
 * or stored data changes.
 */
package com.evtavia.nameonaniversaryphoto.age.ui;

import android.view.View;

class CloseDialogListener implements View.OnClickListener {


    final AgeMainActivity activity;
    final androidx.appcompat.app.AlertDialog dialog;

    CloseDialogListener(AgeMainActivity activity, androidx.appcompat.app.AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}

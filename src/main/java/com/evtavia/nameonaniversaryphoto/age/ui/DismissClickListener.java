package com.evtavia.nameonaniversaryphoto.age.ui;

import android.view.View;

/**
 * Closes the dialog it was given and changes nothing else.
 */
class DismissClickListener implements  View.OnClickListener {
    final   SelectedMDetailsActivity activity;
    final  androidx.appcompat.app.AlertDialog dialog;

    DismissClickListener(SelectedMDetailsActivity fragment, androidx.appcompat.app.AlertDialog photoDialog) {
        this.activity = fragment;
        this.dialog = photoDialog;
    }

    @Override
    public void onClick(View v) {

        dialog.dismiss();
    }

}

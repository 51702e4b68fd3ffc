/*
 * Dismisses the held dialog when the view is clicked; nothing is deleted or written, so stored
 * records stay exactly as they were.
 */
package com.evtavia.nameonaniversaryphoto.age.ui;

import android.view.View;

class CancelDeleteListener implements View.OnClickListener {


    final SelectedMDetailsActivity activity;
    final androidx.appcompat.app.AlertDialog dialog;

    CancelDeleteListener(SelectedMDetailsActivity activity, androidx.appcompat.app.AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}

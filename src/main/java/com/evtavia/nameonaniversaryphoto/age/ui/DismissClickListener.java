/*
 * Click handler that only closes the AlertDialog passed to its constructor, leaving entered data
 * and shared activity state untouched.
 */
package com.evtavia.nameonaniversaryphoto.age.ui;

import android.view.View;

class DismissClickListener implements  View.OnClickListener {
    final   SelectedMDetailsActivity activity;
    final  androidx.appcompat.app.AlertDialog dialog;

    DismissClickListener(SelectedMDetailsActivity activity, androidx.appcompat.app.AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        dialog.dismiss();
    }

}

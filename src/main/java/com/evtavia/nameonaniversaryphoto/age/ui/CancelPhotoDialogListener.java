/*
 * Dismisses the held dialog when clicked, with no database call and no change to the shown photo,
 * so the viewer activity stays open.
 */
package com.evtavia.nameonaniversaryphoto.age.ui;

import android.view.View;

class CancelPhotoDialogListener implements View.OnClickListener {


    final ImageViewerActivity activity;
    final androidx.appcompat.app.AlertDialog dialog;

    CancelPhotoDialogListener(ImageViewerActivity activity, androidx.appcompat.app.AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}

/*
 * Handles Yes on AgeMainActivity's remove-photo confirmation: clears the shared profileBitmap,
 * puts the placeholder back into the current dialog's image view, marks that no photo is set so
 * the next tap opens the chooser, and dismisses.
 */
package com.evtavia.nameonaniversaryphoto.age.ui;

import android.graphics.BitmapFactory;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.evtavia.nameonaniversaryphoto.R;

class RemovePhotoYesListener implements View.OnClickListener {
    final AgeMainActivity activity;
    final AlertDialog dialog;

    RemovePhotoYesListener(AgeMainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        AgeMainActivity.profileBitmap = null;
        this.activity.profileImage.setImageBitmap(BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.mnoimg));
        AgeMainActivity.hasProfilePhoto = false;
        this.dialog.dismiss();
    }
}

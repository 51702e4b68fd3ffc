/*
 * Handles a choice in a list dialog by matching the chosen label's text. One label starts the
 * cropper library's image pick from the owner's activity, and another opens that activity's alert
 * dialog with code 12333.
 */
package com.evtavia.nameonaniversaryphoto.age.ui;

import android.content.DialogInterface;

class PhotoOptionsListener implements DialogInterface.OnClickListener {


    final CharSequence[] options;
    final AgeMainActivity.ProfilePhotoClickListener owner;

    PhotoOptionsListener(AgeMainActivity.ProfilePhotoClickListener owner, CharSequence[] options) {
        this.owner = owner;
        this.options = options;
    }

    @Override
    public void onClick(DialogInterface dialog, int item) {
        // A label matching neither string falls through and does nothing.
        if (options[item].equals("Change Photo")) {
            com.theartofdev.edmodo.cropper.CropImage.startPickImageActivity(owner.activity);
        } else if (options[item].equals("Remove Photo")) {
            owner.activity.showAlertDialog(12333);
        }
    }
}

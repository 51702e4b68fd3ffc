/*
 * Handles the profile photo menu by matching the chosen label: Change Photo starts the cropper's
 * image picker, and Remove Photo asks the fragment for a confirm dialog with code 12333.
 */
package com.evtavia.nameonaniversaryphoto.agecalculation;

import android.content.DialogInterface;

class PhotoOptionsListener implements DialogInterface.OnClickListener {
    final ProfilePhotoClickListener owner;
    final CharSequence[] options;

    PhotoOptionsListener(ProfilePhotoClickListener listener, CharSequence[] options) {
        this.owner = listener;
        this.options = options;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The labels must match the array built in ProfilePhotoClickListener exactly, or neither
        // branch runs.
        if (this.options[which].equals("Change Photo")) {
            com.theartofdev.edmodo.cropper.CropImage.startPickImageActivity(this.owner.owner.getHostContext());
        } else if (this.options[which].equals("Remove Photo")) {
            this.owner.owner.showConfirmDialog(12333);
        }

    }
}

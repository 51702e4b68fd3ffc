/*
 * Receives the index tapped in a list dialog opened from
 * SelectedMDetailsActivity.ProfilePhotoClickListener and looks up its label in the same items
 * array. Depending on the label, it either starts the crop library's image picker on
 * owner.activity or asks that activity for a confirmation dialog. The array must be the one the
 * dialog shows, or the index picks the wrong label.
 */
package com.evtavia.nameonaniversaryphoto.age.ui;

import android.content.DialogInterface;

/**
 * Handles the choice made in the photo options list, using the owner listener's activity.
 */
class DetailPhotoOptionsListener implements DialogInterface.OnClickListener {
    final  SelectedMDetailsActivity.ProfilePhotoClickListener owner;
    final  CharSequence[] items;

    DetailPhotoOptionsListener(SelectedMDetailsActivity.ProfilePhotoClickListener profilePhotoClickListener,
                          CharSequence[] items) {
        this.owner = profilePhotoClickListener;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int item) {
        // Options are matched by their label text, so labels must equal "Change Photo" or "Remove
        // Photo" exactly; any other item does nothing.
        if (items[item].equals("Change Photo")) {
            com.theartofdev.edmodo.cropper.CropImage.startPickImageActivity(owner.activity);
        } else if (items[item].equals("Remove Photo")) {
            // 12333 is passed through unchanged; showConfirmDialog decides what it selects.
            owner.activity.showConfirmDialog(12333);
        }
    }
}

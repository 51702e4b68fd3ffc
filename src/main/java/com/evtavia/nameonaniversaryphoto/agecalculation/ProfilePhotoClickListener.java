/*
 * When a profile photo is already set, tapping it shows a titled menu with Change Photo and Remove
 * Photo, which PhotoOptionsListener handles. Otherwise the tap goes straight to the cropper's
 * image picker.
 */
package com.evtavia.nameonaniversaryphoto.agecalculation;

import android.view.View;

class ProfilePhotoClickListener implements View.OnClickListener {
    final AgeCalculatorFragment owner;

    ProfilePhotoClickListener(AgeCalculatorFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onClick(View view) {
        if (AgeCalculatorFragment.profileImageSet) {
            final CharSequence[] options = new CharSequence[]{"Change Photo", "Remove Photo"};
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this.owner.getHostContext());
            builder.setTitle("Profile Photo!");
            builder.setItems(options, new PhotoOptionsListener(this, options));
            builder.show();
        } else {
            // ClearPhotoListener sets the flag to false, so after a removal, taps land here.
            com.theartofdev.edmodo.cropper.CropImage.startPickImageActivity(this.owner.getHostContext());
        }

    }
}

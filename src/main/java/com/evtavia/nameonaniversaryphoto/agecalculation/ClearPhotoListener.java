/*
 * Removes the profile photo. It clears the shared static bitmap, shows the placeholder drawable in
 * the fragment's static image view, marks no photo as set, and then closes the dialog.
 */
package com.evtavia.nameonaniversaryphoto.agecalculation;

import android.graphics.BitmapFactory;
import android.view.View;

import com.evtavia.nameonaniversaryphoto.R;
import com.evtavia.nameonaniversaryphoto.age.ui.AgeMainActivity;

class ClearPhotoListener implements View.OnClickListener {
    final AgeCalculatorFragment owner;
    final androidx.appcompat.app.AlertDialog dialog;

    ClearPhotoListener(AgeCalculatorFragment fragment, androidx.appcompat.app.AlertDialog dialog) {
        this.owner = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        AgeMainActivity.profileBitmap = null;
        AgeCalculatorFragment.profileImage.setImageBitmap(BitmapFactory.decodeResource(this.owner.getResources(), R.drawable.mnoimg));
        // With the flag false, the next tap on the photo goes straight to the image picker instead
        // of the change or remove menu.
        AgeCalculatorFragment.profileImageSet = false;
        this.dialog.dismiss();
    }
}

/*
 * Click handler that clears the profile photo: it drops the shared bitmap, shows the placeholder
 * drawable in the dialog's image view, marks the activity as having no photo and closes the
 * dialog.
 */
package com.evtavia.nameonaniversaryphoto.age.ui;

import android.graphics.BitmapFactory;
import android.view.View;

import com.evtavia.nameonaniversaryphoto.R;

class RemovePhotoClickListener implements View.OnClickListener {
    final  SelectedMDetailsActivity activity;
    final  androidx.appcompat.app.AlertDialog dialog;

    RemovePhotoClickListener(SelectedMDetailsActivity activity, androidx.appcompat.app.AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        SelectedMDetailsActivity.profileBitmap = null;
        activity.dialogProfileImage.setImageBitmap(BitmapFactory
                .decodeResource(activity.getResources(), R.drawable.mnoimg));
        // SaveClickListener passes this shared flag to DialogHelper.getImageBytes when it builds
        // the stored image.
        SelectedMDetailsActivity.hasPhoto = false;
        dialog.dismiss();
    }

}

/*
 * Removes the stored photo of the record whose id is in ImageViewerActivity's static itemId by
 * writing a null image through the DAO. The static bitmap is cleared first, whatever the outcome.
 * An update count above zero closes the dialog and the activity, shows a message and refreshes the
 * record list; otherwise only the dialog closes and a failure message shows.
 */
package com.evtavia.nameonaniversaryphoto.age.ui;

import android.view.View;

import com.evtavia.nameonaniversaryphoto.database.MemberDao;
import com.evtavia.nameonaniversaryphoto.agecalculation.RecordListFragment;
import com.evtavia.nameonaniversaryphoto.core.util.DialogHelper;

class DeletePhotoListener implements View.OnClickListener {


    final ImageViewerActivity activity;
    final androidx.appcompat.app.AlertDialog dialog;

    DeletePhotoListener(ImageViewerActivity activity, androidx.appcompat.app.AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        ImageViewerActivity.profileBitmap = null;
        MemberDao memberDao = new MemberDao(activity);
        memberDao.open();
        if (memberDao.updateImage(ImageViewerActivity.itemId, null) > 0) {
            dialog.dismiss();
            activity.finish();
            DialogHelper.showMessage(activity, "Photo Removed", false, false);
            RecordListFragment.refreshList();
        } else {
            dialog.dismiss();
            DialogHelper.showMessage(activity, "Unable to remove photo", false, false);
        }
        // The DAO is closed on both branches, after the outcome has been handled.
        memberDao.close();
    }
}

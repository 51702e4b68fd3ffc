/*
 * Closes the dialog, then deletes the record whose id sits in SelectedMDetailsActivity's static
 * itemId. The DAO is opened, used for the one delete and closed before the result is checked.
 * Success refreshes the record list, shows a message and finishes the activity, while failure
 * keeps it open with an error message.
 */
package com.evtavia.nameonaniversaryphoto.age.ui;

import android.view.View;

import com.evtavia.nameonaniversaryphoto.database.MemberDao;
import com.evtavia.nameonaniversaryphoto.agecalculation.RecordListFragment;
import com.evtavia.nameonaniversaryphoto.core.util.DialogHelper;

class ConfirmDeleteListener implements View.OnClickListener {


    final SelectedMDetailsActivity activity;
    final androidx.appcompat.app.AlertDialog dialog;

    ConfirmDeleteListener(SelectedMDetailsActivity activity, androidx.appcompat.app.AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        MemberDao memberDao = new MemberDao(activity);
        memberDao.open();
        long deleted = memberDao.deleteMember(SelectedMDetailsActivity.itemId);
        memberDao.close();
        // deleteMember returns a count, and any value above zero counts as a successful delete.
        if (deleted > 0) {
            RecordListFragment.refreshList();
            DialogHelper.showMessage(activity, "Deleted", false, false);
            activity.finish();
        } else {
            DialogHelper.showMessage(activity, "Sorry, Enable to delete", false, false);
        }
    }
}

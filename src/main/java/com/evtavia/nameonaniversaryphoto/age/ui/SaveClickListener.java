/*
 * Validates the edit dialog's date, name and category, and when all of them pass, updates the
 * member record through MemberDao and refreshes the views. A date that fails the range check or
 * DateValidator shows the invalid-date message in red and returns focus to the day field. A
 * missing name or category shows a message and leaves the dialog open. After a successful update
 * the dialog closes, the activity reloads its profile data and the record list is refreshed.
 */
package com.evtavia.nameonaniversaryphoto.age.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evtavia.nameonaniversaryphoto.R;
import com.evtavia.nameonaniversaryphoto.database.MemberDao;
import com.evtavia.nameonaniversaryphoto.agecalculation.RecordListFragment;
import com.evtavia.nameonaniversaryphoto.core.util.DateValidator;
import com.evtavia.nameonaniversaryphoto.core.util.DialogHelper;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

class SaveClickListener implements View.OnClickListener {
    final   SelectedMDetailsActivity activity;
    final   EditText dayField;
    final  EditText monthField;
    final  EditText yearField;
    final  TextView errorView;
    final  EditText nameField;
    final MaterialBetterSpinner categorySpinner;
    final  EditText notesField;
    final  androidx.appcompat.app.AlertDialog dialog;

    SaveClickListener(SelectedMDetailsActivity activity, EditText dayField, EditText monthField, EditText yearField, TextView errorView, EditText nameField, MaterialBetterSpinner categorySpinner, EditText notesField, androidx.appcompat.app.AlertDialog dialog) {
        this.activity = activity;
        this.dayField = dayField;
        this.monthField = monthField;
        this.yearField = yearField;
        this.errorView = errorView;
        this.nameField = nameField;
        this.categorySpinner = categorySpinner;
        this.notesField = notesField;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The "0" prefix lets an empty field parse as 0, so blank input fails these bounds instead
        // of throwing. The year must be at least 1000.
        if (Integer.parseInt("0" + dayField.getText().toString()) >= 1 && Integer.parseInt("0" + monthField.getText().toString()) >= 1
                && Integer.parseInt("0" + yearField.getText().toString()) >= 1000) {
            if (new DateValidator(dayField.getText().toString(), monthField.getText().toString(), yearField.getText().toString()).isValid()) {
                Boolean isSave = true;
                String mesg = "";
                // The name is checked before the category, so only the first missing one is
                // reported on each click.
                if (nameField.getText().toString().length() == 0) {
                    isSave = false;
                    mesg = "Enter name";
                    DialogHelper.showMessage(activity, mesg, false, false);
                } else if (categorySpinner.getText().toString().length() == 0) {
                    isSave = false;
                    mesg = "Select category";
                    DialogHelper.showMessage(activity, mesg, false, false);
                }

                if (isSave) {
                    // The DAO is opened only after all input passes, and it is closed at the end
                    // of this block after either outcome.
                    MemberDao memberDao = new MemberDao(activity);
                    memberDao.open();
                    // The record to update comes from the activity intent's "itemId" extra; if the
                    // extra is missing, the id is 0.
                    int itemId = activity.intent.getIntExtra("itemId", 0);
                    String recordName = nameField.getText().toString().trim();
                    // Day, month and year are stored as typed, with months counted from 1.
                    int day = Integer.parseInt("0" + dayField.getText().toString().trim());
                    int month = Integer.parseInt("0" + monthField.getText().toString().trim());
                    int year = Integer.parseInt("0" + yearField.getText().toString().trim());
                    String category = categorySpinner.getText().toString().trim();
                    String desc = notesField.getText().toString().trim();
                    // The image bytes are built from the dialog's image view together with the
                    // shared hasPhoto flag, which RemovePhotoClickListener clears.
                    byte[] profileBitmapArray = DialogHelper.getImageBytes(activity, activity.dialogProfileImage, SelectedMDetailsActivity.hasPhoto);
                    // A positive count from updateMember counts as success. Zero or less shows a
                    // failure message and keeps the dialog open.
                    if (memberDao.updateMember(itemId, recordName, day, month, year, category, desc, profileBitmapArray) > 0) {
                        dialog.dismiss();
                        DialogHelper.showMessage(activity, "Updated", false, false);
                        // The activity reloads its profile view and the static
                        // RecordListFragment.refreshList updates the list, so both show the edited
                        // values.
                        activity.loadProfileData();
                        RecordListFragment.refreshList();
                    } else {
                        DialogHelper.showMessage(activity, "Unable to update data", false, false);
                    }
                    memberDao.close();
                }
            } else {
                // Reached when all three fields are filled in range but DateValidator rejects the
                // combination.
                errorView.setText(R.string.invalid_date);
                errorView.setTextColor(activity.getResources().getColor(R.color.colorRed));
                dayField.requestFocus();
            }
        } else {
            // Reached when any field is empty or zero, or the year is below 1000. The same message
            // is shown as for a rejected date.
            errorView.setText(R.string.invalid_date);
            errorView.setTextColor(activity.getResources().getColor(R.color.colorRed));
            dayField.requestFocus();
        }
    }

}

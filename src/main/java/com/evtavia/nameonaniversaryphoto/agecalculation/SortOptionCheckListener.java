package com.evtavia.nameonaniversaryphoto.agecalculation;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * Applies the selected record sorting option, updates the current visible list
 * and closes the sorting dialog.
 */
class SortOptionCheckListener implements RadioGroup.OnCheckedChangeListener {

    /** The RecordListFragment where this listener is active. */
    final RecordListFragment fragment;

    /** View inflated from the cdialog_sortby layout. */
    final View dialogView;

    /** RadioGroup that contains the available sorting choices. */
    final RadioGroup sortGroup;

    /** Dialog window that will be dismissed after a choice is selected. */
    final androidx.appcompat.app.AlertDialog dialog;

    /**
     * Creates a checked-change action and receives references to the current dialog fields.
     */
    SortOptionCheckListener(RecordListFragment fragment, View dialogView, RadioGroup sortGroup, androidx.appcompat.app.AlertDialog dialog) {
        this.fragment = fragment;
        this.dialogView = dialogView;
        this.sortGroup = sortGroup;
        this.dialog = dialog;
    }

    /**
     * Saves the selected sort option and refreshes the visible member list.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The checked button is looked up in the inflated dialog view by the group's current id.
        RadioButton radioButton = (RadioButton) dialogView.findViewById(sortGroup.getCheckedRadioButtonId());

        // Matched on the button label, so the layout labels must equal these strings. Codes 0 to 3
        // must match the checks in RecordListFragment. An unmatched label keeps the stored order
        // but still refreshes.
        switch (radioButton.getText().toString()) {
            case "Name":
                RecordListFragment.sortPreferences.setSortOrder(1);
                break;
            case "Age":
                RecordListFragment.sortPreferences.setSortOrder(2);
                break;
            case "Upcoming":
                RecordListFragment.sortPreferences.setSortOrder(3);
                break;
            case "Default":
                RecordListFragment.sortPreferences.setSortOrder(0);
                break;
        }

        RecordListFragment.refreshList();
        // Dismissed after every change, so each dialog applies one choice.
        dialog.dismiss();
    }
}

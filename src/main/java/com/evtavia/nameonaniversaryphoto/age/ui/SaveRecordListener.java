/*
 * Checks the typed date, name and category, then inserts a record with optional photo bytes
 * through the DAO. A valid date needs day and month of at least 1, a year of at least 1000 and a
 * validator pass; otherwise a red invalid-date message shows and focus returns to the day field.
 * After a successful insert, the last row of a full query is read back into a Member, its age and
 * days until the next occurrence are computed from the held current date, and it is added to the
 * record list.
 */
package com.evtavia.nameonaniversaryphoto.age.ui;

import android.database.Cursor;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evtavia.nameonaniversaryphoto.R;
import com.evtavia.nameonaniversaryphoto.database.MemberDao;
import com.evtavia.nameonaniversaryphoto.agecalculation.RecordListFragment;
import com.evtavia.nameonaniversaryphoto.adapter.Member;
import com.evtavia.nameonaniversaryphoto.core.util.DialogHelper;
import com.evtavia.nameonaniversaryphoto.core.util.AgeCalculator;
import com.evtavia.nameonaniversaryphoto.core.util.CurrentDate;
import com.evtavia.nameonaniversaryphoto.core.util.DateValidator;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

class SaveRecordListener implements View.OnClickListener {


    final AgeMainActivity activity;
    final androidx.appcompat.app.AlertDialog dialog;
    final EditText dayInput, monthInput, yearInput, nameInput, notesInput;
    final MaterialBetterSpinner categorySpinner;
    final TextView invalidDateView;
    final CurrentDate currentDate;

    SaveRecordListener(AgeMainActivity activity, EditText dayInput, EditText monthInput, EditText yearInput, TextView invalidDateView,
                       EditText nameInput, MaterialBetterSpinner categorySpinner, EditText notesInput,
                       androidx.appcompat.app.AlertDialog dialog, CurrentDate currentDate) {
        this.activity = activity;
        this.dayInput = dayInput;
        this.monthInput = monthInput;
        this.yearInput = yearInput;
        this.invalidDateView = invalidDateView;
        this.nameInput = nameInput;
        this.categorySpinner = categorySpinner;
        this.notesInput = notesInput;
        this.dialog = dialog;
        this.currentDate = currentDate;
    }

    @Override
    public void onClick(View view) {
        // Prefixing 0 makes an empty field parse as 0 and fail the check instead of throwing; 1000
        // is the first four-digit year.
        if (Integer.parseInt("0" + dayInput.getText().toString()) >= 1 && Integer.parseInt("0" + monthInput.getText().toString()) >= 1 && Integer.parseInt("0" + yearInput.getText().toString()) >= 1000 && new DateValidator(dayInput.getText().toString(), monthInput.getText().toString(), yearInput.getText().toString()).isValid()) {
            // Name and category are checked untrimmed, so text of spaces alone passes here even
            // though it is trimmed before saving.
            if (nameInput.getText().toString().length() == 0) {
                DialogHelper.showMessage(activity, "Enter name", false, false);
            } else if (categorySpinner.getText().toString().length() == 0) {
                DialogHelper.showMessage(activity, "Select category", false, false);
            } else {
                MemberDao memberDao = new MemberDao(activity);
                memberDao.open();
                String name = nameInput.getText().toString().trim();
                int day = Integer.parseInt("0" + dayInput.getText().toString().trim());
                int month = Integer.parseInt("0" + monthInput.getText().toString().trim());
                int year = Integer.parseInt("0" + yearInput.getText().toString().trim());
                String category = categorySpinner.getText().toString().trim();
                String notes =  notesInput.getText().toString().trim();

                // An insert result above zero counts as saved; the photo bytes come from
                // DialogHelper using the activity's image and the static photo flag.
                boolean saved = memberDao.insertMember(name, day, month, year, category, notes,
                        DialogHelper.getImageBytes(activity, activity.profileImage, AgeMainActivity.hasProfilePhoto)) > 0;
                if (saved) {
                    dialog.dismiss();
                    DialogHelper.showMessage(activity, "Saved", true, false);
                } else {
                    DialogHelper.showMessage(activity, "Unable to save data", false, false);
                }

                // Add the newest stored record to the list, only when one was stored
                Cursor cursor = saved ? memberDao.queryAll() : null;
                if (cursor != null) {
                    // The newest insert is taken to be the last row of queryAll, so the list
                    // receives the record just saved.
                    cursor.moveToLast();
                    Member member = new Member();
                    // Columns are read by index: 0 id, 1 name, 2 day, 3 month, 4 year, 5 category
                    // and 7 image; column 6 is not read here.
                    member.setMemberId(cursor.getInt(0));
                    member.setName(cursor.getString(1));
                    member.setDay(cursor.getInt(2));
                    member.setMonth(cursor.getInt(3));
                    member.setYear(cursor.getInt(4));
                    member.setCategory(cursor.getString(5));
                    member.setImage(cursor.getBlob(7));
                    // AgeCalculator takes the current date and then the stored date, each in year,
                    // month, day order.
                    AgeCalculator ageCalculator = new AgeCalculator(currentDate.getYear(), currentDate.getMonth(), currentDate.getDay(), cursor.getInt(4), cursor.getInt(3), cursor.getInt(2));
                    member.setTimestamp(ageCalculator.getAge());
                    member.setSortKey(ageCalculator.getDaysUntilNext());
                    RecordListFragment.addOccasion(member);
                    // The cursor is closed only on this path, where it exists; the DAO below is
                    // closed whether or not the insert worked.
                    cursor.close();
                }
                memberDao.close();
            }
        } else {
            invalidDateView.setText(R.string.invalid_date);
            invalidDateView.setTextColor(activity.getResources().getColor(R.color.colorRed));
            dayInput.requestFocus();
        }
    }
}

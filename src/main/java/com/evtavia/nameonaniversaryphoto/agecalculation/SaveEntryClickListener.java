package com.evtavia.nameonaniversaryphoto.agecalculation;

import android.database.Cursor;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evtavia.nameonaniversaryphoto.R;
import com.evtavia.nameonaniversaryphoto.adapter.Member;
import com.evtavia.nameonaniversaryphoto.database.MemberDao;
import com.evtavia.nameonaniversaryphoto.core.util.AgeCalculator;
import com.evtavia.nameonaniversaryphoto.core.util.CurrentDate;
import com.evtavia.nameonaniversaryphoto.core.util.DateValidator;
import com.evtavia.nameonaniversaryphoto.core.util.DialogHelper;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

/**
 * Click handler that validates the form, saves a member in the database,
 * closes the dialog and appends the member to the visible record list.
 */
class SaveEntryClickListener implements View.OnClickListener {

    /** The AgeCalculatorFragment where this listener is active. */
    final AgeCalculatorFragment host;

    /** EditText of the day field. */
    final EditText dayInput;

    /** EditText of the month field. */
    final EditText monthInput;

    /** EditText of the year field. */
    final EditText yearInput;

    /** TextView used to show date validation errors. */
    final TextView errorText;

    /** EditText of the member name field. */
    final EditText nameInput;

    /** Selected category spinner. */
    final MaterialBetterSpinner categorySpinner;

    /** EditText of the optional note field. */
    final EditText noteInput;

    /** Dialog window containing the form. */
    final androidx.appcompat.app.AlertDialog dialog;

    /**
     * Creates a save action and receives references to the current dialog fields.
     */
    SaveEntryClickListener(AgeCalculatorFragment host, EditText dayInput, EditText monthInput, EditText yearInput,
                           TextView errorText, EditText nameInput, MaterialBetterSpinner categorySpinner,
                           EditText noteInput, androidx.appcompat.app.AlertDialog dialog) {
        this.host = host;
        this.dayInput = dayInput;
        this.monthInput = monthInput;
        this.yearInput = yearInput;
        this.errorText = errorText;
        this.nameInput = nameInput;
        this.categorySpinner = categorySpinner;
        this.noteInput = noteInput;
        this.dialog = dialog;
    }

    /**
     * Saves a member when all required fields are valid.
     */
    @Override
    public void onClick(View v) {
        // A leading "0" lets empty fields parse as zero.
        if (Integer.parseInt("0" + dayInput.getText().toString()) >= 1 &&
                Integer.parseInt("0" + monthInput.getText().toString()) >= 1 &&
                Integer.parseInt("0" + yearInput.getText().toString()) >= 1000 &&
                new DateValidator(dayInput.getText().toString(), monthInput.getText().toString(), yearInput.getText().toString()).isValid()) {
            if (nameInput.getText().toString().length() != 0) {
                if (categorySpinner.getText().toString().length() != 0) {
                    MemberDao memberDao = new MemberDao(host.getContext());
                    try {
                        CurrentDate currentDate;
                        AgeCalculator ageCalculator;
                        Cursor cursor;

                        memberDao.open();

                        // A result above zero counts as a successful insert. Only then is the
                        // dialog dismissed, so after a failure the form stays open with its input.
                        boolean saved = memberDao.insertMember(
                                nameInput.getText().toString().trim(),
                                Integer.parseInt("0" + dayInput.getText().toString().trim()),
                                Integer.parseInt("0" + monthInput.getText().toString().trim()),
                                Integer.parseInt("0" + yearInput.getText().toString().trim()),
                                categorySpinner.getText().toString().trim(),
                                noteInput.getText().toString().trim(),
                                DialogHelper.getImageBytes(AgeCalculatorFragment.context, AgeCalculatorFragment.profileImage, AgeCalculatorFragment.profileImageSet)) > 0;
                        if (saved) {
                            dialog.dismiss();
                            DialogHelper.showMessage(AgeCalculatorFragment.context, "Saved", true, false);
                        } else {
                            DialogHelper.showMessage(AgeCalculatorFragment.context, "Unable to save data", false, false);
                        }

                        // The list entry is built from the database rather than from the form, so
                        // it carries the id and values as stored. Nothing is added when the insert
                        // failed.
                        currentDate = new CurrentDate();
                        cursor = saved ? memberDao.queryAll() : null;

                        if (cursor != null) {
                            Member member;

                            // The last row returned by queryAll is taken as the member just
                            // inserted.
                            cursor.moveToLast();
                            member = new Member();
                            // Column indexes follow the order of queryAll: 0 id, 1 name, 2
                            // day, 3 month, 4 year, 5 category, 7 image. Column 6 is not read
                            // here.
                            member.setMemberId(cursor.getInt(0));
                            member.setName(cursor.getString(1));
                            member.setDay(cursor.getInt(2));
                            member.setMonth(cursor.getInt(3));
                            member.setYear(cursor.getInt(4));
                            member.setCategory(cursor.getString(5));
                            member.setImage(cursor.getBlob(7));

                            // AgeCalculator takes year, month, day, with today first and the
                            // stored date second. This is the reverse of the day, month, year
                            // order used for the insert.
                            ageCalculator = new AgeCalculator(
                                    currentDate.getYear(),
                                    currentDate.getMonth(),
                                    currentDate.getDay(),
                                    cursor.getInt(4),
                                    cursor.getInt(3),
                                    cursor.getInt(2));
                            member.setTimestamp(ageCalculator.getAge());
                            member.setSortKey(ageCalculator.getDaysUntilNext());

                            // addOccasion uses RecordListFragment's static views, so that
                            // fragment's view must already have been created.
                            RecordListFragment.addOccasion(member);
                            cursor.close();
                        }
                    } catch (Exception e) {
                        DialogHelper.showMessage(AgeCalculatorFragment.context, "Some error occurred", false, false);
                        e.printStackTrace();
                    } finally {
                        memberDao.close();
                    }
                } else {
                    DialogHelper.showMessage(AgeCalculatorFragment.context, "Select category", false, false);
                }
            } else {
                DialogHelper.showMessage(AgeCalculatorFragment.context, "Enter name", false, false);
            }
        } else {
            // Reached when a date field is empty or zero, the year is below 1000, or DateValidator
            // rejects the date. For example, year "999" fails before DateValidator is called.
            errorText.setText(R.string.invalid_date);
            errorText.setTextColor(host.getResources().getColor(R.color.colorRed));
            dayInput.requestFocus();
        }
    }
}

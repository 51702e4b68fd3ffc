/*
 * Runs an age and date-difference screen with two dates, "from" (prefilled with today) and "to".
 * Each date is entered in day, month and year text fields. Watchers on those fields pad and clamp
 * the input, move focus forward and show the weekday of a complete valid date. Calculate validates
 * both dates, passes them to AgeCalculator and fills the breakdown and totals; when the from date
 * is today, it also lists the next seven occurrences of the to day and month and opens a save
 * dialog. Input fields and stored date numbers are static, so the static DatePickerFragment can
 * write a picked date into whichever entry pickerMode selects. Edits to the from fields and to day
 * and month fields clear all results through resetResults, and an interstitial ad is loaded at
 * view creation and tried on each Calculate click.
 */
package com.evtavia.nameonaniversaryphoto.agecalculation;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.evtavia.nameonaniversaryphoto.R;
import com.evtavia.nameonaniversaryphoto.age.ui.AgeMainActivity;
import com.evtavia.nameonaniversaryphoto.core.util.AgeCalculator;
import com.evtavia.nameonaniversaryphoto.core.util.DayName;
import com.evtavia.nameonaniversaryphoto.core.util.CurrentDate;
import com.evtavia.nameonaniversaryphoto.core.util.DateValidator;
import com.evtavia.nameonaniversaryphoto.core.util.MonthName;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;

/**
 * The listener and watcher classes inside are non-static, so they read this fragment's view fields
 * directly, while DatePickerFragment is static and can only reach the static fields.
 */
public class AgeCalculatorFragment extends Fragment {

    /**
     * Static so DatePickerFragment.onDateSet can write the picked date into them; each
     * onCreateView reassigns them to the newly inflated layout.
     */
    private static EditText fromDayInput, fromMonthInput, fromYearInput;
    private static EditText toDayInput, toMonthInput;
    /**
     * Package-visible rather than private, unlike the other to fields, so other classes in this
     * package can reach it.
     */
    static EditText toYearInput;
    /**
     * Captured in onCreateView; showSaveDialog uses it to inflate the dialog and build the
     * category adapter.
     */
    static Context context;
    InputMethodManager inputMethodManager;
    ViewGroup container;
    Button calculateButton;
    TextView toResult;
    private TextView ageHeading, fromResult, ageYear, ageMonth, ageDay, nextBirthdayMonths, nextBirthdayDays;
    private TextView ageInYearsResult, ageInMonthsResult, ageInWeeksResult, ageInDaysResult, ageInHoursResult, ageInMinutesResult, ageInSecondsResult;
    private TextView upcomingDateOne, upcomingDateTwo, upcomingDateThree, upcomingDateFour, upcomingDateFive, upcomingDateSix, upcomingDateSeven;
    private TextView upcomingDayOne, upcomingDayTwo, upcomingDayThree, upcomingDayFour, upcomingDayFive, upcomingDaySix, upcomingDaySeven;
    private LinearLayout upcomingHolder, nextBirthdayHolder;
    /**
     * from* and to* start at today in onCreateView and are overwritten by Calculate and by the
     * picker; the calendar buttons fall back to them when the typed date is invalid. picker* carry
     * the start date into DatePickerFragment, and pickerMode 1 or 2 tells onDateSet which entry to
     * fill.
     */
    private static int fromDay, fromMonth, fromYear, toDay, toMonth, toYear, pickerDay, pickerMonth, pickerYear, pickerMode;
    /**
     * Choices for the category dropdown in the save dialog.
     */
    private static String[] eventTypes = {"Birthday", "Anniversary"};
    /**
     * Copy of the to date taken when the save dialog opens; a zero in any part means there is no
     * date to prefill.
     */
    static int savedDay = 0, savedMonth = 0, savedYear = 0;
    /**
     * Points at the photo view of the most recently opened save dialog; it is set only in
     * showSaveDialog, so applyProfileImage needs a dialog to have been shown first.
     */
    static CircleImageView profileImage;
    /**
     * Set true by applyProfileImage and cleared after each successful Calculate.
     */
    static Boolean profileImageSet = false;

    /**
     * Recreated before each comparison with today, so every check uses the date at the moment it
     * runs.
     */
    private CurrentDate defaultDate;

    private InterstitialAd interstitialAd;

    /**
     * Copies the activity's shared profile bitmap into the open save dialog's photo view and
     * records that a photo has been set.
     */
    public static void applyProfileImage() {
        profileImage.setImageBitmap(AgeMainActivity.profileBitmap);
        profileImageSet = true;
    }

    /**
     * Requests a new ad only when none is loading or already loaded, so repeated calls do not
     * start duplicate requests.
     */
    private void loadInterstitialAd() {
        if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }
    }

    final void continueAfterAd() {

    }

    // The host activity; the picker and cropper results come back to it.
    final Activity getHostContext() {
        return getActivity();
    }

    /**
     * Puts every result back to its zero placeholder: two digits for the years/months/days
     * breakdown and the next-birthday countdown, a single 0 for the totals, and hides the upcoming
     * list. The watchers call it from beforeTextChanged, so results from an earlier Calculate do
     * not stay beside edited input.
     */
    final void resetResults() {
        ageDay.setText("00");
        ageMonth.setText("00");
        ageYear.setText("00");
        nextBirthdayDays.setText("00");
        nextBirthdayMonths.setText("00");
        ageInYearsResult.setText("0");
        ageInMonthsResult.setText("0");
        ageInWeeksResult.setText("0");
        ageInDaysResult.setText("0");
        ageInHoursResult.setText("0");
        ageInMinutesResult.setText("0");
        ageInSecondsResult.setText("0");
        upcomingHolder.setVisibility(View.GONE);
    }

    /**
     * Opens the save-to-list dialog prefilled with the to date from the last Calculate; it is
     * reached only from showUpcomingDates when the from date is today. The profile photo is reset
     * to the placeholder each time, and the field watchers and button listeners are attached after
     * the prefill so filling the fields does not fire them.
     */
    private void showSaveDialog() {
        View dialogLayout = LayoutInflater.from(context).inflate(R.layout.dialogbox_savetolist, null);

        TextView dateResult = dialogLayout.findViewById(R.id.tvSDDayOrError);
        EditText dayInput = dialogLayout.findViewById(R.id.etSD_dd);
        EditText monthInput = dialogLayout.findViewById(R.id.etSD_mm);
        EditText yearInput = dialogLayout.findViewById(R.id.etSD_yyyy);
        LinearLayout calendarButton = dialogLayout.findViewById(R.id.llSD_CalendarButton);
        EditText nameInput = dialogLayout.findViewById(R.id.etds_name);
        EditText etMobile = dialogLayout.findViewById(R.id.etds_mobileno);
        TextView discardButton = dialogLayout.findViewById(R.id.tvds_discard);
        // Stored in the static field so applyProfileImage, which runs outside this method, can
        // update the photo in this dialog.
        profileImage = dialogLayout.findViewById(R.id.imgds_profile);
        MaterialBetterSpinner spnCategory = dialogLayout.findViewById(R.id.spnds_category);
        Button saveButton = dialogLayout.findViewById(R.id.btnds_save);

        // Themed ripple backgrounds for the tappable discard text and calendar area, applied only
        // on API 11 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            TypedValue outValue = new TypedValue();
            getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
            discardButton.setClickable(true);
            discardButton.setBackgroundResource(outValue.resourceId);
            // On API 21+, outValue is overwritten with the borderless ripple before the calendar
            // button reads it, so the discard text keeps the bounded ripple set just above while
            // the calendar area gets the borderless one; moving the discard lines below this would
            // change its look.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, outValue, true);
            calendarButton.setClickable(true);
            calendarButton.setBackgroundResource(outValue.resourceId);
        }

        // The shared bitmap is replaced with the placeholder so a photo chosen for an earlier
        // entry does not carry into this one.
        AgeMainActivity.profileBitmap = null;
        AgeMainActivity.profileBitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.mnoimg)).getBitmap();
        profileImage.setImageBitmap(AgeMainActivity.profileBitmap);
        // Copied from the static to date, which Calculate has just set from validated input; the
        // zero check below covers the case where no date is stored.
        savedDay = toDay;
        savedMonth = toMonth;
        savedYear = toYear;

        dateResult.setText("");
        dateResult.setTextColor(getResources().getColor(R.color.colorText));

        // Example: a stored to date of day 7, month 3, year 2030 fills the fields as "07", "03"
        // and "2030" and puts focus on the name, since the date is already complete; otherwise the
        // day field gets focus.
        if (savedDay != 0 && savedMonth != 0 && savedYear != 0) {
            DecimalFormat doubleDigitDate = new DecimalFormat("00");
            dayInput.setText("" + doubleDigitDate.format(savedDay));
            monthInput.setText("" + doubleDigitDate.format(savedMonth));
            yearInput.setText("" + savedYear);
            nameInput.requestFocus();
        } else {
            dayInput.setText("");
            monthInput.setText("");
            yearInput.setText("");
            dayInput.requestFocus();
        }

        ArrayAdapter<String> categoryAdapter=new ArrayAdapter<String>(context,android.R.layout.simple_spinner_dropdown_item,eventTypes);
        spnCategory.setAdapter(categoryAdapter);

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setView(dialogLayout);
        dialogBuilder.setCancelable(true);
        AlertDialog alert = dialogBuilder.create();
        // A transparent window background leaves only the inflated layout visible instead of the
        // default dialog frame.
        alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alert.show();


        AgeMainActivity.photoRequested = true;


        // The weekday for the prefilled date is computed once here because the watchers that would
        // normally do it are attached only below. The usual rule applies: parsing "0" + text turns
        // an empty field into 0, day and month must be positive, the year must exceed 999, and
        // DateValidator has the final say.
        if (Integer.parseInt("0" + dayInput.getText().toString()) > 0 && Integer.parseInt("0" + monthInput.getText().toString()) > 0 && Integer.parseInt("0" + yearInput.getText().toString()) > 999 && (new DateValidator(dayInput.getText().toString(), monthInput.getText().toString(), yearInput.getText().toString())).isValid()) {
            dateResult.setText((new DayName(Integer.parseInt("0" + dayInput.getText().toString().trim()), Integer.parseInt("0" + monthInput.getText().toString().trim()), Integer.parseInt("0" + yearInput.getText().toString().trim()))).getDayName());
            dateResult.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else {
            dateResult.setText("");
            dateResult.setTextColor(getResources().getColor(R.color.colorPrimary));
        }

        profileImage.setOnClickListener(new ProfilePhotoClickListener(this));

        // Attached only now, after the prefill above, so setting the initial text did not trigger
        // them.
        dayInput.addTextChangedListener(new DayFieldWatcher(this, dayInput, monthInput, dateResult, yearInput));
        monthInput.addTextChangedListener(new MonthFieldWatcher(this, monthInput, yearInput, dateResult, dayInput));
        yearInput.addTextChangedListener(new YearFieldWatcher(this, yearInput, nameInput, dateResult, dayInput, monthInput));
        etMobile.addTextChangedListener(new DismissKeyboardWatcher(this, etMobile, dialogLayout));

        calendarButton.setOnClickListener(new DatePickerClickListener(this, dayInput, monthInput, yearInput, yearInput, nameInput));
        saveButton.setOnClickListener(new SaveEntryClickListener(this, dayInput, monthInput, yearInput, dateResult, nameInput, spnCategory, etMobile, alert));
        discardButton.setOnClickListener(new DismissDialogListener(this, alert));
    }

    /**
     * Hooks the six main date fields. onCreateView calls this after prefilling the from fields
     * with today, so that prefill does not fire these watchers. The to year uses FieldTextWatcher,
     * which receives this fragment, while the other five are inner classes.
     */
    private void addInputWatchers() {
        fromDayInput.addTextChangedListener(new FromDayWatcher());
        fromMonthInput.addTextChangedListener(new FromMonthWatcher());
        fromYearInput.addTextChangedListener(new FromYearWatcher());
        toDayInput.addTextChangedListener(new ToDayWatcher());
        toMonthInput.addTextChangedListener(new ToMonthWatcher());
        toYearInput.addTextChangedListener(new FieldTextWatcher(this));
    }

    /**
     * Shows the weekday under the from date when it is complete and valid, and sets the heading by
     * whether that date is today. Today means an age with a next-birthday countdown; any other
     * date means a plain difference, with the countdown and upcoming list hidden. A partial or
     * invalid date only clears the weekday line.
     */
    private void updateFromResult() {
        if (Integer.parseInt("0" + fromDayInput.getText().toString()) > 0 && Integer.parseInt("0" + fromMonthInput.getText().toString()) > 0 && Integer.parseInt("0" + fromYearInput.getText().toString()) > 999 && (new DateValidator(fromDayInput.getText().toString(), fromMonthInput.getText().toString(), fromYearInput.getText().toString())).isValid()) {
            fromResult.setText((new DayName(Integer.parseInt("0" + fromDayInput.getText().toString().trim()), Integer.parseInt("0" + fromMonthInput.getText().toString().trim()), Integer.parseInt("0" + fromYearInput.getText().toString().trim()))).getDayName());
            fromResult.setTextColor(getResources().getColor(R.color.colorPrimary));

            defaultDate = new CurrentDate();
            // Plain parseInt is enough here because the check above already proved each field
            // parses to a positive number.
            if (Integer.parseInt(fromDayInput.getText().toString().trim()) == defaultDate.getDay() && Integer.parseInt(fromMonthInput.getText().toString().trim()) == defaultDate.getMonth() && Integer.parseInt(fromYearInput.getText().toString().trim()) == defaultDate.getYear()) {
                nextBirthdayHolder.setVisibility(View.VISIBLE);
                ageHeading.setText(R.string.age);
            } else {
                upcomingHolder.setVisibility(View.GONE);
                nextBirthdayHolder.setVisibility(View.GONE);
                ageHeading.setText(R.string.difference);
            }
        } else {
            fromResult.setText("");
            fromResult.setTextColor(getResources().getColor(R.color.colorPrimary));
        }
    }

    /**
     * Applies the same weekday check as updateFromResult to the to date, with no heading change;
     * the colour is set on both branches.
     */
    final void updateToResult() {
        if (Integer.parseInt("0" + toDayInput.getText().toString()) > 0 && Integer.parseInt("0" + toMonthInput.getText().toString()) > 0 && Integer.parseInt("0" + toYearInput.getText().toString()) > 999 && (new DateValidator(toDayInput.getText().toString(), toMonthInput.getText().toString(), toYearInput.getText().toString())).isValid()) {
            toResult.setText((new DayName(Integer.parseInt("0" + toDayInput.getText().toString().trim()), Integer.parseInt("0" + toMonthInput.getText().toString().trim()), Integer.parseInt("0" + toYearInput.getText().toString().trim()))).getDayName());
        } else {
            toResult.setText("");
        }
        toResult.setTextColor(getResources().getColor(R.color.colorPrimary));
    }

    /**
     * Runs after a successful Calculate. When the from date is not today, it hides the countdown
     * and upcoming list. When it is today, it fills seven upcoming occurrences of the to day and
     * month, each with its weekday, and then opens the save dialog.
     */
    private void showUpcomingDates() {
        // These locals shadow the static fields of the same names, so the stored static dates are
        // not changed here.
        int fromDay = Integer.parseInt("0" + fromDayInput.getText().toString());
        int fromMonth = Integer.parseInt("0" + fromMonthInput.getText().toString());
        int fromYear = Integer.parseInt("0" + fromYearInput.getText().toString());
        int toDay = Integer.parseInt("0" + toDayInput.getText().toString());
        int toMonth = Integer.parseInt("0" + toMonthInput.getText().toString());

        defaultDate = new CurrentDate();
        if (fromDay != defaultDate.getDay() || fromMonth != defaultDate.getMonth() || fromYear != defaultDate.getYear()) {
            upcomingHolder.setVisibility(View.GONE);
            nextBirthdayHolder.setVisibility(View.GONE);
            ageHeading.setText(R.string.difference);

        } else {
            upcomingHolder.setVisibility(View.VISIBLE);
            nextBirthdayHolder.setVisibility(View.VISIBLE);
            ageHeading.setText(R.string.age);
            String[] day = new String[7], date = new String[7];

            // When this year's occurrence has already passed, the list starts next year
            boolean birthdayReached = (fromMonth >= toMonth && (fromMonth != toMonth || fromDay >= toDay && fromDay != toDay));

            // The first row's year depends on birthdayReached, which reduces to fromMonth >
            // toMonth, or the same month with fromDay > toDay. Example with today as day 15 of
            // month 6 in year Y: a to date of day 10, month 3 gives true, so the rows run from Y+1
            // to Y+7; day 20 or day 15 of month 6 gives false, so the rows start at Y, and a date
            // equal to today counts as not yet passed.
            for (int i = 0; i < 7; i++) {
                // The month name comes from the to field's text, which is the same text toMonth
                // was parsed from above.
                MonthName monthDate = new MonthName(toMonthInput.getText().toString());
                String month = monthDate.getName();
                date[i] = toDay + "  " + month + "  " + (fromYear + (i + (birthdayReached ? 1 : 0)));
                day[i] = (new DayName(toDay, toMonth, fromYear + (i + (birthdayReached ? 1 : 0)))).getDayName();
            }

            upcomingDateOne.setText(date[0]);
            upcomingDateTwo.setText(date[1]);
            upcomingDateThree.setText(date[2]);
            upcomingDateFour.setText(date[3]);
            upcomingDateFive.setText(date[4]);
            upcomingDateSix.setText(date[5]);
            upcomingDateSeven.setText(date[6]);

            upcomingDayOne.setText(day[0]);
            upcomingDayTwo.setText(day[1]);
            upcomingDayThree.setText(day[2]);
            upcomingDayFour.setText(day[3]);
            upcomingDayFive.setText(day[4]);
            upcomingDaySix.setText(day[5]);
            upcomingDaySeven.setText(day[6]);

            // The save dialog is offered only on this today branch.
            showSaveDialog();
        }
    }

    /**
     * Shows the interstitial when one has finished loading; otherwise continueAfterAd runs
     * immediately.
     */
    private void showInterstitialOrContinue() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            continueAfterAd();
        }
    }

    /**
     * Builds a yes/no dialog from the alert layout; the heading, message and button listeners are
     * filled in only for the action code handled below.
     */
    final void showConfirmDialog(int actionCode) {
        View dialogLayout = LayoutInflater.from(getActivity()).inflate(R.layout.cdialog_alert_box, null);

        TextView heading = dialogLayout.findViewById(R.id.tvalertbox_title);
        TextView message = dialogLayout.findViewById(R.id.tvalertbox_message);
        Button yesButton = dialogLayout.findViewById(R.id.btnalertbox_yes);
        Button noButton = dialogLayout.findViewById(R.id.btnalertbox_no);

        // Bounded ripple on both buttons from API 11.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            TypedValue outValue = new TypedValue();
            getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
            yesButton.setClickable(true);
            noButton.setClickable(true);
            yesButton.setBackgroundResource(outValue.resourceId);
            noButton.setBackgroundResource(outValue.resourceId);
        }

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        dialogBuilder.setView(dialogLayout);
        dialogBuilder.setCancelable(true);
        AlertDialog alert = dialogBuilder.create();
        alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The dialog is shown before its texts and listeners are set; they are applied to the live
        // views right after.
        alert.show();

        // 12333: confirmation for removing the profile photo
        if (actionCode == 12333) {
            heading.setText(R.string.heading_remove_photo);
            message.setText(R.string.message_remove_photo);
            noButton.setText(R.string.no);
            yesButton.setText(R.string.yes);

            yesButton.setOnClickListener(new ClearPhotoListener(this, alert));
            noButton.setOnClickListener(new CancelDialogListener(this, alert));
        }
    }

    /**
     * Puts focus on the to day field each time the fragment resumes, since the from date is
     * prefilled.
     */
    @Override
    public void onResume() {
        super.onResume();
        toDayInput.requestFocus();
    }

    /**
     * Inflates the layout, binds every view to a field, sets both the from and to numbers to
     * today, prefills only the from fields with today, then attaches watchers and listeners and
     * starts loading the interstitial. The prefill comes before addInputWatchers, so it does not
     * trigger them; that is why updateFromResult is called directly afterwards.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_calculation, container, false);
        context = getContext();


        this.container = container;

        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        fromDayInput = rootView.findViewById(R.id.etF_dd);
        fromMonthInput = rootView.findViewById(R.id.etF_mm);
        fromYearInput = rootView.findViewById(R.id.etF_yyyy);
        toDayInput = rootView.findViewById(R.id.etT_dd);
        toMonthInput = rootView.findViewById(R.id.etT_mm);
        toYearInput = rootView.findViewById(R.id.etT_yyyy);

        LinearLayout fromCalendarButton = rootView.findViewById(R.id.llCalendarButton1);
        LinearLayout toCalendarButton = rootView.findViewById(R.id.llCalendarButton2);

        upcomingHolder = rootView.findViewById(R.id.llUpcomingBHolder);
        nextBirthdayHolder = rootView.findViewById(R.id.llNextBDHolder);

        calculateButton = rootView.findViewById(R.id.btnCalculate);

        Button resetButton = rootView.findViewById(R.id.btnReset);

        fromResult = rootView.findViewById(R.id.tvFDayOrError);
        toResult = rootView.findViewById(R.id.tvTDayOrError);

        ageHeading = rootView.findViewById(R.id.tvAgeHeading);
        ageDay = rootView.findViewById(R.id.tvARday);
        ageMonth = rootView.findViewById(R.id.tvARmonth);
        ageYear = rootView.findViewById(R.id.tvARyear);

        nextBirthdayDays = rootView.findViewById(R.id.tvNBRday);
        nextBirthdayMonths = rootView.findViewById(R.id.tvNBRmonth);

        ageInYearsResult = rootView.findViewById(R.id.tvAIYResult);
        ageInMonthsResult = rootView.findViewById(R.id.tvAIMResult);
        ageInWeeksResult = rootView.findViewById(R.id.tvAIWResult);
        ageInDaysResult = rootView.findViewById(R.id.tvAIDResult);
        ageInHoursResult = rootView.findViewById(R.id.tvAIHResult);
        ageInMinutesResult = rootView.findViewById(R.id.tvAIMinResult);
        ageInSecondsResult = rootView.findViewById(R.id.tvAISResult);

        upcomingDateOne = rootView.findViewById(R.id.tvUB_DateOne);
        upcomingDateTwo = rootView.findViewById(R.id.tvUB_DateTwo);
        upcomingDateThree = rootView.findViewById(R.id.tvUB_DateThree);
        upcomingDateFour = rootView.findViewById(R.id.tvUB_DateFour);
        upcomingDateFive = rootView.findViewById(R.id.tvUB_DateFive);
        upcomingDateSix = rootView.findViewById(R.id.tvUB_DateSix);
        upcomingDateSeven = rootView.findViewById(R.id.tvUB_DateSeven);

        upcomingDayOne = rootView.findViewById(R.id.tvUB_DayOne);
        upcomingDayTwo = rootView.findViewById(R.id.tvUB_DayTwo);
        upcomingDayThree = rootView.findViewById(R.id.tvUB_DayThree);
        upcomingDayFour = rootView.findViewById(R.id.tvUB_DayFour);
        upcomingDayFive = rootView.findViewById(R.id.tvUB_DayFive);
        upcomingDaySix = rootView.findViewById(R.id.tvUB_DaySix);
        upcomingDaySeven = rootView.findViewById(R.id.tvUB_DaySeven);

        // Both weekday lines start empty in the normal text colour.
        fromResult.setText("");
        fromResult.setTextColor(getResources().getColor(R.color.colorText));
        toResult.setText("");
        toResult.setTextColor(getResources().getColor(R.color.colorText));

        // Same ripple pattern as the save dialog: bounded first, replaced by borderless on API
        // 21+, then used for both calendar buttons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            TypedValue outValue = new TypedValue();
            getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, outValue, true);
            fromCalendarButton.setClickable(true);
            toCalendarButton.setClickable(true);
            fromCalendarButton.setBackgroundResource(outValue.resourceId);
            toCalendarButton.setBackgroundResource(outValue.resourceId);
        }

        // The to fields stay empty, but toDay, toMonth and toYear are still set to today, so the
        // to calendar button opens on today until a date is typed or picked.
        defaultDate = new CurrentDate();

        fromDay = defaultDate.getDay();
        fromMonth = defaultDate.getMonth();
        fromYear = defaultDate.getYear();
        toDay = defaultDate.getDay();
        toMonth = defaultDate.getMonth();
        toYear = defaultDate.getYear();

        DecimalFormat doubleDigitNum = new DecimalFormat("00");

        upcomingHolder.setVisibility(View.GONE);
        // Example: day 5 and month 3 show as "05" and "03" through the "00" pattern; the year is
        // written unchanged.
        fromDayInput.setText("" + doubleDigitNum.format(defaultDate.getDay()));
        fromMonthInput.setText("" + doubleDigitNum.format(defaultDate.getMonth()));
        fromYearInput.setText("" + defaultDate.getYear());
        updateFromResult();

        toDayInput.requestFocus();

        addInputWatchers();
        fromCalendarButton.setOnClickListener(new FromCalendarClickListener());
        toCalendarButton.setOnClickListener(new ToCalendarClickListener());
        resetButton.setOnClickListener(new ResetClickListener());
        calculateButton.setOnClickListener(new CalculateClickListener());

        // The ad is created after all views are bound and starts loading here; Calculate shows it
        // only once isLoaded is true.
        interstitialAd = new InterstitialAd(getContext());
        interstitialAd.setAdUnitId(getString(R.string.ad_id_interstitial));
        interstitialAd.setAdListener(new AdDismissedListener(this));
        loadInterstitialAd();

        return rootView;
    }

    /**
     * Date picker shared by both calendar buttons. It takes its start date from pickerDay,
     * pickerMonth and pickerYear and writes the chosen date back through the static fields, so the
     * caller must set those fields before calling show.
     */
    public static class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

        /**
         * pickerMonth is one-based like the text fields, and onDateSet adds one to the picker's
         * month to convert it back.
         */
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // DatePickerDialog expects a zero-based month
            return new DatePickerDialog(getActivity(), this, pickerYear, pickerMonth - 1, pickerDay);
        }

        /**
         * Stores the chosen date both as numbers and as text, with day and month padded to two
         * digits: day 4 and zero-based month 8 become "04" and "09". Writing the text fires the
         * field watchers, which refresh the weekday line and clear old results. A pickerMode other
         * than 1 or 2 leaves everything unchanged.
         */
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            DecimalFormat doubleDigitNum = new DecimalFormat("00");
            if (pickerMode == 1) {
                fromDay = day;
                fromMonth = month + 1;
                fromYear = year;
                fromDayInput.setText("" + doubleDigitNum.format(day));
                fromMonthInput.setText("" + doubleDigitNum.format(month + 1));
                fromYearInput.setText("" + year + "");
            } else if (pickerMode == 2) {
                toDay = day;
                toMonth = month + 1;
                toYear = year;
                toDayInput.setText("" + doubleDigitNum.format(day));
                toMonthInput.setText("" + doubleDigitNum.format(month + 1));
                toYearInput.setText("" + year + "");
            }
        }
    }

    /**
     * Validates the from date first and then the to date; it computes and shows results only when
     * both pass. The first invalid date gets a red invalid-date message, focus moves to its day
     * field, and all results are zeroed.
     */
    class CalculateClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // The ad attempt happens on every click, before validation, so a Calculate that fails
            // validation can still show an ad.
            showInterstitialOrContinue();

            EditText inputToRequestFocus = null;
            // Same rule as the weekday checks, written as >= 1 and >= 1000 instead of > 0 and >
            // 999. Example: an empty day parses as "0", giving 0, and fails; "07" parses as "007",
            // giving 7, and passes.
            if (Integer.parseInt("0" + fromDayInput.getText().toString()) >= 1 && Integer.parseInt("0" + fromMonthInput.getText().toString()) >= 1 && Integer.parseInt("0" + fromYearInput.getText().toString()) >= 1000 && (new DateValidator(fromDayInput.getText().toString(), fromMonthInput.getText().toString(), fromYearInput.getText().toString())).isValid()) {
                if (Integer.parseInt("0" + toDayInput.getText().toString()) >= 1 && Integer.parseInt("0" + toMonthInput.getText().toString()) >= 1 && Integer.parseInt("0" + toYearInput.getText().toString()) >= 1000 && (new DateValidator(toDayInput.getText().toString(), toMonthInput.getText().toString(), toYearInput.getText().toString())).isValid()) {
                    // The validated values replace the static dates, so later picker openings and
                    // the save dialog start from them.
                    fromDay = Integer.parseInt("0" + fromDayInput.getText().toString());
                    fromMonth = Integer.parseInt("0" + fromMonthInput.getText().toString());
                    fromYear = Integer.parseInt("0" + fromYearInput.getText().toString());
                    toDay = Integer.parseInt("0" + toDayInput.getText().toString());
                    toMonth = Integer.parseInt("0" + toMonthInput.getText().toString());
                    toYear = Integer.parseInt("0" + toYearInput.getText().toString());
                    fromResult.setText((new DayName(fromDay, fromMonth, fromYear)).getDayName());
                    fromResult.setTextColor(getResources().getColor(R.color.colorPrimary));
                    toResult.setText((new DayName(toDay, toMonth, toYear)).getDayName());
                    toResult.setTextColor(getResources().getColor(R.color.colorPrimary));
                    // AgeCalculator takes its arguments in year, month, day order, the reverse of
                    // DayName's day, month, year.
                    AgeCalculator newAge = new AgeCalculator(fromYear, fromMonth, fromDay, toYear, toMonth, toDay);
                    ageYear.setText(newAge.getYears() + "");
                    ageMonth.setText(newAge.getMonths() + "");
                    ageDay.setText(newAge.getDays() + "");
                    nextBirthdayMonths.setText(newAge.getNextMonths() + "");
                    nextBirthdayDays.setText(newAge.getNextDays() + "");
                    ageInYearsResult.setText(newAge.getTotalYears() + "");
                    ageInMonthsResult.setText(newAge.getTotalMonths() + "");
                    ageInWeeksResult.setText(newAge.getTotalWeeks() + "");
                    ageInDaysResult.setText(newAge.getTotalDays() + "");
                    ageInHoursResult.setText(newAge.getTotalHours() + "");
                    ageInMinutesResult.setText(newAge.getTotalMinutes() + "");
                    ageInSecondsResult.setText(newAge.getTotalSeconds() + "");
                    // Must run after the static dates are stored: showUpcomingDates reads the
                    // field text, and the save dialog it opens reads the static to date.
                    showUpcomingDates();
                    profileImageSet = false;
                    // Returning here skips the failure path below, which zeroes the results just
                    // shown.
                    return;
                } else {
                    toResult.setText(R.string.invalid_date);
                    toResult.setTextColor(getResources().getColor(R.color.colorRed));
                    inputToRequestFocus = toDayInput;
                }
            } else {
                fromResult.setText(R.string.invalid_date);
                fromResult.setTextColor(getResources().getColor(R.color.colorRed));
                inputToRequestFocus = fromDayInput;
            }

            // Both failure branches set inputToRequestFocus, so it is not null here; the zeroing
            // that follows matches resetResults.
            inputToRequestFocus.requestFocus();
            ageDay.setText("00");
            ageMonth.setText("00");
            ageYear.setText("00");
            nextBirthdayDays.setText("00");
            nextBirthdayMonths.setText("00");
            ageInYearsResult.setText("0");
            ageInMonthsResult.setText("0");
            ageInWeeksResult.setText("0");
            ageInDaysResult.setText("0");
            ageInHoursResult.setText("0");
            ageInMinutesResult.setText("0");
            ageInSecondsResult.setText("0");
            upcomingHolder.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the to date, puts the from date back to today, zeroes all results, and restores the
     * age heading with the next-birthday countdown visible. Setting the field text also fires
     * their watchers, which clear and recompute the weekday lines.
     */
    class ResetClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
        toDayInput.setText("");
        toMonthInput.setText("");
        toYearInput.setText("");
        toDayInput.requestFocus();
        defaultDate = new CurrentDate();
        fromDay = defaultDate.getDay();
        fromMonth = defaultDate.getMonth();
        fromYear = defaultDate.getYear();
        DecimalFormat doubleDigitNum = new DecimalFormat("00");
        fromDayInput.setText("" + fromDay);
        fromMonthInput.setText("" + doubleDigitNum.format(fromMonth));
        fromYearInput.setText("" + fromYear);
        resetResults();
        nextBirthdayHolder.setVisibility(View.VISIBLE);
        ageHeading.setText(R.string.age);
        }
    }

    /**
     * Opens the picker for the to entry, starting on the typed date when it is complete and valid,
     * otherwise on the last stored to date. Focus then moves off the text fields to the Calculate
     * button.
     */
    class ToCalendarClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            int day, month, year;
            if (Integer.parseInt("0" + toDayInput.getText().toString()) > 0 && Integer.parseInt("0" + toMonthInput.getText().toString()) > 0 && Integer.parseInt("0" + toYearInput.getText().toString()) > 999 && (new DateValidator(toDayInput.getText().toString(), toMonthInput.getText().toString(), toYearInput.getText().toString())).isValid()) {
                day = Integer.parseInt("0" + toDayInput.getText().toString());
                month = Integer.parseInt("0" + toMonthInput.getText().toString());
                year = Integer.parseInt("0" + toYearInput.getText().toString());
            } else {
                day = toDay;
                month = toMonth;
                year = toYear;
            }
            // pickerMode and the start date must be set before show, because DatePickerFragment
            // reads them when it builds its dialog.
            pickerMode = 2;
            pickerDay = day;
            pickerMonth = month;
            pickerYear = year;
            DialogFragment newFragment = new DatePickerFragment();
            newFragment.show(getFragmentManager(), "DatePicker");
            calculateButton.requestFocus();
        }
    }

    /**
     * Works like the to calendar listener but for the from entry with pickerMode 1, and it does
     * not move focus.
     */
    class FromCalendarClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            int day, month, year;
            if (Integer.parseInt("0" + fromDayInput.getText().toString()) > 0 && Integer.parseInt("0" + fromMonthInput.getText().toString()) > 0 && Integer.parseInt("0" + fromYearInput.getText().toString()) > 999 && (new DateValidator(fromDayInput.getText().toString(), fromMonthInput.getText().toString(), fromYearInput.getText().toString())).isValid()) {
                day = Integer.parseInt("0" + fromDayInput.getText().toString());
                month = Integer.parseInt("0" + fromMonthInput.getText().toString());
                year = Integer.parseInt("0" + fromYearInput.getText().toString());
            } else {
                day = fromDay;
                month = fromMonth;
                year = fromYear;
            }
            pickerMode = 1;
            pickerDay = day;
            pickerMonth = month;
            pickerYear = year;
            DialogFragment newFragment = new DatePickerFragment();
            newFragment.show(getFragmentManager(), "DatePicker");
        }
    }

    /**
     * On each edit it first clears the weekday and results, moves to the month field once the day
     * has two digits, then pads or clamps the value and refreshes the weekday.
     */
    class FromDayWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Runs before every change, including the padding and clamping that afterTextChanged
            // applies below.
            fromResult.setText("");
            fromResult.setTextColor(getResources().getColor(R.color.colorText));
            resetResults();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Two digits complete the day, so focus moves to the month field.
            if (fromDayInput.getText().toString().length() == 2) {
                fromMonthInput.requestFocus();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // A single digit above 3 cannot start a valid two-digit day, so it is padded: typing
            // "5" becomes "05", and that setText re-enters this watcher, which then moves focus
            // on. "1", "2" and "3" are left alone to await a second digit. Two-digit values above
            // 31 are clamped, so "45" becomes "31".
            if (fromDayInput.getText().toString().length() == 1) {
                if (Integer.parseInt(fromDayInput.getText().toString()) > 3) {
                    fromDayInput.setText("0" + fromDayInput.getText().toString());
                }
            } else if (Integer.parseInt("0" + fromDayInput.getText().toString()) > 31) {
                fromDayInput.setText("31");
            }

            updateFromResult();
        }
    }

    /**
     * Follows the same clear, advance, pad or clamp, and refresh steps as the day watcher; a
     * complete month moves focus to the from year.
     */
    class FromMonthWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            fromResult.setText("");
            fromResult.setTextColor(getResources().getColor(R.color.colorText));
            resetResults();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (fromMonthInput.getText().toString().length() == 2) {
                fromYearInput.requestFocus();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only "0" and "1" can begin a two-digit month, so "2" becomes "02" while "1" waits
            // for a second digit; values from "13" upward become "12".
            if (fromMonthInput.getText().toString().length() == 1) {
                if (Integer.parseInt(fromMonthInput.getText().toString()) > 1) {
                    fromMonthInput.setText("0" + fromMonthInput.getText().toString());
                }
            } else if (Integer.parseInt("0" + fromMonthInput.getText().toString()) > 12) {
                fromMonthInput.setText("12");
            }

            updateFromResult();
        }
    }

    /**
     * The year is neither padded nor clamped; four digits move focus to the to day field, and
     * updateFromResult decides validity.
     */
    class FromYearWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            fromResult.setText("");
            fromResult.setTextColor(getResources().getColor(R.color.colorText));
            resetResults();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (fromYearInput.getText().toString().length() == 4) {
                toDayInput.requestFocus();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            updateFromResult();
        }
    }

    /**
     * Mirrors FromDayWatcher for the to day, refreshing the to weekday line; two digits move focus
     * to the to month.
     */
    class ToDayWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            toResult.setText("");
            toResult.setTextColor(getResources().getColor(R.color.colorText));
            resetResults();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (toDayInput.getText().toString().length() == 2) {
                toMonthInput.requestFocus();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (toDayInput.getText().toString().length() == 1) {
                if (Integer.parseInt(toDayInput.getText().toString()) > 3) {
                    toDayInput.setText("0" + toDayInput.getText().toString());
                }
            } else if (Integer.parseInt("0" + toDayInput.getText().toString()) > 31) {
                toDayInput.setText("31");
            }

            updateToResult();
        }
    }

    /**
     * Mirrors FromMonthWatcher for the to month; a complete month moves focus to the to year
     * field.
     */
    class ToMonthWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            toResult.setText("");
            toResult.setTextColor(getResources().getColor(R.color.colorText));
            resetResults();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (toMonthInput.getText().toString().length() == 2) {
                toYearInput.requestFocus();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (toMonthInput.getText().toString().length() == 1) {
                if (Integer.parseInt(toMonthInput.getText().toString()) > 1) {
                    toMonthInput.setText("0" + toMonthInput.getText().toString());
                }
            } else if (Integer.parseInt("0" + toMonthInput.getText().toString()) > 12) {
                toMonthInput.setText("12");
            }

            // The to weekday is refreshed after any padding or clamping above has been applied.
            updateToResult();
        }
    }
}

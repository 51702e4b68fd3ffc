/*
 * Checks the calculator tab of the age screen opened from MainActivity's age button, and provides
 * public static dialog helpers that the other screen tests reuse. typeDate fills the from and to
 * fields character by character, and click idles the looper after each tap. difference, figures
 * and pick combine these into short strings that are compared with expected results. The from date
 * starts as today. Calculating from today shows an age with next anniversary, totals and upcoming
 * dates, and opens the save dialog. Any other from date gives a plain difference without those
 * panels.
 */
package com.evtavia.nameonaniversaryphoto.agecalculation;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.evtavia.nameonaniversaryphoto.MainActivity;
import com.evtavia.nameonaniversaryphoto.R;
import com.evtavia.nameonaniversaryphoto.age.ui.AgeMainActivity;
import com.evtavia.nameonaniversaryphoto.database.MemberDao;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDate;
import java.time.format.TextStyle;
import java.time.temporal.ChronoUnit;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The calculator tab of the age screen, opened from home's "Age" button. */
@RunWith(RobolectricTestRunner.class)
public class AgeCalculatorTabTest {
    /**
     * View ids of the seven upcoming-date slots in display order, index-matched with
     * UPCOMING_DAYS.
     */
    private static final int[] UPCOMING_DATES = {R.id.tvUB_DateOne, R.id.tvUB_DateTwo, R.id.tvUB_DateThree,
            R.id.tvUB_DateFour, R.id.tvUB_DateFive, R.id.tvUB_DateSix, R.id.tvUB_DateSeven};
    private static final int[] UPCOMING_DAYS = {R.id.tvUB_DayOne, R.id.tvUB_DayTwo, R.id.tvUB_DayThree,
            R.id.tvUB_DayFour, R.id.tvUB_DayFive, R.id.tvUB_DaySix, R.id.tvUB_DaySeven};
    private static final int[] FROM = {R.id.etF_dd, R.id.etF_mm, R.id.etF_yyyy};
    private static final int[] TO = {R.id.etT_dd, R.id.etT_mm, R.id.etT_yyyy};
    /**
     * Public so the screen tests can read the save dialog's date fields with dateOf.
     */
    public static final int[] DIALOG_DATE = {R.id.etSD_dd, R.id.etSD_mm, R.id.etSD_yyyy};
    private AgeMainActivity screen;
    private final LocalDate today = LocalDate.now();

    @Before
    public void openFromHome() {
        // The home button records an intent, which is built into the screen. The pager must start
        // on item 0.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.btn_age).performClick();
        screen = Robolectric.buildActivity(AgeMainActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals(0, ((ViewPager) screen.findViewById(R.id.viewpager)).getCurrentItem());
    }

    @Test
    public void ageFromTodayGivesFiguresTotalsNextAnniversaryAcrossTheYearEndAndUpcomingDates() {
        // Parsed as integers, so the check passes whether or not the fields are zero-padded.
        assertEquals(today.getDayOfMonth(), Integer.parseInt(text(R.id.etF_dd)));
        assertEquals(today.getMonthValue(), Integer.parseInt(text(R.id.etF_mm)));
        assertEquals(today.getYear() + "", text(R.id.etF_yyyy));
        // Born on 1 January: the next anniversary lies in the next year unless today is 1 January.
        LocalDate born = LocalDate.of(today.getYear() - 30, 1, 1);
        typeDate(TO, "01", "01", "" + born.getYear());
        click(R.id.btnCalculate);

        int d = today.getDayOfMonth(), m = today.getMonthValue();
        assertEquals("Age", text(R.id.tvAgeHeading));
        // Born on 1 January, the age is 30 years, m-1 months and d-1 days. For example, on 15 June
        // it is 30 years, 5 months and 14 days.
        assertEquals("30 " + (m - 1) + " " + (d - 1), text(R.id.tvARyear) + " " + text(R.id.tvARmonth) + " " + text(R.id.tvARday));
        boolean onTheDay = d == 1 && m == 1;
        // On 15 June the next anniversary is 12-6=6 months and 32-15=17 days away. On 1 June it is
        // 13-6=7 months and 0 days away. On 1 January itself it is 0 and 0.
        String next = onTheDay ? "0 0" : d == 1 ? (13 - m) + " 0" : (12 - m) + " " + (32 - d);
        assertEquals(next, text(R.id.tvNBRmonth) + " " + text(R.id.tvNBRday));
        long days = ChronoUnit.DAYS.between(born, today);
        // Months total 360+m-1 and weeks are whole weeks (days/7). Hours, minutes and seconds are
        // days times 24, 1440 and 86400.
        assertEquals("30 " + (360 + m - 1) + " " + days / 7 + " " + days + " " + days * 24 + " " + days * 1440 + " " + days * 86400,
                text(R.id.tvAIYResult) + " " + text(R.id.tvAIMResult) + " " + text(R.id.tvAIWResult) + " " + text(R.id.tvAIDResult)
                        + " " + text(R.id.tvAIHResult) + " " + text(R.id.tvAIMinResult) + " " + text(R.id.tvAISResult));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.llUpcomingBHolder).getVisibility());
        // Seven consecutive years starting at the first upcoming 1 January, each with its English
        // weekday.
        int first = onTheDay ? today.getYear() : today.getYear() + 1;
        for (int i = 0; i < 7; i++) {
            assertEquals("1  January  " + (first + i), text(UPCOMING_DATES[i]));
            assertEquals(weekday(LocalDate.of(first + i, 1, 1)), text(UPCOMING_DAYS[i]));
        }
        // Calculating from today opens the save dialog and leaves it showing.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aFromDateOtherThanTodayGivesThePlainDifferenceByTheCalendarRules() {
        // month borrow over February, in a common and a leap year
        assertEquals("0/1/18 49", difference("10/03/2021", "20/01/2021"));
        assertEquals("0/1/19 50", difference("10/03/2020", "20/01/2020"));
        // year borrow; a "to" date after the "from" date counts the same span
        assertEquals("1/2/16 443", difference("05/02/2021", "20/11/2019"));
        assertEquals("1/2/16 443", difference("20/11/2019", "05/02/2021"));
        // 30- and 31-day months
        assertEquals("0/0/16 16", difference("01/05/2021", "15/04/2021"));
        assertEquals("0/0/17 17", difference("01/04/2021", "15/03/2021"));
        // 29 February: its anniversary in a common year falls on 1 March
        assertEquals("0/11/30 365", difference("28/02/2001", "29/02/2000"));
        assertEquals("1/0/0 366", difference("01/03/2001", "29/02/2000"));
        assertEquals("4/0/0 1461", difference("29/02/2004", "29/02/2000"));
        assertEquals("Difference", text(R.id.tvAgeHeading));
        assertEquals(View.GONE, screen.findViewById(R.id.llNextBDHolder).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.llUpcomingBHolder).getVisibility());
        // A null latest dialog means no dialog was shown at all during this test.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void weekdayShowsAsADateIsTypedAndAnImpossibleDateIsRefused() {
        typeDate(TO, "29", "2", "2020");
        // A single-digit month typed and then left reads back zero-padded.
        assertEquals("02", text(R.id.etT_mm));
        assertEquals("Saturday", text(R.id.tvTDayOrError));
        typeDate(TO, "29", "02", "2021");
        // An impossible date only clears the weekday label while typing. It is flagged in red once
        // Calculate is pressed.
        assertEquals("", text(R.id.tvTDayOrError));
        click(R.id.btnCalculate);
        assertRefused(R.id.tvTDayOrError);
        typeDate(TO, "5", "4", "2021");
        assertEquals("05 04", text(R.id.etT_dd) + " " + text(R.id.etT_mm));
        assertEquals("Monday", text(R.id.tvTDayOrError));
        typeDate(TO, "35", "04", "2021");
        // A typed day of 35 reads back as 31. 31 April is still refused, since April has 30 days.
        assertEquals("31", text(R.id.etT_dd));
        click(R.id.btnCalculate);
        assertRefused(R.id.tvTDayOrError);

        typeDate(FROM, "25", "12", "2021");
        assertEquals("Saturday", text(R.id.tvFDayOrError));
        // Typing a from date other than today switches the heading to Difference before Calculate
        // is pressed.
        assertEquals("Difference", text(R.id.tvAgeHeading));
        typeDate(FROM, "31", "06", "2021");
        assertEquals("", text(R.id.tvFDayOrError));
        click(R.id.btnCalculate);
        assertRefused(R.id.tvFDayOrError);
    }

    @Test
    public void calendarButtonsFillTheFieldsAndResetPutsTodayBack() {
        // The picker opens at today, and setPicker's month is zero-based. From 15/03/1990, 9 years
        // and 9 months reach 15/12/1999, and 16 days to the end of December plus 1 gives 17 days
        // to 01/01/2000.
        assertEquals("15/03/1990 Thursday", pick(R.id.llCalendarButton2, 1990, 2, 15, TO, R.id.tvTDayOrError));
        assertEquals("01/01/2000 Saturday", pick(R.id.llCalendarButton1, 2000, 0, 1, FROM, R.id.tvFDayOrError));
        click(R.id.btnCalculate);
        assertEquals("Difference 9/9/17", text(R.id.tvAgeHeading) + " " + figures());

        // Reset puts today back in the from fields, empties the to fields and their label, and
        // zeroes the figures and total days. The heading returns to Age, with the next anniversary
        // shown and the upcoming dates hidden.
        click(R.id.btnReset);
        assertEquals(today.getDayOfMonth(), Integer.parseInt(text(R.id.etF_dd)));
        assertEquals(today.getMonthValue(), Integer.parseInt(text(R.id.etF_mm)));
        assertEquals(today.getYear() + "", text(R.id.etF_yyyy));
        assertEquals("", text(R.id.etT_dd) + text(R.id.etT_mm) + text(R.id.etT_yyyy) + text(R.id.tvTDayOrError));
        assertEquals("Age 00/00/00 0", text(R.id.tvAgeHeading) + " " + figures() + " " + text(R.id.tvAIDResult));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.llNextBDHolder).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.llUpcomingBHolder).getVisibility());
    }

    @Test
    public void saveFromTodayStoresTheRecordAndAddsItToTheList() throws Exception {
        typeDate(TO, "15", "03", "1990");
        click(R.id.btnCalculate);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The save dialog opens pre-filled with the to date. Its calendar button opens the picker
        // at that date.
        assertEquals("15/03/1990 Thursday", dateOf(dialog, DIALOG_DATE, R.id.tvSDDayOrError));
        dialog.findViewById(R.id.llSD_CalendarButton).performClick();
        // Month 11 is December, so the picker yields 31/12/1985, a Tuesday.
        assertEquals(LocalDate.of(1990, 3, 15), setPicker(1985, 11, 31));
        assertEquals("31/12/1985 Tuesday", dateOf(dialog, DIALOG_DATE, R.id.tvSDDayOrError));

        // Saving checks the name before the category, and the dialog stays open after each
        // refusal.
        dialog.findViewById(R.id.btnds_save).performClick();
        assertEquals("Enter name", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.etds_name)).setText("Ann");
        dialog.findViewById(R.id.btnds_save).performClick();
        assertEquals("Select category", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        // Category position 1 is stored as "Anniversary", and column 6 holds the number.
        chooseCategory(dialog, 1);
        ((EditText) dialog.findViewById(R.id.etds_mobileno)).setText("0123456789");
        pickPhoto(screen, dialog.findViewById(R.id.imgds_profile));
        dialog.findViewById(R.id.btnds_save).performClick();
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());

        Cursor row = new MemberDao(screen).open().queryAll();
        assertEquals(1, row.getCount());
        row.moveToFirst();
        assertEquals("Ann 31/12/1985 Anniversary 0123456789", row.getString(1) + " " + row.getInt(2) + "/" + row.getInt(3)
                + "/" + row.getInt(4) + " " + row.getString(5) + " " + row.getString(6));
        assertNotNull(row.getBlob(7));
        row.close();
        ShadowLooper.idleMainLooper();
        assertTrue(shows(RecordListFragment.recyclerView, "Ann"));
    }

    /** Picks a photo file through the cropper stand-in, as the app's picker and crop requests ask. */
    public static void pickPhoto(Activity activity, View photo) throws Exception {
        // The tap must start the picker request, and the request codes of the picker and the crop
        // are both pinned. A change to either code fails here.
        photo.performClick();
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(200, pick.requestCode);
        File file = new File(activity.getCacheDir(), "photo.png");
        // A 40 by 20 bitmap is written as a PNG into the cache, so the returned file URI points at
        // a real, decodable file.
        Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals(203, crop.requestCode);
        Activity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        shadow.receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
    }

    /** Opens the category drop-down and takes its item at the position. */
    public static void chooseCategory(Dialog dialog, int position) {
        AutoCompleteTextView spinner = dialog.findViewById(R.id.spnds_category);
        spinner.requestFocus();
        spinner.showDropDown();
        ShadowLooper.idleMainLooper();
        spinner.setListSelection(position);
        spinner.performCompletion();
    }

    /** Sets the open date picker to the date and presses its OK; returns the date it opened at. */
    public static LocalDate setPicker(int year, int month, int day) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        DatePicker shown = picker.getDatePicker();
        LocalDate opened = LocalDate.of(shown.getYear(), shown.getMonth() + 1, shown.getDayOfMonth());
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        return opened;
    }

    /**
     * Joins the raw field text and the label with no padding, so any zeros seen come from the app.
     */
    public static String dateOf(Dialog dialog, int[] ids, int labelId) {
        return ((TextView) dialog.findViewById(ids[0])).getText() + "/" + ((TextView) dialog.findViewById(ids[1])).getText()
                + "/" + ((TextView) dialog.findViewById(ids[2])).getText() + " " + ((TextView) dialog.findViewById(labelId)).getText();
    }

    /**
     * Depth-first search for a TextView whose text equals the string exactly. contentEquals
     * compares characters, so styled text still matches.
     */
    public static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Also asserts that the picker opened at today before setting it.
     */
    private String pick(int button, int year, int month, int day, int[] ids, int labelId) {
        click(button);
        assertEquals(today, setPicker(year, month, day));
        return text(ids[0]) + "/" + text(ids[1]) + "/" + text(ids[2]) + " " + text(labelId);
    }

    /**
     * Expects dd/mm/yyyy strings, since the fields are cut at fixed positions 0-2, 3-5 and 6
     * onward.
     */
    private String difference(String from, String to) {
        typeDate(FROM, from.substring(0, 2), from.substring(3, 5), from.substring(6));
        typeDate(TO, to.substring(0, 2), to.substring(3, 5), to.substring(6));
        click(R.id.btnCalculate);
        return figures() + " " + text(R.id.tvAIDResult);
    }

    private String figures() {
        return text(R.id.tvARyear) + "/" + text(R.id.tvARmonth) + "/" + text(R.id.tvARday);
    }

    /**
     * A refusal means a red "Invalid date" label and the figures left at 00/00/00.
     */
    private void assertRefused(int labelId) {
        assertEquals("Invalid date", text(labelId));
        assertEquals(screen.getResources().getColor(R.color.colorRed), ((TextView) screen.findViewById(labelId)).getCurrentTextColor());
        assertEquals("00/00/00", figures());
    }

    /** Clears the day, month and year fields and types into each key by key. */
    private void typeDate(int[] ids, String day, String month, String year) {
        // Focus moves to each field before it is edited, as a user's would. Clearing first makes
        // sure earlier text does not mix into the new value.
        String[] parts = {day, month, year};
        for (int i = 0; i < 3; i++) {
            EditText field = screen.findViewById(ids[i]);
            field.requestFocus();
            field.setText("");
            for (char c : parts[i].toCharArray()) {
                field.getText().append(c);
            }
        }
    }

    /**
     * Idles the main looper after the tap so posted updates land before the next read.
     */
    private void click(int id) {
        screen.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * English names are used so the check does not depend on the default locale.
     */
    private static String weekday(LocalDate date) {
        return date.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH);
    }
}

/*
 * Drives the age records list through the real screens under Robolectric. Records are written
 * straight to the database through MemberDao, the screen is reached from the home screen, and
 * assertions read the texts and views of the laid-out RecyclerView rows. Each test inserts its
 * records before calling openList, because the list is filled when the screen opens; the one
 * exception reloads with the refresh button. Dates are built relative to today, so ages and
 * countdowns come out the same on any day the tests run.
 */
package com.evtavia.nameonaniversaryphoto.agecalculation;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.evtavia.nameonaniversaryphoto.MainActivity;
import com.evtavia.nameonaniversaryphoto.R;
import com.evtavia.nameonaniversaryphoto.age.ui.AgeMainActivity;
import com.evtavia.nameonaniversaryphoto.database.MemberDao;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RecordListFragmentTest {

    /**
     * The screen under test. Each test assigns it from openList, and text, sortBy and names read
     * their rows from it.
     */
    private AgeMainActivity ageScreen;

    /** Home, "Age", then the List tab, as a person reaches the records. */
    public static AgeMainActivity openList() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The click only records an intent on the home activity's shadow; the age screen is then
        // built from that intent by hand.
        home.findViewById(R.id.btn_age).performClick();
        AgeMainActivity ageScreen = Robolectric.buildActivity(AgeMainActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ((TabLayout) ageScreen.findViewById(R.id.tabs)).getTabAt(1).select();
        // Runs the work posted by the tab change, so the list is populated before any row is read.
        ShadowLooper.idleMainLooper();
        return ageScreen;
    }

    public static View row(AgeMainActivity ageScreen, int position) {
        RecyclerView list = ageScreen.findViewById(R.id.rcvList);
        // Robolectric does not lay views out by itself; measuring and laying out in a 1000 by 3000
        // box makes the RecyclerView create its row views. Child indexes match list positions only
        // while the list sits at its top and the wanted rows fit in that height.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        return list.getChildAt(position);
    }

    private String text(int position, int id) {
        return ((TextView) row(ageScreen, position).findViewById(id)).getText().toString();
    }

    /** Stores a record whose date lies the given days from today, the given years back. */
    public static void insert(String name, int days, int yearsBack, String category, String number, byte[] photo) {
        // days is 0 for today or positive for a date still ahead. The year is then reduced by
        // yearsBack, so with days 10 and yearsBack 36 the person reaches 36 in ten days and still
        // counts as 35.
        LocalDate date = LocalDate.now().plusDays(days);
        MemberDao dao = new MemberDao(RuntimeEnvironment.getApplication()).open();
        // The DAO is opened for this single insert and closed again, so no connection stays open
        // while the screens run.
        dao.insertMember(name, date.getDayOfMonth(), date.getMonthValue(), date.getYear() - yearsBack, category, number, photo);
        dao.close();
    }

    public static byte[] png(int colour) {
        // A 20 by 20 single-colour PNG, enough to give a record a stored photo.
        Bitmap bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** Waits for Glide to put a picture in the view. */
    public static void assertPictureShown(ImageView view) throws InterruptedException {
        // Polls up to 250 times at 20 ms, about five seconds in all. Each pass idles the main
        // looper, so callbacks posted from other threads can reach the view.
        for (int i = 0; i < 250 && view.getDrawable() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(view.getDrawable());
    }

    @Test
    public void listShowsEachRecordWithAgeNextDatePictureAndWishIcon() throws Exception {
        // Sam's date is ten days ahead and has a photo; Eve's date is today and she has no photo.
        insert("Sam", 10, 36, "Anniversary", "", png(Color.GREEN));
        insert("Eve", 0, 20, "Birthday", "98765", null);
        ageScreen = openList();

        LocalDate sam = LocalDate.now().plusDays(10);
        assertEquals("Sam", text(0, R.id.tvNamelv));
        assertEquals("Anniversary : " + sam.getDayOfMonth() + "/" + sam.getMonthValue() + "/" + (sam.getYear() - 36),
                text(0, R.id.tvDatelv));
        // The date 36 years back plus 10 days has not yet come round this year, so the age is 36 -
        // 1 = 35.
        assertEquals("35 years old", text(0, R.id.tvYearOldlv));
        assertEquals("Next Anniversary : 0 Months  10 Days", text(0, R.id.tvNextDatelv));
        // The wish icon stays hidden while the date is still ahead.
        assertEquals(View.GONE, row(ageScreen, 0).findViewById(R.id.imgBirthDayIcom).getVisibility());
        assertPictureShown((ImageView) row(ageScreen, 0).findViewById(R.id.imgListProfile));

        assertEquals("Eve", text(1, R.id.tvNamelv));
        assertEquals("20 years old", text(1, R.id.tvYearOldlv));
        // With 0 days to go, the countdown is replaced by a wish. Eve's age is the full 20 because
        // the date falls today.
        assertEquals("Today! Wish him/her the best", text(1, R.id.tvNextDatelv));
        assertEquals(View.VISIBLE, row(ageScreen, 1).findViewById(R.id.imgBirthDayIcom).getVisibility());
        // Eve has no stored photo, yet the view still ends up with a drawable.
        assertPictureShown((ImageView) row(ageScreen, 1).findViewById(R.id.imgListProfile));
    }

    @Test
    public void emptyListShowsRefreshButtonThatReloads() {
        ageScreen = openList();
        // With no records, the refresh panel replaces the list.
        assertEquals(View.VISIBLE, ageScreen.findViewById(R.id.llRecordReFind).getVisibility());
        assertEquals(View.GONE, ageScreen.findViewById(R.id.rcvList).getVisibility());

        insert("Eve", 3, 20, "Birthday", "", null);
        // The record was added after the screen opened, so only the refresh button can bring it
        // into the list.
        ageScreen.findViewById(R.id.btnReFindD).performClick();
        assertEquals(View.GONE, ageScreen.findViewById(R.id.llRecordReFind).getVisibility());
        assertEquals("Eve", text(0, R.id.tvNamelv));
    }

    /** Taps an item of the screen's toolbar menu. */
    public static void tapMenu(Activity activity, int toolbar, int item) {
        // Pending main-looper work runs first so the toolbar menu is in place.
        // performIdentifierAction returns true only when the item was handled.
        ShadowLooper.idleMainLooper();
        assertTrue(((Toolbar) activity.findViewById(toolbar)).getMenu().performIdentifierAction(item, 0));
    }

    private void sortBy(int option) {
        tapMenu(ageScreen, R.id.toolbar, R.id.action_sort_by);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(option).performClick();
        // Choosing an option must also close the dialog.
        assertFalse(dialog.isShowing());
    }

    private String names() {
        // Needs at least three laid-out rows; only the first three are read.
        return text(0, R.id.tvNamelv) + " " + text(1, R.id.tvNamelv) + " " + text(2, R.id.tvNamelv);
    }

    @Test
    public void sortDialogReordersListAndChoiceIsKeptAcrossRestarts() {
        // Cat: 35 years, 10 days to go; Ann: 11 years, 2 days; Bob: 51 years, 1 day.
        insert("Cat", 10, 36, "Birthday", "", null);
        insert("Ann", 2, 12, "Birthday", "", null);
        insert("Bob", 1, 52, "Anniversary", "", null);
        ageScreen = openList();
        // The default order follows insertion.
        assertEquals("Cat Ann Bob", names());

        sortBy(R.id.rbSB_name);
        // Name sort is alphabetical.
        assertEquals("Ann Bob Cat", names());
        sortBy(R.id.rbSB_age);
        // Age sort puts the oldest first.
        assertEquals("Bob Cat Ann", names());
        sortBy(R.id.rbSB_upcoming);
        // Upcoming sort puts the nearest date first.
        assertEquals("Bob Ann Cat", names());

        // Finishing the screen and reopening it from home shows whether the choice is kept outside
        // the activity.
        ageScreen.finish();
        ageScreen = openList();
        assertEquals("Bob Ann Cat", names());
        tapMenu(ageScreen, R.id.toolbar, R.id.action_sort_by);
        // The dialog reopens with the kept choice checked.
        assertTrue(((RadioButton) ShadowDialog.getLatestDialog().findViewById(R.id.rbSB_upcoming)).isChecked());
        // Clicking the default option directly on the open dialog brings back the insertion order.
        ShadowDialog.getLatestDialog().findViewById(R.id.rbSB_default).performClick();
        assertEquals("Cat Ann Bob", names());
    }
}

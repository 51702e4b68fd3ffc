/*
 * Checks the age screen opened with isNotification false. The List tab's add button opens the
 * record dialog, which refuses an impossible date and then saves the record to the MemberDao store
 * and the list. The options menu starts settings, rating and about, and exits. The dialog helpers
 * dateOf, chooseCategory, setPicker, pickPhoto and shows come from AgeCalculatorTabTest, so both
 * tests drive the same dialog in the same way. A fresh screen is built before each test.
 */
package com.evtavia.nameonaniversaryphoto.age.ui;

import android.app.Dialog;
import android.content.Intent;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.database.Cursor;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evtavia.nameonaniversaryphoto.R;
import com.evtavia.nameonaniversaryphoto.age.notificationservice.SettingActivity;
import com.evtavia.nameonaniversaryphoto.agecalculation.RecordListFragment;
import com.evtavia.nameonaniversaryphoto.database.MemberDao;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static com.evtavia.nameonaniversaryphoto.agecalculation.AgeCalculatorTabTest.DIALOG_DATE;
import static com.evtavia.nameonaniversaryphoto.agecalculation.AgeCalculatorTabTest.chooseCategory;
import static com.evtavia.nameonaniversaryphoto.agecalculation.AgeCalculatorTabTest.dateOf;
import static com.evtavia.nameonaniversaryphoto.agecalculation.AgeCalculatorTabTest.pickPhoto;
import static com.evtavia.nameonaniversaryphoto.agecalculation.AgeCalculatorTabTest.setPicker;
import static com.evtavia.nameonaniversaryphoto.agecalculation.AgeCalculatorTabTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The age screen as home opens it: the List tab's add-record button and the menu. */
@RunWith(RobolectricTestRunner.class)
public class AgeMainScreenTest {
    private AgeMainActivity screen;

    @Before
    public void open() {
        // The extra is set explicitly to false rather than left absent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AgeMainActivity.class).putExtra("isNotification", false);
        screen = Robolectric.buildActivity(AgeMainActivity.class, intent).setup().get();
    }

    @Test
    public void addRecordButtonRefusesAnImpossibleDateAndSavesTheRecord() throws Exception {
        // The add button is hidden on the first tab and appears once tab index 1 is selected. The
        // looper is idled so the tab change takes effect first.
        View fab = screen.findViewById(R.id.fab);
        assertFalse(fab.isShown());
        ((TabLayout) screen.findViewById(R.id.tabs)).getTabAt(1).select();
        ShadowLooper.idleMainLooper();
        assertTrue(fab.isShown());
        fab.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText day = dialog.findViewById(R.id.etSD_dd), month = dialog.findViewById(R.id.etSD_mm), year = dialog.findViewById(R.id.etSD_yyyy);
        day.setText("29");
        month.setText("2");
        year.setText("2021");
        // dateOf joins the three fields and the day label. The month typed as "2" reads back as
        // "02", and 29/02/2021 does not exist because 2021 is not a leap year. So the label is
        // empty and the string ends in a bare space.
        assertEquals("29/02/2021 ", dateOf(dialog, DIALOG_DATE, R.id.tvSDDayOrError));
        ((EditText) dialog.findViewById(R.id.etds_name)).setText("Bob");
        chooseCategory(dialog, 0);
        // Even with a name and a category chosen, saving is refused: the label turns red with
        // "Invalid date" and the dialog stays open.
        dialog.findViewById(R.id.btnds_save).performClick();
        TextView label = dialog.findViewById(R.id.tvSDDayOrError);
        assertEquals("Invalid date", label.getText().toString());
        assertEquals(screen.getResources().getColor(R.color.colorRed), label.getCurrentTextColor());
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.llSD_CalendarButton).performClick();
        // setPicker's month is zero-based, so 1 means February. Since 2020 is a leap year,
        // 29/02/2020 is accepted and the label shows Saturday.
        setPicker(2020, 1, 29);
        assertEquals("29/02/2020 Saturday", dateOf(dialog, DIALOG_DATE, R.id.tvSDDayOrError));
        pickPhoto(screen, dialog.findViewById(R.id.imgds_profile));
        dialog.findViewById(R.id.btnds_save).performClick();
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());

        // Column 1 holds the name, columns 2 to 4 hold day, month and year as integers (so the
        // month reads 2, unpadded), column 5 holds the category, and column 7 holds the photo
        // blob. Category position 0 is stored as "Birthday".
        Cursor row = new MemberDao(screen).open().queryAll();
        assertEquals(1, row.getCount());
        row.moveToFirst();
        assertEquals("Bob 29/2/2020 Birthday", row.getString(1) + " " + row.getInt(2) + "/" + row.getInt(3)
                + "/" + row.getInt(4) + " " + row.getString(5));
        assertNotNull(row.getBlob(7));
        row.close();
        // Idling lets the list refresh run before the static RecordListFragment.recyclerView is
        // scanned for the name.
        ShadowLooper.idleMainLooper();
        assertTrue(shows(RecordListFragment.recyclerView, "Bob"));
    }

    @Test
    public void menuOpensSettingsRatesShowsAboutAndExits() {
        // checkActivities(true) makes Robolectric throw on startActivity when no registered
        // activity resolves the intent. The browser registered below is therefore what lets the
        // rate and about links start.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // A browser, but no store app
        ComponentName browser = new ComponentName("browser", "browser.Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        filter.addDataScheme("https");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, filter);

        assertTrue(shadowOf(screen).clickMenuItem(R.id.action_settings));
        assertEquals(SettingActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(shadowOf(screen).clickMenuItem(R.id.action_rate_it));
        assertEquals("http://play.google.com/store/apps/details?id=" + screen.getPackageName(),
                shadowOf(screen).getNextStartedActivity().getDataString());
        assertTrue(shadowOf(screen).clickMenuItem(R.id.action_about_us));
        assertEquals("https://policy.example/privacy-policy", shadowOf(screen).getNextStartedActivity().getDataString());
        // Before exit the screen is not finishing, so the exit item is what finishes it.
        assertFalse(screen.isFinishing());
        assertTrue(shadowOf(screen).clickMenuItem(R.id.action_exit));
        assertTrue(screen.isFinishing());
    }
}

/*
 * Checks the record details screen, SelectedMDetailsActivity, reached by tapping the first row of
 * the list that RecordListFragmentTest's helpers open. Records are put into the store with insert
 * before the screen opens. The tests cover the shown figures and upcoming dates, the wish panel,
 * call, SMS and share intents, editing and deleting through the toolbar menu, and changing or
 * removing the photo from both the edit dialog and ImageViewerActivity. Results are checked on the
 * screens and by reading the stored row back by id. pickAndCrop answers the picker request with a
 * real file and the crop request with CropImageActivity's own result.
 */
package com.evtavia.nameonaniversaryphoto.age.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evtavia.nameonaniversaryphoto.R;
import com.evtavia.nameonaniversaryphoto.database.MemberDao;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.Locale;

import static com.evtavia.nameonaniversaryphoto.agecalculation.RecordListFragmentTest.assertPictureShown;
import static com.evtavia.nameonaniversaryphoto.agecalculation.RecordListFragmentTest.insert;
import static com.evtavia.nameonaniversaryphoto.agecalculation.RecordListFragmentTest.openList;
import static com.evtavia.nameonaniversaryphoto.agecalculation.RecordListFragmentTest.png;
import static com.evtavia.nameonaniversaryphoto.agecalculation.RecordListFragmentTest.row;
import static com.evtavia.nameonaniversaryphoto.agecalculation.RecordListFragmentTest.tapMenu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MemberDetailsTest {

    /**
     * Kept so a test can check that a change made on the details screen also reaches the list it
     * was opened from.
     */
    private AgeMainActivity ageScreen;
    private SelectedMDetailsActivity details;

    /** The list from home, then a tap on its first row. */
    private void openDetails() {
        ageScreen = openList();
        row(ageScreen, 0).performClick();
        details = Robolectric.buildActivity(SelectedMDetailsActivity.class, shadowOf(ageScreen).getNextStartedActivity()).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns a fresh cursor moved to its first row. For an id with no row the move fails and
     * getCount is 0, which the delete test relies on.
     */
    private static Cursor stored(int id) {
        Cursor cursor = new MemberDao(RuntimeEnvironment.getApplication()).open().queryById(id);
        cursor.moveToFirst();
        return cursor;
    }

    private static String weekday(LocalDate date) {
        return date.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH);
    }

    /** Answers the picker with a 40x30 red picture and runs the cropper stand-in on it. */
    private static void pickAndCrop(Activity activity) throws Exception {
        ShadowActivity shadow = shadowOf(activity);
        // The first request must be ACTION_GET_CONTENT. Its answer is a file URI written to the
        // activity's cache, so the app reads a real PNG.
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File file = new File(activity.getCacheDir(), "picked.png");
        Bitmap picked = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        picked.eraseColor(Color.RED);
        FileOutputStream out = new FileOutputStream(file);
        picked.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The app's second request is the crop, built here as CropImageActivity. Its result code
        // and intent are fed back as the answer to that request.
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        shadow.receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
    }

    /** The stored photo is the cropped square of the red picture. */
    private static void assertCroppedPhotoStored(int id) {
        byte[] photo = stored(id).getBlob(7);
        Bitmap bitmap = BitmapFactory.decodeByteArray(photo, 0, photo.length);
        assertEquals(30, bitmap.getWidth());
        assertEquals(30, bitmap.getHeight());
        assertTrue(Color.red(bitmap.getPixel(15, 15)) > 200 && Color.green(bitmap.getPixel(15, 15)) < 50);
    }

    @Test
    public void rowOpensDetailsWithFiguresWishPanelCallSmsAndShare() {
        // With 0 and 20, the expected figures are a birthday today and an age of 20 years, 0
        // months and 0 days.
        insert("Eve", 0, 20, "Birthday", "98765", null);
        openDetails();
        LocalDate today = LocalDate.now();

        assertEquals("Eve", text(details, R.id.tvMDit_Name));
        assertEquals("98765", text(details, R.id.tvMDit_Mobileno));
        String month = today.getMonth().getDisplayName(TextStyle.FULL, Locale.ENGLISH);
        // Upcoming dates read as day, month name and year separated by two spaces each. With the
        // anniversary today, the first upcoming date is today itself.
        assertEquals(today.getDayOfMonth() + "  " + month + "  " + today.getYear(), text(details, R.id.tvUC_DateOne));
        assertEquals(weekday(today), text(details, R.id.tvUC_DayOne));

        // The wish panel is shown only on the day itself here, with birthday wording.
        assertEquals(View.VISIBLE, details.findViewById(R.id.cvMDit_WishPanel).getVisibility());
        assertEquals("Today's his/her Birthday", text(details, R.id.tvMDit_WishTitle));
        assertEquals("Wish, Happy Birthday!", text(details, R.id.tvMDit_WishMessage));

        // ACTION_DIAL with a tel: URI opens the dialer with the number filled in rather than
        // placing the call.
        details.findViewById(R.id.imgMDit_Call).performClick();
        Intent call = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:98765", call.getDataString());
        details.findViewById(R.id.imgMDit_SMS).performClick();
        Intent sms = shadowOf(details).getNextStartedActivity();
        assertEquals("sms:98765", sms.getDataString());
        details.findViewById(R.id.imgMDit_Share).performClick();
        String shared = shadowOf(details).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT);
        // The assertion message is the shared text itself, so a mismatch prints the whole text.
        assertTrue(shared, shared.startsWith("Name :\n   Eve\nContact No :\n   98765\nDate of Birth :\n   "));
        assertTrue(shared, shared.contains("\n\nAge :\n   20 years,  0 months,  0 days\nNext Birthday (after) :\n   0 months,  0 days\n"));
        // Tapping the panel shares the wish text. Its close button hides the panel with GONE, not
        // INVISIBLE.
        details.findViewById(R.id.cvMDit_WishPanel).performClick();
        shared = shadowOf(details).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.startsWith("Hi, Eve\n\nMany many happy returns of the day.\nHappy Birthday!\n\nDate of Birth :"));
        details.findViewById(R.id.tvMDit_WishClose).performClick();
        assertEquals(View.GONE, details.findViewById(R.id.cvMDit_WishPanel).getVisibility());
    }

    @Test
    public void emptyNumberShowsNoContactAndNeitherDialsNorTexts() {
        // With 10 and 36, the expected figures are an age of 35 and a next anniversary in 0 months
        // and 10 days.
        insert("Sam", 10, 36, "Anniversary", "", null);
        openDetails();
        LocalDate next = LocalDate.now().plusDays(10);

        assertEquals("No contact", text(details, R.id.tvMDit_Mobileno));
        assertEquals("Date of Anniversary", text(details, R.id.tvMDit_Category));
        assertEquals("Next Anniversary", text(details, R.id.tvMDit_NextCategory));
        assertEquals("35", text(details, R.id.tvMDit_ARyear));
        assertEquals("0", text(details, R.id.tvMDit_NBRmonth));
        assertEquals("10", text(details, R.id.tvMDit_NBRday));
        // Only the year of the first upcoming date is checked, because the date falls 10 days from
        // now. The fifth slot is four years after that date.
        assertTrue(text(details, R.id.tvUC_DateOne).endsWith("  " + next.getYear()));
        assertEquals(weekday(next.plusYears(4)), text(details, R.id.tvUC_DayFive));
        assertEquals(View.GONE, details.findViewById(R.id.cvMDit_WishPanel).getVisibility());

        details.findViewById(R.id.imgMDit_Call).performClick();
        // An empty number gives a toast instead of an intent. The toast is reset so that the SMS
        // toast is read fresh and not left over from the call.
        assertEquals("No contact number", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        details.findViewById(R.id.imgMDit_SMS).performClick();
        assertEquals("No contact number", ShadowToast.getTextOfLatestToast());
        // A record with no photo gives a toast instead of opening the viewer. The final null check
        // proves that none of the three taps started an activity.
        details.findViewById(R.id.imgMDit_Profile).performClick();
        assertEquals("No profile pic", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(details).getNextStartedActivity());
    }

    @Test
    public void editUpdatesRecordAndList() {
        insert("Eve", 5, 20, "Birthday", "", null);
        openDetails();

        tapMenu(details, R.id.tool_bar, R.id.action_edit);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Eve", ((EditText) dialog.findViewById(R.id.etds_name)).getText().toString());
        ((EditText) dialog.findViewById(R.id.etds_name)).setText("Eva");
        ((EditText) dialog.findViewById(R.id.etds_mobileno)).setText("555");
        ((EditText) dialog.findViewById(R.id.etSD_dd)).setText("31");
        ((EditText) dialog.findViewById(R.id.etSD_mm)).setText("2");
        ((EditText) dialog.findViewById(R.id.etSD_yyyy)).setText("2001");
        // 31 February 2001 is refused, and the stored name stays "Eve", so nothing was written.
        dialog.findViewById(R.id.btnds_save).performClick();
        assertEquals("Invalid date", ((TextView) dialog.findViewById(R.id.tvSDDayOrError)).getText().toString());
        assertEquals("Eve", stored(1).getString(1));

        ((EditText) dialog.findViewById(R.id.etSD_dd)).setText("1");
        dialog.findViewById(R.id.btnds_save).performClick();
        assertFalse(dialog.isShowing());
        Cursor row = stored(1);
        assertEquals("Eva 1/2/2001 555", row.getString(1) + " " + row.getInt(2) + "/" + row.getInt(3) + "/" + row.getInt(4) + " " + row.getString(6));
        assertEquals("Eva", text(details, R.id.tvMDit_Name));
        // The details date shows the weekday and a comma, then two spaces, with the day not
        // padded.
        assertEquals("Thursday,  1 February 2001", text(details, R.id.tvMDit_Date));
        // The list row behind the details screen shows the new name as well.
        assertEquals("Eva", ((TextView) row(ageScreen, 0).findViewById(R.id.tvNamelv)).getText().toString());
    }

    @Test
    public void deleteAsksForConfirmationThenRemovesRecord() {
        insert("Eve", 5, 20, "Birthday", "", null);
        openDetails();

        // The confirm dialog's "no" leaves both the record and the screen as they are.
        tapMenu(details, R.id.tool_bar, R.id.action_delete);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Delete Record", ((TextView) dialog.findViewById(R.id.tvalertbox_title)).getText().toString());
        dialog.findViewById(R.id.btnalertbox_no).performClick();
        assertEquals("Eve", stored(1).getString(1));
        assertFalse(details.isFinishing());

        tapMenu(details, R.id.tool_bar, R.id.action_delete);
        // "yes" removes the row and finishes the screen. The list then shows its llRecordReFind
        // view.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnalertbox_yes).performClick();
        assertEquals(0, stored(1).getCount());
        assertTrue(details.isFinishing());
        assertEquals(View.VISIBLE, ageScreen.findViewById(R.id.llRecordReFind).getVisibility());

        // Reopening the same intent for the deleted id finishes the screen at once with a toast.
        SelectedMDetailsActivity deleted = Robolectric.buildActivity(SelectedMDetailsActivity.class, details.getIntent()).setup().get();
        assertTrue(deleted.isFinishing());
        assertEquals("Sorry, Enable to load data", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editDialogPhotoChangesThroughCropperOrIsRemovedAfterConfirmation() throws Exception {
        insert("Eve", 5, 20, "Birthday", "", null);
        openDetails();

        tapMenu(details, R.id.tool_bar, R.id.action_edit);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With no photo, the tap goes straight to the picker. After the first save, the same tap
        // opens an options list whose item 1 leads to a removal confirmation.
        dialog.findViewById(R.id.imgds_profile).performClick();
        pickAndCrop(details);
        dialog.findViewById(R.id.btnds_save).performClick();
        assertCroppedPhotoStored(1);

        tapMenu(details, R.id.tool_bar, R.id.action_edit);
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.imgds_profile).performClick();
        AlertDialog options = (AlertDialog) ShadowDialog.getLatestDialog();
        options.getListView().performItemClick(null, 1, 1);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("Remove Photo", ((TextView) confirm.findViewById(R.id.tvalertbox_title)).getText().toString());
        confirm.findViewById(R.id.btnalertbox_yes).performClick();
        // The removal reaches the store with the save: the blob is then null.
        dialog.findViewById(R.id.btnds_save).performClick();
        assertNull(stored(1).getBlob(7));
    }

    @Test
    public void viewerShowsPhotoAndChangesOrRemovesIt() throws Exception {
        // The photo is a green PNG from RecordListFragmentTest.png, and the details image must
        // show green at pixel 10,10.
        insert("Eve", 5, 20, "Birthday", "", png(Color.GREEN));
        openDetails();
        Bitmap shown = ((BitmapDrawable) ((ImageView) details.findViewById(R.id.imgMDit_Profile)).getDrawable()).getBitmap();
        assertEquals(Color.GREEN, shown.getPixel(10, 10));

        details.findViewById(R.id.imgMDit_Profile).performClick();
        Intent open = shadowOf(details).getNextStartedActivity();
        // The viewer intent carries the record's id as itemId: 1 for the only inserted row.
        assertEquals(1, open.getIntExtra("itemId", 0));
        ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, open).setup().get();
        assertEquals("Eve", viewer.getTitle().toString());
        assertPictureShown((ImageView) viewer.findViewById(R.id.imgIV_image));

        // In the viewer, the edit item goes straight to picking and cropping and stores the photo
        // at once, with no separate save.
        tapMenu(viewer, R.id.tool_bar, R.id.action_edit);
        pickAndCrop(viewer);
        assertEquals("Photo Updated", ShadowToast.getTextOfLatestToast());
        assertCroppedPhotoStored(1);

        // Confirming removal in the viewer nulls the stored blob and finishes the viewer.
        tapMenu(viewer, R.id.tool_bar, R.id.action_delete);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("Remove Photo", ((TextView) confirm.findViewById(R.id.tvalertbox_title)).getText().toString());
        confirm.findViewById(R.id.btnalertbox_yes).performClick();
        assertNull(stored(1).getBlob(7));
        assertTrue(viewer.isFinishing());
    }
}

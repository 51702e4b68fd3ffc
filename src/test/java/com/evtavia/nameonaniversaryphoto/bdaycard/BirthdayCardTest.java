/*
 * Exercises the photo selector and the birthday card editor, reaching them from the home screen as
 * the app does. A content provider registered under the media store authority answers photo
 * queries from the static devicePhotos list. Each test therefore decides which photos the device
 * has by writing real JPEGs to external storage and listing their paths. The selector hands the
 * tapped photo to the editor through the static CreationState.galleryItem, and saving fills
 * CreationState's folder, name and path fields, which the tests read back. Test photos differ only
 * in width, which is how a test tells which image the editor shows.
 */
package com.evtavia.nameonaniversaryphoto.bdaycard;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.evtavia.nameonaniversaryphoto.MainActivity;
import com.evtavia.nameonaniversaryphoto.R;
import com.evtavia.nameonaniversaryphoto.gallery.FreeSinglePhotoSelectorActivity;
import com.evtavia.nameonaniversaryphoto.gallery.GalleryItem;
import com.evtavia.nameonaniversaryphoto.mycreation.Activity_MyApp_DeleteSha;
import com.evtavia.nameonaniversaryphoto.mycreation.Albulm;
import com.evtavia.nameonaniversaryphoto.mycreation.CreationState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BirthdayCardTest {
    /**
     * Shared by the provider and the tests. Its order is the row order the provider returns, and
     * setUp empties it before each test.
     */
    static List<String> devicePhotos = new ArrayList<>();

    /** The device's media store: lists the photos a test puts in devicePhotos. */
    public static class MediaStoreProvider extends ContentProvider {
        public boolean onCreate() { return true; }
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // Each row holds the path as its only value, so the caller's projection must name
            // exactly one column or MatrixCursor rejects the row. The selection, its arguments and
            // the sort order are ignored.
            MatrixCursor cursor = new MatrixCursor(columns);
            for (String path : devicePhotos) {
                cursor.addRow(new Object[]{path});
            }
            return cursor;
        }
        /**
         * The remaining operations change nothing and return null or 0.
         */
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String selection, String[] args) { return 0; }
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    static File photo(File dir, String name, int width) throws IOException {
        dir.mkdirs();
        // The height is half the width and the fill is plain blue, so width alone tells one test
        // photo from another.
        Bitmap bitmap = Bitmap.createBitmap(width, width / 2, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        File file = new File(dir, name);
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        return file;
    }

    static Bitmap shown(ImageView view) {
        // Assumes the view holds a BitmapDrawable; any other drawable makes the cast throw.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    static Intent fromHome(int buttonId) {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The click only records the intent on the home activity's shadow; callers build the
        // target activity from that intent.
        home.findViewById(buttonId).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    static void grantStorage() {
        // The permissions are granted on the application shadow, so permission checks made by any
        // activity afterwards succeed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Before
    public void setUp() {
        // galleryItem is static and outlives activities, so without this reset a pick from an
        // earlier test would reach the card editor.
        CreationState.galleryItem = null;
        devicePhotos.clear();
        // Registers the provider under MediaStore.AUTHORITY, so media store queries in the app
        // reach it.
        Robolectric.buildContentProvider(MediaStoreProvider.class).create(MediaStore.AUTHORITY);
    }

    @Test
    public void photoSelectorListsTheDevicePhotosAndOpensTheTappedOneInTheCardEditor() throws Exception {
        grantStorage();
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        File newer = photo(camera, "b.jpg", 120);
        File older = photo(camera, "a.jpg", 80);
        // Listed newer first; the grid is expected to keep this row order.
        devicePhotos.addAll(Arrays.asList(newer.getPath(), older.getPath()));

        Intent intent = fromHome(R.id.btn_photo);
        FreeSinglePhotoSelectorActivity selector = Robolectric.buildActivity(FreeSinglePhotoSelectorActivity.class, intent).setup().get();
        GridView grid = (GridView) selector.findViewById(R.id.gv_photos);
        // One grid cell appears for each path the provider returns.
        assertEquals(2, grid.getChildCount());
        assertEquals(newer.getPath(), ((GalleryItem) grid.getItemAtPosition(0)).sdcardPath);

        // Tapping position 1 picks the 80-pixel-wide photo.
        shadowOf(grid).performItemClick(1);
        assertEquals(older.getPath(), CreationState.galleryItem.sdcardPath);
        Intent next = shadowOf(selector).getNextStartedActivity();
        assertEquals(BirthdayCardActivity.class.getName(), next.getComponent().getClassName());
        BirthdayCardActivity card = Robolectric.buildActivity(BirthdayCardActivity.class, next).setup().get();
        // The editor shows the picked photo, recognised by its 80-pixel width.
        assertEquals(80, shown((ImageView) card.findViewById(R.id.iv_card)).getWidth());
    }

    @Test
    public void photoSelectorAsksForStorageAndFillsTheGridOnlyOnceGranted() throws Exception {
        // No permission is granted here, so the selector has to ask for it.
        devicePhotos.add(photo(new File(Environment.getExternalStorageDirectory(), "DCIM"), "a.jpg", 80).getPath());
        FreeSinglePhotoSelectorActivity selector = Robolectric.buildActivity(FreeSinglePhotoSelectorActivity.class).setup().get();
        GridView grid = (GridView) selector.findViewById(R.id.gv_photos);
        String[] asked = shadowOf(selector).getLastRequestedPermission().requestedPermissions;
        assertTrue(Arrays.asList(asked).contains(Manifest.permission.READ_EXTERNAL_STORAGE));
        // The grid has no adapter until storage access is granted.
        assertNull(grid.getAdapter());

        // The result is delivered directly, and a denial leaves the grid without an adapter.
        selector.onRequestPermissionsResult(0, asked, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertNull(grid.getAdapter());
        grantStorage();
        // Only after the grant does the grid fill, with the single listed photo.
        selector.onRequestPermissionsResult(0, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(1, grid.getAdapter().getCount());
    }

    @Test
    public void birthdayCardFromHomeSavesAJpegCreationAndOpensTheShareScreen() throws Exception {
        grantStorage();
        Intent intent = fromHome(R.id.btn_birthday_card);
        BirthdayCardActivity card = Robolectric.buildActivity(BirthdayCardActivity.class, intent).setup().get();
        // With no picked photo, the editor shows its default 800-wide image.
        assertEquals(800, shown((ImageView) card.findViewById(R.id.iv_card)).getWidth());

        ((EditText) card.findViewById(R.id.et_name)).setText("Maria");
        card.findViewById(R.id.btn_save).performClick();
        File folder = Albulm.getCreationsFolder();
        // Saving records the creations folder path, and the file name and full path, in
        // CreationState.
        assertEquals(folder.getAbsolutePath(), CreationState.folderName);
        assertEquals(new File(folder, CreationState.imageName).getAbsolutePath(), CreationState.imagePath);
        assertEquals(800, BitmapFactory.decodeFile(CreationState.imagePath).getWidth());
        byte[] jpeg = Files.readAllBytes(Paths.get(CreationState.imagePath));
        // A JPEG file starts with the bytes FF D8, so the first two bytes combined must equal
        // 0xFFD8.
        assertEquals(0xFFD8, (jpeg[0] & 0xFF) << 8 | jpeg[1] & 0xFF);
        // Exactly the saved file is handed to the media scanner.
        assertEquals(Collections.singleton(CreationState.imagePath), ShadowMediaScannerConnection.getSavedPaths());
        Intent next = shadowOf(card).getNextStartedActivity();
        assertEquals(Activity_MyApp_DeleteSha.class.getName(), next.getComponent().getClassName());
        // After saving, the editor starts the share screen and finishes itself.
        assertTrue(card.isFinishing());
    }

    @Test
    public void cardEditorNeedsANameAndUsesThePickedPhotoOnlyOnce() throws Exception {
        grantStorage();
        // A 120-wide photo is placed in CreationState before the editor opens, as the selector
        // would do.
        CreationState.galleryItem = new GalleryItem(photo(new File(Environment.getExternalStorageDirectory(), "DCIM"), "a.jpg", 120).getPath());
        ActivityController<BirthdayCardActivity> controller = Robolectric.buildActivity(BirthdayCardActivity.class).setup();
        BirthdayCardActivity card = controller.get();
        card.findViewById(R.id.btn_save).performClick();
        // Saving with an empty name only shows a toast: nothing starts and the creations folder is
        // not created.
        assertEquals("Enter a name", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(card).getNextStartedActivity());
        assertFalse(Albulm.getCreationsFolder().exists());

        ((EditText) card.findViewById(R.id.et_name)).setText("Leo");
        card.findViewById(R.id.btn_save).performClick();
        // With a name set, the saved image keeps the picked photo's width.
        assertEquals(120, BitmapFactory.decodeFile(CreationState.imagePath).getWidth());
        controller.pause().stop().destroy();
        // Destroying the editor clears the pick, so the next card opened from home falls back to
        // the 800-wide default.
        assertNull(CreationState.galleryItem);
        card = Robolectric.buildActivity(BirthdayCardActivity.class, fromHome(R.id.btn_birthday_card)).setup().get();
        assertEquals(800, shown((ImageView) card.findViewById(R.id.iv_card)).getWidth());
    }
}

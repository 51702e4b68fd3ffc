/*
 * Runs the creation flow end to end under Robolectric. A birthday card saved from home leads to
 * the share screen, the album lists the JPEGs in Albulm.getCreationsFolder, and ShowImage shares
 * or deletes the picture on screen. Each test builds the next activity from the intent the
 * previous one started, which it reads through next. Shares are checked as FileProvider uris under
 * PROVIDER, and an app counts as present once its package is registered with the shadow package
 * manager. setUp resets the process-wide state that every test depends on.
 */
package com.evtavia.nameonaniversaryphoto.mycreation;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.evtavia.nameonaniversaryphoto.AppConstants;
import com.evtavia.nameonaniversaryphoto.MainActivity;
import com.evtavia.nameonaniversaryphoto.R;
import com.evtavia.nameonaniversaryphoto.bdaycard.BirthdayCardActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyCreationTest {
    static final String PROVIDER = "content://com.evtavia.nameonaniversaryphoto.provider/creations/";

    /**
     * Writes a solid green JPEG, width by width, into the creations folder. Tests tell pictures
     * apart by this width: for example, the 80 px image shown after a tap on position 1 is Card_2.
     */
    static File creation(String name, int width) throws IOException {
        File folder = Albulm.getCreationsFolder();
        folder.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        File file = new File(folder, name);
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        return file;
    }

    /**
     * Throws ClassCastException when the image's drawable is not a BitmapDrawable, and
     * NullPointerException when it has no drawable, so it fits only image views that were given a
     * bitmap.
     */
    static Bitmap shown(View root, int id) {
        return ((BitmapDrawable) ((ImageView) root.findViewById(id)).getDrawable()).getBitmap();
    }

    /**
     * Consumes the intent: each call returns the next started intent not yet taken, or null when
     * none is left, which the tests use to assert that nothing was started.
     */
    static Intent next(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Starting from the home screen gives the tested screen the same intent the app sends, rather
     * than a hand-built one.
     */
    static Intent fromHome(int buttonId) {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(buttonId).performClick();
        return next(home);
    }

    /**
     * Only the package name is registered, which is enough for the share buttons tested here to
     * treat the app as installed.
     */
    static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** Saves a card from home's birthday card button and returns the share screen intent it starts. */
    static Intent saveCard(String name) {
        BirthdayCardActivity card = Robolectric.buildActivity(BirthdayCardActivity.class, fromHome(R.id.btn_birthday_card)).setup().get();
        ((EditText) card.findViewById(R.id.et_name)).setText(name);
        card.findViewById(R.id.btn_save).performClick();
        return next(card);
    }

    /**
     * ViewPager may hold more children than the page on screen, and not in page order, so the
     * shown page is the child whose left edge equals the scroll offset. For example, with 480 px
     * pages and item 1 current, scrollX is 480 and the child at left 480 is returned. The method
     * returns null when no child lines up.
     */
    static View currentPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        return null;
    }

    @Before
    public void setUp() throws Exception {
        // FileProvider keeps each authority's roots for the process; every test has its own external storage.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // Static fields outlive a single test in the same runner, so clearing this keeps one
        // test's selected item out of the next.
        CreationState.galleryItem = null;
        // Granted up front so that screens which check storage permission go straight to reading
        // and writing files.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void whatsAppSharesTheSavedCardThroughTheFileProviderOrSaysItIsMissing() {
        Intent intent = saveCard("Maria");
        Activity_MyApp_DeleteSha share = Robolectric.buildActivity(Activity_MyApp_DeleteSha.class, intent).setup().get();
        assertEquals(800, shown(share.getWindow().getDecorView(), R.id.iv_creation).getWidth());

        // With no WhatsApp package registered, the button only shows a toast and starts nothing.
        share.findViewById(R.id.btn_whatsapp).performClick();
        assertEquals("Sorry You have No Application Installed", ShadowToast.getTextOfLatestToast());
        assertNull(next(share));

        // Once the package is registered, the same button sends ACTION_SEND straight to it, with
        // the JPEG as a content uri under PROVIDER followed by the saved name.
        install("com.whatsapp");
        share.findViewById(R.id.btn_whatsapp).performClick();
        Intent sent = next(share);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.whatsapp", sent.getPackage());
        assertEquals("image/jpeg", sent.getType());
        assertEquals(Uri.parse(PROVIDER + CreationState.imageName), sent.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void shareScreenActionsShareDeleteOpenTheAlbumAndGoHome() {
        Intent intent = saveCard("Leo");
        Uri uri = Uri.parse(PROVIDER + CreationState.imageName);
        Activity_MyApp_DeleteSha share = Robolectric.buildActivity(Activity_MyApp_DeleteSha.class, intent).setup().get();

        // Facebook is not registered in this test, so its button fails the same way. Instagram is
        // registered first and then receives the stream directly.
        share.findViewById(R.id.btn_facebook).performClick();
        assertEquals("Sorry You have No Application Installed", ShadowToast.getTextOfLatestToast());
        assertNull(next(share));
        install("com.instagram.android");
        share.findViewById(R.id.btn_instagram).performClick();
        Intent sent = next(share);
        assertEquals("com.instagram.android", sent.getPackage());
        assertEquals(uri, sent.getParcelableExtra(Intent.EXTRA_STREAM));

        // The generic share button wraps the send intent in a chooser, and its text must end with
        // AppConstants.appUrl.
        share.findViewById(R.id.btn_share).performClick();
        Intent chooser = next(share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent inner = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(uri, inner.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(inner.getStringExtra(Intent.EXTRA_TEXT).endsWith(AppConstants.appUrl));

        // Opening the album leaves the share screen running. Delete removes the file, opens the
        // album and finishes the screen.
        share.findViewById(R.id.btn_album).performClick();
        assertEquals(Albulm.class.getName(), next(share).getComponent().getClassName());
        assertFalse(share.isFinishing());
        share.findViewById(R.id.btn_delete).performClick();
        assertFalse(new File(CreationState.imagePath).exists());
        assertEquals(Albulm.class.getName(), next(share).getComponent().getClassName());
        assertTrue(share.isFinishing());

        // A second share screen is built from the same intent because the first one has finished.
        // The home button must also finish its screen.
        Activity_MyApp_DeleteSha again = Robolectric.buildActivity(Activity_MyApp_DeleteSha.class, intent).setup().get();
        again.findViewById(R.id.btn_home).performClick();
        assertEquals(MainActivity.class.getName(), next(again).getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void albumListsTheCreationsOnEachReturnAndOpensTheTappedOne() throws Exception {
        // The controller is kept so that the same album can be paused and resumed. The album must
        // read the folder again on resume, because the three files below are written after setup.
        ActivityController<Albulm> controller = Robolectric.buildActivity(Albulm.class, fromHome(R.id.btn_album)).setup();
        GridView grid = (GridView) controller.get().findViewById(R.id.gv_album);
        assertEquals(0, grid.getCount());

        creation("Card_1.jpg", 60);
        creation("Card_2.jpg", 80);
        creation("Card_3.jpg", 100);
        controller.pause().resume();
        assertEquals(3, grid.getCount());
        shadowOf(grid).populateItems();
        assertEquals(110, shown(grid.getChildAt(2), R.id.grid_item).getWidth());

        // The 80 px width identifies Card_2, so grid position 1 must open ShowImage on page 1
        // showing the second file.
        shadowOf(grid).performItemClick(1);
        Intent intent = next(controller.get());
        assertEquals(ShowImage.class.getName(), intent.getComponent().getClassName());
        ShowImage show = Robolectric.buildActivity(ShowImage.class, intent).setup().get();
        ViewPager pager = (ViewPager) show.findViewById(R.id.vp_show_image);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(80, shown(currentPage(pager), R.id.iv_page).getWidth());
    }

    @Test
    public void showImageSharesAndDeletesThePictureOnScreen() throws Exception {
        // Two creations are written so that deleting one leaves a count of 1, which shows that
        // only the picture on screen was removed.
        File first = creation("Card_1.jpg", 60);
        File second = creation("Card_2.jpg", 80);
        Albulm album = Robolectric.buildActivity(Albulm.class, fromHome(R.id.btn_album)).setup().get();
        shadowOf((GridView) album.findViewById(R.id.gv_album)).performItemClick(1);
        ShowImage show = Robolectric.buildActivity(ShowImage.class, next(album)).setup().get();
        // Buttons are taken from the page on screen, so each action applies to that page's
        // picture.
        View page = currentPage((ViewPager) show.findViewById(R.id.vp_show_image));

        page.findViewById(R.id.btn_share).performClick();
        Intent chooser = next(show);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent inner = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.parse(PROVIDER + "Card_2.jpg"), inner.getParcelableExtra(Intent.EXTRA_STREAM));

        // Deleting page 1 removes only Card_2, starts the album and finishes ShowImage. The album
        // built from that intent then lists the one file left.
        page.findViewById(R.id.btn_delete).performClick();
        assertFalse(second.exists());
        assertTrue(first.exists());
        Intent back = next(show);
        assertEquals(Albulm.class.getName(), back.getComponent().getClassName());
        assertTrue(show.isFinishing());
        album = Robolectric.buildActivity(Albulm.class, back).setup().get();
        assertEquals(1, ((GridView) album.findViewById(R.id.gv_album)).getCount());
    }
}

/*
 * Robolectric tests of the home screen. They check each button's target screen, the store links
 * with and without a store app, the three outcomes of the back dialog, and the ads that fail to
 * load. home drives MainActivity through setup and drains the main looper, so pending callbacks
 * have run before any assertion. Started activities are read one at a time through next, so each
 * check consumes the start it looks at.
 */
package com.evtavia.nameonaniversaryphoto;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;

import com.evtavia.nameonaniversaryphoto.age.ui.AgeMainActivity;
import com.evtavia.nameonaniversaryphoto.bdaycard.BirthdayCardActivity;
import com.evtavia.nameonaniversaryphoto.gallery.FreeSinglePhotoSelectorActivity;
import com.evtavia.nameonaniversaryphoto.mycreation.Albulm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * The store link that both the rate button and the back dialog's Rate Now are expected to
     * open.
     */
    private static final String RATING_URI = "market://details?id=com.evtavia.nameonaniversaryphoto";

    private MainActivity home() {
        // setup drives create, start, postCreate, resume and visible in turn.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the stand-ins report their failed loads on the main looper
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    private Intent next(Activity activity) {
        // getNextStartedActivity removes what it returns, so two calls in a row read two different
        // starts, and null means nothing is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    private void clickDialogButton(int which) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Idling afterwards lets work posted by the click finish before the caller asserts.
        dialog.getButton(which).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void homeButtonsOpenTheirScreens() {
        MainActivity activity = home();
        // buttons and screens are parallel arrays: index i pairs a button with the screen it must
        // open.
        int[] buttons = {R.id.btn_photo, R.id.btn_birthday_card, R.id.btn_album, R.id.btn_age};
        Class<?>[] screens = {FreeSinglePhotoSelectorActivity.class, BirthdayCardActivity.class, Albulm.class,
                AgeMainActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            click(activity, buttons[i]);
            Intent intent = next(activity);
            // no interstitial is loaded, so showInterstitialAd starts nothing more
            assertNull(next(activity));
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // Each target screen is built from the exact intent received, to show it starts and
            // does not finish at once.
            Activity opened = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), intent).setup().get();
            ShadowLooper.idleMainLooper();
            assertFalse(opened.isFinishing());
            // Starts made by the opened screen are dropped, so the next next(activity) sees only
            // the home screen's own.
            shadowOf(opened).clearNextStartedActivities();
        }
        // The age button is pressed again to check its flag; getBooleanExtra defaults to true
        // here, so a missing extra also fails the assertion.
        click(activity, R.id.btn_age);
        assertFalse(next(activity).getBooleanExtra("isNotification", true));
    }

    @Test
    public void rateAndMarketOpenTheStoreOrToastWithoutAMarketApp() {
        MainActivity activity = home();
        // With checkActivities on, starting an intent that nothing resolves throws
        // ActivityNotFoundException instead of being recorded, which gives the no-store case.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(activity, R.id.btn_rate_app);
        // The expected toast text keeps its leading space.
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        click(activity, R.id.btn_market);
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
        // Neither failed click left a started intent behind.
        assertNull(next(activity));

        ShadowToast.reset();
        Intent rating = new Intent(Intent.ACTION_VIEW, Uri.parse(RATING_URI));
        Intent listing = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstants.appUrl));
        // A resolver registered for each exact intent makes both links resolvable, as with a store
        // app installed.
        for (Intent intent : new Intent[]{rating, listing}) {
            ResolveInfo info = new ResolveInfo();
            info.activityInfo = new ActivityInfo();
            info.activityInfo.packageName = "com.android.vending";
            info.activityInfo.name = "Store";
            shadowOf(activity.getPackageManager()).addResolveInfoForIntent(intent, info);
        }
        click(activity, R.id.btn_rate_app);
        assertEquals(RATING_URI, next(activity).getDataString());
        click(activity, R.id.btn_market);
        assertEquals(AppConstants.appUrl, next(activity).getDataString());
        // No toast since the reset means both clicks found an activity.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void backShowsRateFeedbackExitDialog() {
        MainActivity activity = home();
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
        // The rating preference is unset when the test begins.
        assertFalse(prefs.contains(AppPrefs.PREF_APP_RATE));

        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Rate Now", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        Intent rate = next(activity);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(RATING_URI, rate.getDataString());
        // Boolean.FALSE is compared with the raw stored value, so the key must exist and hold a
        // boolean false.
        assertEquals(Boolean.FALSE, prefs.getAll().get(AppPrefs.PREF_APP_RATE));
        assertFalse(activity.isFinishing());

        // commit writes synchronously, so the second round starts from an empty preference file,
        // like the first.
        prefs.edit().clear().commit();
        activity.onBackPressed();
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
        // The negative button opens the developer page rather than the rating link.
        assertEquals(AppConstants.developerUrl, next(activity).getDataString());
        assertEquals(Boolean.FALSE, prefs.getAll().get(AppPrefs.PREF_APP_RATE));
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        clickDialogButton(DialogInterface.BUTTON_NEUTRAL);
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // Only the latest broadcast is checked; the neutral choice must also start nothing and
        // finish the screen.
        assertEquals("ACTION_CLOSE", broadcasts.get(broadcasts.size() - 1).getAction());
        assertNull(next(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void homeAdsNeverLoadAndTheCloseListenerReloadsThem() {
        MainActivity activity = home();
        // With no ad loaded, both ad containers stay gone and the placeholder frame gets no native
        // ad view.
        assertEquals(View.GONE, activity.bannerContainer.getVisibility());
        assertEquals(View.GONE, activity.nativeAdContainer.getVisibility());
        assertEquals(0, ((FrameLayout) activity.findViewById(R.id.fl_adplaceholder)).getChildCount());
        assertNull(activity.admobNativeAd);

        // closing an interstitial queues a new one and reloads the banner; both fail again
        new AdCloseListener(activity).onAdClosed();
        // Draining the looper runs the reload callbacks before the visibility checks.
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, activity.bannerContainer.getVisibility());
        assertEquals(View.GONE, activity.nativeAdContainer.getVisibility());
        assertNull(next(activity));
        assertFalse(activity.isFinishing());
    }
}

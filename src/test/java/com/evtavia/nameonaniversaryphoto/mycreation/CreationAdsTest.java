/*
 * Starts each creation screen while every ad load fails, then checks that the banner is hidden,
 * that the share screen's native ad container stays hidden with no ad kept, and that no screen
 * finishes. start builds an activity, runs the main looper so the failure callbacks are delivered,
 * and then checks adView and isFinishing, so every screen it is given must have a view with id
 * adView. Last, closing the album's interstitial must start ShowImage.
 */
package com.evtavia.nameonaniversaryphoto.mycreation;

import android.app.Activity;
import android.view.View;

import com.evtavia.nameonaniversaryphoto.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CreationAdsTest {

    private <T extends Activity> T start(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        // the stand-ins report their failed loads on the main looper
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, activity.findViewById(R.id.adView).getVisibility());
        assertFalse(activity.isFinishing());
        return activity;
    }

    @Test
    public void creationScreensRunWithAdsThatNeverLoad() {
        // imagePath names a cache file that the test never writes, so the share screen has to
        // start with a missing image.
        CreationState.imagePath = new File(RuntimeEnvironment.getApplication().getCacheDir(), "none.jpg").getPath();
        Activity_MyApp_DeleteSha share = start(Activity_MyApp_DeleteSha.class);
        assertEquals(View.GONE, share.nativeAdContainer.getVisibility());
        assertNull(share.nativeAd);
        start(ShowImage.class);

        // the album's interstitial listener goes on to ShowImage when the ad is closed
        Albulm album = start(Albulm.class);
        // onAdClosed is called directly because no interstitial ever loads, so none is ever shown
        // or closed.
        new AlbumAdListener(album).onAdClosed();
        assertEquals(ShowImage.class.getName(),
                shadowOf(album).getNextStartedActivity().getComponent().getClassName());
    }
}

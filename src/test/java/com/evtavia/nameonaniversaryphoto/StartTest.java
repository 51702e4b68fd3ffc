/*
 * Checks the launch path. Exactly one activity answers the launcher intent, and it is
 * Splash_Activity. The splash starts nothing right after setup, then opens MainActivity and
 * finishes once ten seconds of main-looper time have run.
 */
package com.evtavia.nameonaniversaryphoto;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherSplashOpensMainActivityAfterItsDelay() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.evtavia.nameonaniversaryphoto");
        // The query reads the test manifest, so a second launcher entry fails the count and a
        // different one fails the class check.
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, 0);
        assertEquals(1, launchers.size());
        Class<?> launcher = Class.forName(launchers.get(0).activityInfo.name);
        assertEquals(Splash_Activity.class, launcher);

        Activity splash = Robolectric.buildActivity(Splash_Activity.class, launch).setup().get();
        // Nothing is started right after setup, which shows the handoff is delayed and not
        // immediate.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        // Advancing the clock ten seconds runs delayed posts due in that span, including the
        // splash's handoff.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}

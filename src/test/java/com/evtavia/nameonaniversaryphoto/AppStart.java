/*
 * Builds Splash_Activity from a launcher intent and prints its title and visible texts. It then
 * runs ten seconds of posted main-looper work. Last, it builds MainActivity from the intent the
 * splash started and prints that screen the same way.
 */
package com.evtavia.nameonaniversaryphoto;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as the launcher does, with Robolectric as its host, and prints the screen that
 * shows. Not part of the test suite: run it with
 * mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.evtavia.nameonaniversaryphoto");
        Activity splash = Robolectric.buildActivity(Splash_Activity.class, launch).setup().get();
        print(splash);
        // Advancing the looper clock runs delayed tasks due within ten seconds, which is when the
        // splash is expected to start the next screen.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The class is fixed as MainActivity; the started intent only supplies its extras and
        // data.
        Activity shown = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        print(shown);
    }

    private static void print(Activity activity) {
        System.out.println("Screen: " + activity.getClass().getSimpleName() + " \"" + activity.getTitle() + "\"");
        printTexts(activity.getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        // Only this view's own visibility is checked, so a visible TextView inside a hidden parent
        // still prints; Buttons print too, being TextViews.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        // Children are visited depth-first in child order, so texts print in tree order.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}

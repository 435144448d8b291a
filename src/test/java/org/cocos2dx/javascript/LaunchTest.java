/*
 * Checks that the splash screen hands over to the main screen, meaning it starts AppActivity and
 * is finishing. This is expected after the ad's display time, at once when there is no ad, and on
 * coming back to the screen.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.cocos2dx.javascript.vivoad.splash.SplashDetailsPortraitActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class LaunchTest extends AppTestBase {

    private static void assertHandsOver(SplashDetailsPortraitActivity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashAdIsShownThenHandsOverToMainScreen() {
        SplashDetailsPortraitActivity splash = Robolectric.buildActivity(SplashDetailsPortraitActivity.class).setup().get();
        // The splash ad is dismissed 3000 ms after it appears, so at 1000 ms nothing has started
        // yet.
        runFor(1000);
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Back is pressed while the ad shows, and the splash is expected not to finish.
        splash.onBackPressed();
        assertFalse(splash.isFinishing());
        // Running past the 3000 ms display time lets onADDismissed fire.
        runFor(3000);
        assertHandsOver(splash);
    }

    @Test
    public void noSplashAdHandsOverAtOnce() {
        // With an empty position id the ad answers onNoAD in its first posted task, so draining
        // the looper once is enough.
        settings().putString("splash_position_id", "").commit();
        SplashDetailsPortraitActivity splash = Robolectric.buildActivity(SplashDetailsPortraitActivity.class).setup().get();
        runFor(0);
        assertHandsOver(splash);
    }

    @Test
    public void returningToSplashHandsOver() {
        ActivityController<SplashDetailsPortraitActivity> controller =
                Robolectric.buildActivity(SplashDetailsPortraitActivity.class).setup();
        // Pausing and resuming, without running the looper, is expected to hand over at once.
        controller.pause().resume();
        assertHandsOver(controller.get());
    }
}

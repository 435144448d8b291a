/*
 * Checks the express native holder. Each show puts a VivoNativeExpressView in fl_container_n and
 * each hide hides the frame, with a new request expected only on the tenth hide.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

import org.junit.Test;

public class NativeExpressTest extends AppTestBase {

    @Test
    public void showsTheExpressViewAndReloadsOnEveryTenthHide() {
        AppActivity activity = startApp();
        FrameLayout frame = activity.findViewById(R.id.fl_container_n);
        // The counter is static and outlives earlier tests, so it is reset to count from zero.
        UnifiedNativeExpressActivity.mShowNativeTimes = 0;
        for (int shows = 1; shows <= 10; shows++) {
            UnifiedVivoNativeExpressAd loaded = UnifiedVivoNativeExpressAd.newest;
            UnifiedNativeExpressActivity.showNative(true, 0);
            assertEquals(View.VISIBLE, frame.getVisibility());
            assertTrue(frame.getChildAt(0) instanceof VivoNativeExpressView);
            UnifiedNativeExpressActivity.hideNative();
            assertEquals(View.GONE, frame.getVisibility());
            // For shows 1 to 9 the same request stays newest, and on show 10 a new one is
            // expected.
            assertEquals(shows == 10, loaded != UnifiedVivoNativeExpressAd.newest);
            // Lets a new request answer before the next round shows it.
            runFor(0);
        }
    }
}

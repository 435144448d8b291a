/*
 * Checks the banner holder. The refresh interval comes from the banner_ad_time setting, and
 * showing puts one banner in the bottom frame. Hiding keeps a banner that loaded but starts a new
 * request after a failed load.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.base.VivoAdError;

import org.junit.Test;

public class BannerTest extends AppTestBase {

    @Test
    public void showAndHideKeepTheLoadedBanner() {
        // Written before startApp because the holder builds its banner parameters during init.
        settings().putInt("banner_ad_time", 45).commit();
        AppActivity activity = startApp();
        FrameLayout frame = activity.findViewById(R.id.fl_container_bottom);
        UnifiedVivoBannerAd banner = UnifiedVivoBannerAd.newest;
        assertEquals(45, banner.params.refreshIntervalSeconds);

        UnifiedBannerActivity.showBanner();
        assertEquals(View.VISIBLE, frame.getVisibility());
        assertEquals(1, frame.getChildCount());

        UnifiedBannerActivity.hideBanner();
        // Runs tasks posted by hiding before the frame's visibility is read.
        runFor(0);
        assertEquals(View.GONE, frame.getVisibility());
        assertSame(banner, UnifiedVivoBannerAd.newest);
    }

    @Test
    public void hideAfterAFailedLoadLoadsAgain() {
        startApp();
        UnifiedVivoBannerAd failed = UnifiedVivoBannerAd.newest;
        // Reports the failure through the banner's own listener, as the SDK would.
        failed.listener.onAdFailed(new VivoAdError(1, "no fill"));
        UnifiedBannerActivity.hideBanner();
        assertNotSame(failed, UnifiedVivoBannerAd.newest);
    }
}

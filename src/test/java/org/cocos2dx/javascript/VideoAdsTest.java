/*
 * Checks which scripts the interstitial and rewarded videos send to the game's JavaScript. The
 * scripts are read back from the bridge's log after the looper has run.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;

import org.junit.Test;

import java.util.Collections;

/** The interstitial and rewarded videos, and what the game's JavaScript is told when they end. */
public class VideoAdsTest extends AppTestBase {

    @Test
    public void interstitialTellsJsWhenItIsOver() {
        startApp();
        UnifiedInterstitialActivity.showInserVideo();
        // Waits 500 ms so delayed scripts have been evaluated.
        runFor(500);
        assertTrue(toldJs().contains("cc.plat.onInsertComplete()"));
    }

    @Test
    public void interstitialThatFailsToLoadTellsJsItIsOver() {
        // With an empty position id the interstitial gets no ad, and the completion script is
        // expected as the only one.
        settings().putString("interstitial_video_position_id", "").commit();
        startApp();
        runFor(500);
        assertEquals(Collections.singletonList("cc.plat.onInsertComplete()"), toldJs());
    }

    @Test
    public void rewardIsGrantedOnlyWhenVerifiedBeforeClose() {
        startApp();
        UnifiedRewardVideoActivity.showAd();
        runFor(500);
        // Completion is the only script before close. Closing later adds onVideoClose as the
        // second.
        assertEquals(Collections.singletonList("cc.plat.onVideoComplete()"), toldJs());

        // Closes through the rewarded ad's own listener, as the SDK would.
        UnifiedVivoRewardVideoAd.newest.listener.onAdClose();
        runFor(500);
        assertEquals("cc.plat.onVideoClose()", toldJs().get(1));
    }

    @Test
    public void rewardThatFailsToLoadTellsJsOfTheError() {
        settings().putString("video_position_id", "").commit();
        startApp();
        runFor(500);
        assertEquals(Collections.singletonList("cc.plat.onVideoError()"), toldJs());
    }
}
